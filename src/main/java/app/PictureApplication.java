/*
 * Application subclass that stores itself in a static field when constructed and installs MultiDex
 * once the base context is attached. In the main process only, it registers itself with
 * PictureAppMaster so the picture selector can reach its engine and context through IApp.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;

import app.engine.PictureEngine;
import com.blankj.utilcode.util.ProcessUtils;
import androidx.multidex.MultiDex;

public class PictureApplication extends Application implements IApp {
    public static PictureApplication instance;

    public PictureApplication() {
        instance = this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // Each call creates a new PictureEngine.
        return new PictureEngine();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app skip the registration.
        if (ProcessUtils.isMainProcess()) {
            PictureAppMaster.getInstance().setApp(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public Context getAppContext() {
        return PictureApplication.this;
    }
}
