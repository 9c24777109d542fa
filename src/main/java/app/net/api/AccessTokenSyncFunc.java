/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to AccessTokenResp, saves it
 * with UserService.saveAccessToken and emits the same object; other types throw
 * ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public final class AccessTokenSyncFunc implements io.reactivex.functions.Function {
    public static final AccessTokenSyncFunc INSTANCE = new AccessTokenSyncFunc();

    private AccessTokenSyncFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenResp accessTokenResp = (AccessTokenResp) obj;
        UserService.saveAccessToken(accessTokenResp);
        return accessTokenResp;
    }
}
