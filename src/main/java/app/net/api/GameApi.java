package app.net.api;

import com.callera.tvthumb.bean.req.FeedBackReq;
import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.AppVersionInfo;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameApi {

    //========================================频道信息========================================//

    @GET("api/v03/channels/63/contents")
    Observable<BaseResp<ModelPageMode<ContentType>>> getChannel63Contents();

    @GET("api/v03/channels/64/contents")
    Observable<BaseResp<ModelPageMode<ContentWrapper<DialogEntity>>>> getChannel64Contents();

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

    @GET("api/v03/versions/info")
    Observable<BaseResp<AppVersionInfo>> getAppVersion();

    /**
     * 搜索游戏名
     */
    @GET("api/v03/contents/games/search")
    Observable<BaseResp<ModelPageMode<GameEntity>>> searchGames(@Query("keyword") String keyword);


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
