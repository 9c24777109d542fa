/*
 * A singleton Retrofit client for the game server that turns GameApi calls into Observables of
 * their payloads through SchedulerTransformers.unwrapResult. The home index and each block's first
 * page go through GameCache, keyed by "home_index" or the content id, without forced eviction.
 * Some calls also store their result on the way: configs and dialog games in AppDataCache, VIP
 * info in UserSession. Every request carries common headers, plus user_id and access_token when a
 * token is held.
 */
package app.net.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.callera.tvthumb.bean.NoteEntity;
import com.callera.tvthumb.bean.req.FeedBackReq;
import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.game.AppConfigs;
import com.callera.tvthumb.bean.resp.game.AppVersionInfo;
import com.callera.tvthumb.bean.resp.game.CommentEntity;
import com.callera.tvthumb.bean.resp.game.ContentTypeResp;
import com.callera.tvthumb.bean.resp.game.ContentWrapper;
import com.callera.tvthumb.bean.resp.game.DialogEntity;
import com.callera.tvthumb.bean.resp.game.FeedBackEntity;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.ModelPageMode;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

import api.SchedulerTransformers;
import app.dialog.AppDataCache;
import app.dialog.DeviceIdHelper;
import app.dialog.JsonFormatter;
import app.dialog.UserSession;
import data.cache.CacheManager;
import data.cache.GameCache;
import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;
import network.ApiClient;
import network.ApiConfig;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Game, home, version, configuration, feedback and membership client (GameApi). The home index
 * and the first page of each block are kept for an hour by GameCache.
 */
public class GameService extends ApiClient {

    /**
     * Size of the first page of a block.
     */
    public static final int FIRST_PAGE_ROWS = 20;

    public GameService() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is built lazily and
     * exactly once by class initialisation.
     */
    private static class ApiHolder {
        public static final GameService INSTANCE = new GameService();
    }

    public static GameService getInstance() {
        return ApiHolder.INSTANCE;
    }

    public GameApi api = create2(GameApi.class);

    @Override
    public void configure(ApiConfig.Builder builder) {
        configureCommon(builder);
    }

