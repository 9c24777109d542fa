/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to AccessTokenResp, saves it
 * with UserService.saveSmsLoginToken and emits the same object; other input types throw
 * ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public final class AccessTokenCacheFunc implements io.reactivex.functions.Function {
    public static final AccessTokenCacheFunc INSTANCE = new AccessTokenCacheFunc();

    private AccessTokenCacheFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenResp accessTokenResp = (AccessTokenResp) obj;
        UserService.saveSmsLoginToken(accessTokenResp);
        return accessTokenResp;
    }
}
