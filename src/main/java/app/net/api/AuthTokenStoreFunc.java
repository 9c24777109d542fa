/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to AccessTokenAuthResp,
 * saves it with UserService.saveAccessTokenAuth and emits the same object; other types throw
 * ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenAuthResp;

public final class AuthTokenStoreFunc implements io.reactivex.functions.Function {
    public static final AuthTokenStoreFunc INSTANCE = new AuthTokenStoreFunc();

    private AuthTokenStoreFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenAuthResp accessTokenAuthResp = (AccessTokenAuthResp) obj;
        UserService.saveAccessTokenAuth(accessTokenAuthResp);
        return accessTokenAuthResp;
    }
}
