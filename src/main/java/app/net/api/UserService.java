package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.callera.tvthumb.bean.resp.user.SimpleResult;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.user.VerifyResult;

import api.SchedulerTransformers;
import app.dialog.UserSession;
import io.reactivex.Observable;
import network.ApiClient;
import network.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * User and login client. Each call that returns a token or the user info stores it through the
 * static savers below (the *Func map steps), so the next request already carries it.
 */
public class UserService extends ApiClient {

    public UserService() {
    }

    private static class ApiHolder {
        public static final UserService INSTANCE = new UserService();
    }

    public static UserService getInstance() {
        return ApiHolder.INSTANCE;
    }

    public UserApi api = create2(UserApi.class);

    @Override
    public void configure(ApiConfig.Builder builder) {
        GameService.configureCommon(builder);
    }

    @Override
    public String getBaseUrl() {
        return GameService.baseUrl();
    }

    /**
     * 获取访问令牌 for this device; it replaces the stored token.
     */
    public Observable<AccessTokenResp> getAccessToken() {
        return api.getAccessToken("client_credentials")
                .compose(SchedulerTransformers.unwrapResult())
                .map(AccessTokenSyncFunc.INSTANCE);
    }

    /**
     * 游客登录: the stored token gets the guest user's id.
     */
    public Observable<AccessTokenAuthResp> guestLogin() {
        return api.guestLogin()
                .compose(SchedulerTransformers.unwrapResult())
                .map(AuthTokenStoreFunc.INSTANCE);
    }

    public Observable<SMSCode> getSmsCode(String phone, int type, String captcha) {
        return api.getSmsCode(phone, type, captcha).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<VerifyResult> verifySmsCode(String code, String phone, int type, String captcha) {
        return api.verifySmsCode(code, phone, type, captcha).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<AccessTokenResp> loginWithSmsCode(String phone, String code) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        return api.loginWithSmsCode(body)
                .compose(SchedulerTransformers.unwrapResult())
                .map(AccessTokenCacheFunc.INSTANCE);
    }

    public Observable<AccessTokenResp> loginChanghong(String chToken, String openId, String clientId, String channelCode, String sign) {
        return api.loginChanghong(chToken, openId, clientId, channelCode, sign)
                .compose(SchedulerTransformers.unwrapResult())
                .map(AccessTokenPersistFunc.INSTANCE);
    }

    public Observable<ThumbUserInfo> getThumbUserInfo() {
        return api.getUserInfo()
                .compose(SchedulerTransformers.unwrapResult())
                .map(UserInfoStoreFunc.INSTANCE);
    }

    public Observable<SimpleResult> preBindPhone(String phone) {
        return api.preBindPhone(phone).compose(SchedulerTransformers.unwrapResult());
    }

    public Observable<AccessTokenResp> bindPhone(String phone, String code) {
        return api.bindPhone(phone, code)
                .compose(SchedulerTransformers.unwrapResult())
                .map(AccessTokenStoreFunc.INSTANCE);
    }

    /**
     * 退出登录: after the server has dropped the token, the local session is cleared too.
     */
    public Observable<Object> logout() {
        return api.logout()
                .compose(SchedulerTransformers.unwrapResult())
                .map(result -> {
                    UserSession.logout();
                    return result;
                });
    }

    /**
     * 注销帐号. The caller reads "return_value" and clears the session.
     */
    public Observable<Map<String, Object>> doLogout() {
        return api.cancelAccount().compose(SchedulerTransformers.unwrapResult());
    }

    /**
     * SMS login: the token replaces the stored one and the user counts as logged in.
     */
    public static void saveSmsLoginToken(AccessTokenResp resp) {
        AccessTokenResp.saveAccessTokenResp(resp);
        UserSession.setLoggedIn(true);
    }

    /**
     * Third-party (Changhong) login: the token replaces the stored one and the user counts as
     * logged in.
     */
    public static void saveLoginToken(AccessTokenResp resp) {
        AccessTokenResp.saveAccessTokenResp(resp);
        UserSession.setLoggedIn(true);
    }

    /**
     * Merges a token returned for the current user (phone binding) into the stored one.
     */
    public static void updateAccessToken(AccessTokenResp resp) {
        AccessTokenResp.updateAccessTokenResp(resp);
    }

    /**
     * A new device token replaces the stored one.
     */
    public static void saveAccessToken(AccessTokenResp resp) {
        AccessTokenResp.saveAccessTokenResp(resp);
    }

    /**
     * Merges the guest authorisation (token and user id) into the stored token.
     */
    public static void saveAccessTokenAuth(AccessTokenAuthResp resp) {
        AccessTokenResp.updateAccessTokenResp(resp);
    }

    public static void saveUserInfo(ThumbUserInfo userInfo) {
        UserSession.saveUserInfo(userInfo);
    }
}
