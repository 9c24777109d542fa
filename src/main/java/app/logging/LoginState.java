/*
 * Reads login data kept in secure settings and decides whether a login is still usable. isLoggedIn
 * requires an available account via AccountChecker, a last login under 24 hours ago and a login
 * tag of 1 or 2; the cid, phone and token getters return null unless it holds. Checking the login
 * time also broadcasts a login request once after 12 hours, through a static flag shared by all
 * instances.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.changhong.tvos.common.TVManager;

import java.util.Date;

public class LoginState {
    public Context context;

    public LoginState(Context context) {
        this.context = context;
    }

    /**
     * 未登录状态下为null
     */
    public String getCid(){
        if (isLoggedIn()){
            return Settings.Secure.getString(context.getContentResolver(), "cid");
        }
        return null;
    }

    public String getDefaultCid(){
        return Settings.Secure.getString(context.getContentResolver(), "defaultcid");
    }

    public String getLoginPhone(){
        String tel = null;

        if (isLoggedIn()){
            tel = Settings.Secure.getString(context.getContentResolver(), "loginphone");
            return tel;
        }
        return null;
    }


    /**
     * Falls back to 0 when the logintag setting is absent.
     */
    public final int getLoginTag(){
        int loginTag = Settings.Secure.getInt(context.getContentResolver(),
                                        "logintag", 0);
        return loginTag;
    }

    public String getPid(){
        String pid;
        try{
            TVManager tvManager = TVManager.getInstance(context);
            // Any failure from the TV manager is printed and turned into null.
            pid = tvManager.getMiscManager().getPID();
            return pid;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public String getToken(){
        if (isLoggedIn()){
            return Settings.Secure.getString(context.getContentResolver(), "token");
        }
        return null;
    }

    public boolean isLoggedIn(){
        if (new AccountChecker(context).isAvailable() && isLoginTimeValid()){
            Logger.logVerbose(false,
                    "LogTag == " + getLoginTag());
            return getLoginTag() == 1 || getLoginTag() == 2;
        }
        return false;
    }

    public int getLoginTagValue(){
        if (new AccountChecker(context).isAvailable() && isLoginTimeValid()){
            Logger.logVerbose(false,
                    "LogTag == " + getLoginTag());
            return getLoginTag();
        }
        // -1 stands for an unavailable account or an expired login rather than a stored tag.
        return -1;
    }



    /**
     * Static, so one broadcast per timeout is shared by all LoginState instances; it rearms when a
     * check sees 12 hours or less.
     */
    public static boolean loginTimeoutNotified = true;

    public final boolean isLoginTimeValid(){
       long lastLoginTime = Settings.Secure.getLong(context.getContentResolver(),
               "last_loginTime", 0);
       Date date = new Date();
       // Whole hours since the last login, truncated; with no stored time the 0 default counts
       // from the epoch, so the login reads as expired.
       long interval = (date.getTime()- lastLoginTime)
               /1000/60/60;
        Logger.logVerbose(false,
        "interval = " +interval + "lastLoginTime = " +lastLoginTime);
        if (interval > 12){
            if (loginTimeoutNotified) {
                loginTimeoutNotified = false;
                Intent intent = new Intent(
                        "com.changhong.accountsystem.tokentimeout.requestlogin");
                context.sendBroadcast(intent);
            }

        }else{
            loginTimeoutNotified = true;
        }
        if (interval < 24){
            return true;
        }
        return false;
    }
}
