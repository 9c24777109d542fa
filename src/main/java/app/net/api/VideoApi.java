/*
 * Singleton HTTP client for the album service: it sets up a Gson converter, a logging interceptor
 * and a header interceptor, builds an AlbumApi proxy, and wraps each endpoint with RxJava steps
 * that unwrap BaseResp results, take the first item of list-shaped replies, filter or cache.
 * Callers subscribe to the returned Observables and pick their own schedulers. The collect-related
 * calls fix gameid to 38.
 */
package app.net.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import com.callera.tvthumb.bean.AliPlayConfig;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.bean.resp.video.AlbumGuide;
import com.callera.tvthumb.bean.resp.video.IPAlbumDetail;
import com.callera.tvthumb.bean.resp.video.SearchObj;
import com.callera.tvthumb.bean.resp.video.SearchObj2;

import api.SchedulerTransformers;
import network.ApiClient;
import network.ApiConfig;
import app.dialog.DeviceIdHelper;
import app.dialog.JsonFormatter;
import app.dialog.UserSession;
import data.cache.AlbumCache;
import data.cache.CacheManager;
import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

public class VideoApi extends ApiClient {

    public VideoApi() {
    }

    /**
     * Holder idiom: INSTANCE is created when ApiHolder is first loaded, on the first getInstance
     * call, and class initialization runs only once.
     */
    private static class ApiHolder {
        public static final VideoApi INSTANCE = new VideoApi();

        public static VideoApi getInstance() {
            return INSTANCE;
        }
    }

    public static VideoApi getInstance() {
        return VideoApi.ApiHolder.getInstance();
    }

    public AlbumApi api = create2(AlbumApi.class);

    @Override
    public void configure(ApiConfig.Builder builder) {
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()));
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            LogUtils.json("HttpResponse", JsonFormatter.formatJson(message));
        });
        // At level NONE the interceptor logs nothing, so the formatter lambda above runs only if
        // this level is raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(chain -> {
            AccessTokenResp accessTokenResp = AccessTokenResp.getAccessTokenResp();
            String userId;
            // A missing token or a user id of 0 both count as logged out, and then no user_id
            // header is sent; for id 512 the header value is "512".
            if (accessTokenResp == null || accessTokenResp.getUser_id() == 0) {
                userId = "";
            } else {
                userId = String.valueOf(accessTokenResp.getUser_id());
            }
            //添加公共参数
            Request.Builder newBuilder = chain.request().newBuilder();
            newBuilder.header("channel_code", "92000037");
            newBuilder.header("terminal_id", DeviceIdHelper.getDeviceId());
            newBuilder.header("vc", String.valueOf(1000));
            if (!TextUtils.isEmpty(userId)) {
                newBuilder.header("user_id", userId);
            }
            return chain.proceed(newBuilder.build());
        });
    }

    public Observable<AliPlayConfig> fetchPlayConfig() {
        return api.getPlayConfig()
                .map(new PlayConfigMapper(this));
    }

    @Override
    public String getBaseUrl() {
        // The system property thumb.api.url overrides the built-in default address.
        return System.getProperty("thumb.api.url", "http://203.0.113.10:8888/");
    }


    /**
     * 查询专辑分组
     */
    public Observable<List<AlbumGroup>> fetchHomeAlbumList() {
        // The unwrapped network Observable is not subscribed here; it is handed to the rx_cache
        // provider under the key home_album_list, EvictDynamicKey(false) keeps any stored entry,
        // and Reply::getData drops the cache metadata.
        return Observable.just(api.getAlbumGroups()
                .compose(SchedulerTransformers.unwrapResult()))
                .flatMap(albumGroups -> CacheManager.getInstance()
                        .getApi(AlbumCache.class)
                        .getAlbumGroups(albumGroups, new DynamicKey("home_album_list"), new EvictDynamicKey(false))
                        .map(Reply::getData));
    }

    /**
     * 查询首页视频专辑
     */
    public Observable<List<AlbumDetails>> fetchVideoAlbums() {
        // Takes the first BaseResp of the list, unwraps it, streams the albums and keeps those
        // where isVideo is true, then collects them into one list; an empty reply list makes
        // get(0) throw, which arrives as onError.
        return api.getHomeAlbums().map(resp -> resp.get(0)).compose(SchedulerTransformers.unwrapResult())
                .flatMap(Observable::fromIterable).filter(AlbumDetails::isVideo)
                .toList().toObservable();
    }

    /**
     * 查询首页音乐专辑
     */
    public Observable<List<AlbumDetails>> fetchMusicAlbums() {
        // Same pipeline as fetchVideoAlbums with isMusic as the filter, so each call issues its
        // own request.
        return api.getHomeAlbums().map(resp -> resp.get(0)).compose(SchedulerTransformers.unwrapResult())
                .flatMap(Observable::fromIterable).filter(AlbumDetails::isMusic)
                .toList().toObservable();
    }

    /**
     * 根据code 查询专辑
     */
    public Observable<SearchObj2> searchAlbumByCode(String code) {
        return api.searchByCode(code).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<SearchObj> searchByName(String albumName) {
        return api.searchAlbums(albumName)
                .map(resp -> resp.get(0))
                .compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 检查专辑是否已上架
     */
    public Observable<Boolean> getCollectStatusByName(String obj) {
        ThumbUserInfo userInfo = UserSession.getUserInfo();
        // Sends the user's id with gameid 38 and type 1, and passes the bare Boolean through
        // without unwrapping.
        return api.isAlbumValid(userInfo.getId(), 38, 1, obj);
    }

    /**
     * 查询已收藏的专辑
     */
    public Observable<List<AlbumDetails>> fetchFavoriteAlbums() {
        AccessTokenResp resp = AccessTokenResp.getAccessTokenResp();
        // The token is read at call time; if none is stored, getUser_id throws here before any
        // Observable exists, not as an onError.
        int userId = resp.getUser_id();
        return api.getCollectedAlbums(userId, 1, 38)
                .map(list -> list.get(0))
                .compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 查询专辑详情
     */
    public Observable<AlbumGuide> fetchAlbumGuide(String albumId) {
        return api.getAlbumGuide(albumId).compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 根据专辑id 修改收藏状态
     */
    public Observable<Boolean> updateCollect(int album_id, String userId, int type) {
        return api.setAlbumCollected(album_id, 38, userId, type).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<Boolean> toggleCollect(int albumId, String userId, int type) {
        return api.getCollectStatus(String.valueOf(albumId), 38, userId, type).map(list -> list.get(0)).compose(SchedulerTransformers.unwrapResult());
    }


    /**
     * 收藏的专辑id：语法：a,b,c,d
     */
    public Observable<Boolean> batchCollect(Integer[] albumIds, String userId, int operation) {
        final StringBuilder ids = new StringBuilder();
        // Each id is followed by a comma and the last comma is then removed, so {3, 7} becomes
        // "3,7," and then "3,7"; an empty array gives lastIndexOf -1 and deleteCharAt throws, and
        // a null element fails on unboxing.
        for (int albumId : albumIds) {
            ids.append(albumId).append(",");
        }
        ids.deleteCharAt(ids.lastIndexOf(","));
        return api.getCollectStatus(ids.toString(), 38, userId, operation).map(list -> list.get(0)).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<IPAlbumDetail> fetchIpAlbumDetail(int albumId) {
        return api.getIpAlbumDetail(albumId).compose(SchedulerTransformers.unwrapResult());
    }
}
