/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to AccessTokenResp, passes
 * it to UserService.updateAccessToken and emits the same object; other input types throw
 * ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public final class AccessTokenStoreFunc implements io.reactivex.functions.Function {
    public static final AccessTokenStoreFunc INSTANCE = new AccessTokenStoreFunc();

    private AccessTokenStoreFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenResp accessTokenResp = (AccessTokenResp) obj;
        UserService.updateAccessToken(accessTokenResp);
        return accessTokenResp;
    }
}
