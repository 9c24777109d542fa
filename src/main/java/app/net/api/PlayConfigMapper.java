/*
 * RxJava map function that copies the access key id, key secret and security token from a fetched
 * AliPlayConfig into static fields of AppGlobals, then emits the same config unchanged.
 */
package app.net.api;

import com.callera.tvthumb.bean.AliPlayConfig;

import app.global.AppGlobals;

public class PlayConfigMapper implements io.reactivex.functions.Function {
    public final VideoApi service;

    public PlayConfigMapper(VideoApi service) {
        this.service = service;
    }


    public AliPlayConfig saveAliCredentials(AliPlayConfig config) {
        AppGlobals.accessKeyId = config.getAccessKeyId();
        AppGlobals.keySecret = config.getKeySecret();
        AppGlobals.securityToken = config.getSecurityToken();
        return config;
    }

    /**
     * The cast throws ClassCastException for any other input type.
     */
    @Override
    public Object apply(Object o) throws Exception {
        AliPlayConfig aliPlayConfig = (AliPlayConfig) o;
        return saveAliCredentials(aliPlayConfig);
    }
}
