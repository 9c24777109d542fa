/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to AccessTokenResp, saves it
 * with UserService.saveLoginToken and emits the same object; other input types throw
 * ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.AccessTokenResp;

public final class AccessTokenPersistFunc implements io.reactivex.functions.Function {
    public static final AccessTokenPersistFunc INSTANCE = new AccessTokenPersistFunc();

    private AccessTokenPersistFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        AccessTokenResp accessTokenResp = (AccessTokenResp) obj;
        UserService.saveLoginToken(accessTokenResp);
        return accessTokenResp;
    }
}