    /**
     * Gson, logging and the common headers; UserService shares them, the same server takes both.
     */
    static void configureCommon(ApiConfig.Builder builder) {
        // Responses are parsed with the shared Gson from GsonUtils.
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()));
        // Pretty-prints each logged message as JSON under the tag HttpResponse; with Level.NONE,
        // set below, the interceptor logs nothing, so this only runs if the level is raised.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            LogUtils.json("HttpResponse", JsonFormatter.formatJson(message));
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(chain -> {
            // The token is read on every request, so a login or logout applies to the next call
            // without rebuilding the client.
            AccessTokenResp accessTokenResp = AccessTokenResp.getAccessTokenResp();
            //添加公共参数
            Request.Builder newBuilder = chain.request().newBuilder();
            // header() replaces any value of the same name the request already had.
            newBuilder.header("channel_code", "92000037");
            newBuilder.header("terminal_id", DeviceIdHelper.getDeviceId());
            newBuilder.header("vc", String.valueOf(1000));
            // A user_id of 0 counts as no user, and the header is left out.
            if (accessTokenResp != null && accessTokenResp.getUser_id() != 0) {
                newBuilder.header("user_id", String.valueOf(accessTokenResp.getUser_id()));
            }
            // An empty or null token is left out too, so anonymous requests carry only the common
            // headers.
            if (accessTokenResp != null && !TextUtils.isEmpty(accessTokenResp.getAccess_token())) {
                newBuilder.header("access_token", accessTokenResp.getAccess_token());
            }
            return chain.proceed(newBuilder.build());
        });
    }

    @Override
    public String getBaseUrl() {
        return baseUrl();
    }

    static String baseUrl() {
        // The system property thumb.api.url, when set, replaces the default base URL.
        return System.getProperty("thumb.api.url", "http://203.0.113.10:8888/");
    }

    /**
     * 首页分类（区块）列表
     */
    public Observable<ContentTypeResp> getContentTypes() {
        // EvictDynamicKey(false) serves a cached entry while it is still valid and calls the
        // server only otherwise; Reply::getData drops the cache metadata.
        return CacheManager.getInstance()
                .getApi(GameCache.class)
                .getContentType(api.getHomeIndex().compose(SchedulerTransformers.unwrapResult()),
                        new DynamicKey("home_index"), new EvictDynamicKey(false))
                .map(Reply::getData);
    }

    /**
     * 区块第一页游戏
     */
    public Observable<List<GameEntity>> getGamesFirstPage(String contentId) {
        // Here the first page is page 1, while getRelatedGames and searchGames count pages from 0.
        Observable<List<GameEntity>> loader = api.getContentPage(contentId, 1, FIRST_PAGE_ROWS)
                .compose(SchedulerTransformers.unwrapResult())
                .map(resp -> resp.getContents().getData());
        // Keyed by contentId, so each block keeps its own cached first page.
        return CacheManager.getInstance()
                .getApi(GameCache.class)
                .getGameList(loader, new DynamicKey(contentId), new EvictDynamicKey(false))
                .map(Reply::getData);
    }

    /**
     * 按关键字搜索游戏
     */
    public Observable<List<GameEntity>> getGamesByType(String keyword) {
        // ModelPageMode::getData keeps the list and drops the paging fields.
        return api.searchGames(keyword)
                .compose(SchedulerTransformers.unwrapResult())
                .map(ModelPageMode::getData);
    }

    /**
     * 全部游戏：the search with an empty keyword.
     */
    public Observable<List<GameEntity>> getAllGames() {
        return getGamesByType("");
    }

    public Observable<GameEntity> getGameDetail(String gameId) {
        return api.getGameDetail(gameId).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<CommentEntity> getGameComments(String gameId) {
        return api.getGameComments(gameId).compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 相关游戏，page 从 0 开始
     */
    public Observable<ModelPageMode<GameEntity>> getRelatedGames(int gameId, int page, int rows) {
        return api.getRelatedGames(gameId, page, rows).compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 游戏标签，按分组名分组
     */
    public Observable<Map<String, List<NoteEntity>>> getNotes() {
        return api.getNotes().compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 带有全部所给标签的游戏，page 从 0 开始
     */
    public Observable<ModelPageMode<GameEntity>> searchGames(List<Long> tagIds, int page, int rows) {
        // The ids are joined with commas, e.g. [3, 17] sends "3,17"; an empty list sends an empty
        // string.
        return api.filterGames(TextUtils.join(",", tagIds), page, rows).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<AppVersionInfo> getAppVersionInfo() {
        return api.getAppVersion().compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * 终端配置信息, stored in AppDataCache.
     */
    public Observable<AppConfigs> getAppConfigs() {
        return api.getAppConfigs()
                .compose(SchedulerTransformers.unwrapResult())
                .map(configs -> {
                    // Saved before subscribers receive the configs, and only when unwrapping
                    // succeeded.
                    AppDataCache.saveAppConfigs(configs);
                    return configs;
                });
    }

    /**
     * Games of the dialogs (channel 64): each block's games are stored in AppDataCache under the
     * block title, a DialogEntity.TitleType.
     */
    public Observable<ModelPageMode<ContentWrapper<DialogEntity>>> getDialogGames() {
        return api.getChannel64Contents()
                .compose(SchedulerTransformers.unwrapResult())
                .map(page -> {
                    // With no data nothing is stored and the page passes through unchanged.
                    if (page.getData() != null) {
                        for (ContentWrapper<DialogEntity> wrapper : page.getData()) {
                            List<GameEntity> games = new ArrayList<>();
                            // A block without contents is stored as an empty list, so each block
                            // title in the data gets an entry.
                            if (wrapper.getContents() != null) {
                                games.addAll(wrapper.getContents());
                            }
                            AppDataCache.saveGames(wrapper.getTitle(), games);
                        }
                    }
                    return page;
                });
    }

    /**
     * 当前用户会员信息, stored in UserSession.
     */
    public Observable<UserVipInfo> getUserVipInfo() {
        return api.getUserVipInfo()
                .compose(SchedulerTransformers.unwrapResult())
                .map(vipInfo -> {
                    // Saved before subscribers receive it, so UserSession already holds the info
                    // when onNext runs.
                    UserSession.saveVipInfo(vipInfo);
                    return vipInfo;
                });
    }

    /**
     * 反馈问题列表
     */
    public Observable<List<FeedBackEntity>> getFeedBackList() {
        // Only the list is passed on; the paging fields of the reply are dropped.
        return api.getChannel38Contents()
                .compose(SchedulerTransformers.unwrapResult())
                .map(ModelPageMode::getData);
    }

    /**
     * 提交反馈. The envelope is handed over as is; the caller checks isSuccess.
     */
    public Observable<BaseResp<Object>> submitFeedBack(FeedBackReq req) {
        // No unwrapResult here, so a failed envelope reaches the caller as a normal value rather
        // than as an error.
        return api.postFeedback(req);
    }
}
