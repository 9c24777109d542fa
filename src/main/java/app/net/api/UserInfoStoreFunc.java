/*
 * Stateless RxJava map function, shared via INSTANCE: casts the input to ThumbUserInfo, saves it
 * with UserService.saveUserInfo and emits the same object; other types throw ClassCastException.
 */
package app.net.api;

import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;

public final class UserInfoStoreFunc implements io.reactivex.functions.Function {
    public static final UserInfoStoreFunc INSTANCE = new UserInfoStoreFunc();

    private UserInfoStoreFunc() {}

    @Override
    public final Object apply(Object obj) throws Exception {
        ThumbUserInfo thumbUserInfo = (ThumbUserInfo) obj;
        UserService.saveUserInfo(thumbUserInfo);
        return thumbUserInfo;
    }
}
