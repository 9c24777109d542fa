/*
 * Retrofit declaration of the game-side endpoints: fixed channel contents, the home index, paged
 * content blocks, game detail, search, comments, related games, tags, tag filtering, terminal
 * configs, the app version, feedback and the current user's membership. Each method returns an
 * RxJava Observable of a BaseResp wrapper, so callers unwrap every one the same way. Path segments
 * are filled from @Path arguments and the rest go as query parameters; getContentPage takes boxed
 * Integer page and rows, and Retrofit leaves a null query value out of the URL, while the
 * int-paged methods always send both values.
 */
package app.net.api;

import com.callera.tvthumb.bean.NoteEntity;
import com.callera.tvthumb.bean.req.FeedBackReq;
import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.AppVersionInfo;
import com.callera.tvthumb.bean.resp.game.CommentEntity;
import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.bean.resp.game.ContentTypeResp;
import com.callera.tvthumb.bean.resp.game.ContentWrapper;
import com.callera.tvthumb.bean.resp.game.DialogEntity;
import com.callera.tvthumb.bean.resp.game.FeedBackEntity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.ModelContentResp;
import com.callera.tvthumb.bean.resp.game.ModelPageMode;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only method signatures live here; the Retrofit instance that creates the implementation supplies
 * the base URL and converters.
 */
public interface GameApi {

    //========================================频道信息========================================//

    @GET("api/v03/channels/63/contents")
    Observable<BaseResp<ModelPageMode<ContentType>>> getChannel63Contents();

    /**
     * Same channel-contents route as the one above but for channel 64, with its items wrapped in
     * ContentWrapper around DialogEntity.
     */
    @GET("api/v03/channels/64/contents")
    Observable<BaseResp<ModelPageMode<ContentWrapper<DialogEntity>>>> getChannel64Contents();

    /**
     * The home index returns a single ContentTypeResp rather than a paged ModelPageMode.
     */
    @GET("api/v03/index")
    Observable<BaseResp<ContentTypeResp>> getHomeIndex();

    /**
     * 查询区块内容
     *
     * @param contentId 区块id
     * @param page      页码
     * @param rows      页数大小
     */
    @GET("api/v03/contents/{contentId}")
    Observable<BaseResp<ModelContentResp<GameEntity>>> getContentPage(@Path("contentId") String contentId, @Query("page") Integer page, @Query("rows") Integer rows);

    //查看游戏详情
    @GET("api/v03/contents/games/{gameId}")
    Observable<BaseResp<GameEntity>> getGameDetail(@Path("gameId") String gameId);

    /**
     * This path sits under api/v03 like the rest of this group, while the feedback and membership
     * routes below use v1 and v2.
     */
    @GET("api/v03/versions/info")
    Observable<BaseResp<AppVersionInfo>> getAppVersion();

    /**
     * 搜索游戏名
     */
    @GET("api/v03/contents/games/search")
    Observable<BaseResp<ModelPageMode<GameEntity>>> searchGames(@Query("keyword") String keyword);


    /**
     * 游戏评论（最新一条）
     */
    @GET("api/v03/contents/games/{gameId}/comments")
    Observable<BaseResp<CommentEntity>> getGameComments(@Path("gameId") String gameId);

    /**
     * 相关游戏（与该游戏有相同标签的游戏），page 从 0 开始
     */
    @GET("api/v03/contents/games/{gameId}/related")
    Observable<BaseResp<ModelPageMode<GameEntity>>> getRelatedGames(@Path("gameId") int gameId, @Query("page") int page, @Query("rows") int rows);

    /**
     * 游戏标签，按分组名分组
     */
    @GET("api/v03/games/notes")
    Observable<BaseResp<Map<String, List<NoteEntity>>>> getNotes();

    /**
     * 按标签筛选游戏：tagIds 以逗号分隔，游戏须带全部标签；page 从 0 开始
     */
    @GET("api/v03/contents/games/filter")
    Observable<BaseResp<ModelPageMode<GameEntity>>> filterGames(@Query("tag_ids") String tagIds, @Query("page") int page, @Query("rows") int rows);

    /*
     * ===========================================其他========================================
     * */

    /**
     * 终端配置信息
     */
    @GET("api/v03/terminal/configs")
    Observable<BaseResp<AppConfigs>> getAppConfigs();


    /**
     * 查询我的反馈推荐列表
     */
    @GET("api/v2/channels/38/contents")
    Observable<BaseResp<ModelPageMode<FeedBackEntity>>> getChannel38Contents();


    /**
     * 提交我的反馈
     */
    @POST("api/v1/reports")
    Observable<BaseResp<Object>> postFeedback(@Body FeedBackReq feedBackReq);

    /**
     * 获取当前用户会员信息
     */
    @GET("api/v1/users/mobile/members/info")
    Observable<BaseResp<UserVipInfo>> getUserVipInfo();
}
