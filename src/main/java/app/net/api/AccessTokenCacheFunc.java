package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public final class AccessTokenCacheFunc implements g.a.d.o_2 {
    public static final AccessTokenCacheFunc INSTANCE = new AccessTokenCacheFunc();

    private AccessTokenCacheFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenResp accessTokenResp = (AccessTokenResp) obj;
        UserService.saveSmsLoginToken(accessTokenResp);
        return accessTokenResp;
    }
}
