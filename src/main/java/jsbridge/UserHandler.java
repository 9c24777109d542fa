/*
 * Bridge module "user" that exposes user info, VIP status and login to the web page through an
 * app-supplied provider. Login is asynchronous: the callback is wrapped in a LoginReply and
 * answered only when the provider reports the result.
 */
package jsbridge;

import jsbridge.log.JsLog;

import webview.bridge.ResponseCallback;

import org.json.JSONObject;

public class UserHandler extends BridgeHandler {
    //外界实现登陆
    // 存储 ResponseCallback 实例
    //登陆回调中处理

    public UserInfoProvider provider;

    public interface LoginCallback{
        public void onLogin(boolean isLogin);
    }

    public interface UserInfoProvider{
        public JSONObject getUserInfo();
        public void login(LoginCallback callback);
        public boolean isVip();

    }

    public UserHandler(UserInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public void invoke(String methodName,JSONObject params, ResponseCallback callback) {
        if(methodName.equals("user_info")){
            callback.onResult(makeResponse(0,provider.getUserInfo()));
        }else if(methodName.equals("login")){
            // No reply is sent here; LoginReply answers once login finishes.
            provider.login(new LoginReply(this,callback));
        }else if(methodName.equals("vip_status")){
            // The VIP status goes back as a boolean ext.
            callback.onResult(makeResponse(0,provider.isVip()));
        }else{
            JsLog.logWarning("user","unknow method:"+methodName);
        }
    }

    @Override
    public Object invokeSync(String methodName, JSONObject params) {
        if(methodName.equals("user_info")){
            return makeResponse(0,provider.getUserInfo());
        }else if(methodName.equals("login")){
            // Login cannot finish synchronously, so the sync path returns null.
            return null;
        }else if(methodName.equals("vip_status")){
            return makeResponse(0,provider.isVip());
        }else{
            JsLog.logWarning("user","unknow method:"+methodName);
        }
        return null;
    }

    @Override
    public String getModuleName() {
        return "user";
    }
}
