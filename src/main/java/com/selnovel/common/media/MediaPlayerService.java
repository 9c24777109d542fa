/*
 * Bound service that owns one MediaPlayer for its lifetime. onCreate creates the player and wraps
 * it in a MediaBinder, which onBind hands to clients. Clients drive playback through the binder's
 * MediaControl proxy, and onDestroy releases the player and drops both references.
 */
package com.selnovel.common.media;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.lib.core.media.MediaControl;
import app.lib.core.media.MediaPlayer;
import app.proxy.ProxyFactory;

public class MediaPlayerService extends Service {
    public MediaBinder binder;
    public MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        binder = new MediaBinder(player);
    }

    /**
     * Gives clients the player only through a MediaControl proxy built by ProxyFactory; the cast
     * requires the created proxy to implement MediaControl.
     */
    public static class MediaBinder extends Binder {
        public final MediaControl mediaControl;
        public MediaBinder(MediaPlayer player) {
            ProxyFactory factory = new ProxyFactory(player);
            mediaControl = (MediaControl) factory.createProxy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
        player = null;
        binder = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
