/*
 * Login callback that forwards the login result to the waiting bridge callback as code 0 with a
 * boolean ext.
 */
package jsbridge;

import webview.bridge.ResponseCallback;

public class LoginReply implements UserHandler.LoginCallback {
    public final UserHandler owner;

    public final ResponseCallback callback;

    public LoginReply(UserHandler owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLogin(boolean isLogin) {
        callback.onResult(owner.makeResponse(0, isLogin));
    }

}
