package app.net.api;

import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.callera.tvthumb.bean.resp.user.SimpleResult;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.user.VerifyResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * User and login requests (client: UserService). The device goes in the terminal_id header and,
 * once issued, the token in the access_token header.
 */
public interface UserApi {

    /**
     * 获取访问令牌：a token for this device, not yet bound to a user.
     */
    @FormUrlEncoded
    @POST("api/v1/users/oauth/token")
    Observable<BaseResp<AccessTokenResp>> getAccessToken(@Field("grant_type") String grantType);

    /**
     * 游客登录：binds the token to the device's guest user.
     */
    @POST("api/v1/users/login/guest")
    Observable<BaseResp<AccessTokenAuthResp>> guestLogin();

    /**
     * 发送短信验证码。type 302 login, 303 account cancellation.
     */
    @FormUrlEncoded
    @POST("api/v1/users/sms/code")
    Observable<BaseResp<SMSCode>> getSmsCode(@Field("phone") String phone, @Field("type") int type, @Field("captcha") String captcha);

    /**
     * 校验短信验证码。
     */
    @FormUrlEncoded
    @POST("api/v1/users/sms/verify")
    Observable<BaseResp<VerifyResult>> verifySmsCode(@Field("code") String code, @Field("phone") String phone, @Field("type") int type, @Field("captcha") String captcha);

    /**
     * 短信验证码登录。Body: {"phone": ..., "code": ...}.
     */
    @POST("api/v1/users/login/sms")
    Observable<BaseResp<AccessTokenResp>> loginWithSmsCode(@Body Map<String, String> body);

    /**
     * 长虹用户中心登录。
     */
    @FormUrlEncoded
    @POST("api/v1/users/login/changhong")
    Observable<BaseResp<AccessTokenResp>> loginChanghong(@Field("ch_token") String chToken, @Field("open_id") String openId,
                                                         @Field("client_id") String clientId, @Field("channel_code") String channelCode,
                                                         @Field("sign") String sign);

    /**
     * 用户基本信息。
     */
    @GET("api/v1/users/info")
    Observable<BaseResp<ThumbUserInfo>> getUserInfo();

    /**
     * 绑定手机前发送验证码。
     */
    @FormUrlEncoded
    @POST("api/v1/users/phone/pre_bind")
    Observable<BaseResp<SimpleResult>> preBindPhone(@Field("phone") String phone);

    /**
     * 绑定手机。
     */
    @FormUrlEncoded
    @POST("api/v1/users/phone/bind")
    Observable<BaseResp<AccessTokenResp>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 退出登录：the token stops being valid.
     */
    @POST("api/v1/users/logout")
    Observable<BaseResp<Object>> logout();

    /**
     * 注销帐号。data: {"return_value": true}.
     */
    @POST("api/v1/users/cancel")
    Observable<BaseResp<Map<String, Object>>> cancelAccount();
}
