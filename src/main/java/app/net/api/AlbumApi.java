/*
 * Retrofit declaration of the album endpoints, each returning an RxJava Observable for a GET
 * request whose arguments become query parameters on a path resolved against the client's base
 * URL. Response shapes differ: several come as a list of BaseResp whose first item callers take,
 * most as a single BaseResp, and two as bare values.
 */
package app.net.api;

import com.callera.tvthumb.bean.AliPlayConfig;
import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.bean.resp.video.IPAlbumDetail;
import com.callera.tvthumb.bean.resp.video.SearchObj;
import com.callera.tvthumb.bean.resp.video.SearchObj2;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AlbumApi {

    /**
     * The body is a list; VideoApi reads only its first BaseResp.
     */
    @GET("lvyou-ssm1/uussmsj")
    Observable<List<BaseResp<List<AlbumDetails>>>> getHomeAlbums();


    @GET("lvyou-ssm1/sccxx")
    Observable<List<BaseResp<List<AlbumDetails>>>> getCollectedAlbums(@Query("userid") int user_id,
                                                             @Query("type") int type,
                                                             @Query("gameid") int gameId);


    /**
     * albumId and gameId are sent as integers while userid is sent as a string.
     */
    @GET("lvyou-ssm1/wdshoucang")
    Observable<BaseResp<Boolean>> setAlbumCollected(@Query("id") int albumId, @Query("gameid") int gameId, @Query("userid") String userId, @Query("type") int type);

    @GET("lvyou-ssm01/youyou/youy_search")
    Observable<BaseResp<SearchObj2>> searchByCode(@Query("code") String code);

    @GET("lvyou-ssm1/scsshoucang")
    Observable<List<BaseResp<Boolean>>> getCollectStatus(@Query("zjid") String albumId, @Query("gameid") int gameId, @Query("userid") String userId, @Query("type") int type);

    /**
     * Returns a bare Boolean with no BaseResp wrapper, so callers must not unwrap it.
     */
    @GET("lvyou-ssm01/youyou/dmg_isok")
    Observable<Boolean> isAlbumValid(@Query("userid") int userId,@Query("gameid")  int gameId,@Query("type")  int type,@Query("id")  String albumId);

    @GET("lvyou-ssm01/youyou/dmg_album")
    Observable<BaseResp<AlbumGuide>> getAlbumGuide(@Query("album_id") String albumId);

    @GET("lvyou-ssm01/youyou/dmg_page01")
    Observable<BaseResp<List<AlbumGroup>>> getAlbumGroups();

    /**
     * Returns the play config unwrapped; VideoApi maps it through PlayConfigMapper to store its
     * credentials.
     */
    @GET("lvyou-ssm01/cs/db_token")
    Observable<AliPlayConfig> getPlayConfig();


    @Deprecated
    @GET("lvyou-ssm1/uusousuo")
    Observable<List<BaseResp<SearchObj>>>  searchAlbums(@Query("zjname") String albumName);


    @GET("lvyou-ssm01/youyou/dmg_pageip")
    Observable<BaseResp<IPAlbumDetail>> getIpAlbumDetail(@Query("album_id") int albumId);


}
