/*
 * Creates MediaPlayerService through a ServiceController and calls onBind directly. The binder's
 * public mediaControl field is read by reflection and must be a java.lang.reflect.Proxy. Its
 * toString must equal the player's, which shows the proxy's handler forwards calls to
 * service.player, since a Proxy sends toString to its handler.
 */
package com.selnovel.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.lib.core.media.MediaControl;

/**
 * The media player service, bound as a host binds it. Its binder hands out the service's
 * one player behind a MediaControl proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    @Test
    public void bindGivesThePlayerBehindAMediaControlProxyUntilDestroyed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerService.class);
        ServiceController<MediaPlayerService> controller = Robolectric.buildService(MediaPlayerService.class, intent).create();
        MediaPlayerService service = controller.get();
        IBinder binder = service.onBind(intent);
        // Two binds return the very same binder object.
        assertSame(binder, service.onBind(intent));

        Field field = binder.getClass().getField("mediaControl");
        field.setAccessible(true);
        MediaControl control = (MediaControl) field.get(binder);
        assertTrue(Proxy.isProxyClass(control.getClass()));
        assertEquals(service.player.toString(), control.toString());

        controller.destroy();
        // Once destroyed, the service hands out no binder.
        assertNull(service.onBind(intent));
    }
}
