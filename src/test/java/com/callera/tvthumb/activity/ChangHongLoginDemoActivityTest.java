/*
 * Builds ChangHongLoginDemoActivity with no intent on a device that is not the vendor's TV, and
 * clicks every button. Each click must show only the not-that-TV toast. Afterwards the params view
 * must be empty, StandInServer must have counted no login request, and no activity may have been
 * started.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.callera.tvthumb.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The TV-vendor login demo, started by intent on a device that is not the vendor's TV.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangHongLoginDemoActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void offTheVendorsTvItSaysSoAndSendsNothing() {
        ChangHongLoginDemoActivity demo = Robolectric.buildActivity(ChangHongLoginDemoActivity.class).setup().get();
        assertEquals("非长虹电视", demo.tvDevice.getText().toString());

        // The buttons are the third child of the content view's parent, so this depends on the
        // layout's child order; every child there is clicked.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) demo.tvContent.getParent()).getChildAt(2);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            // The toast record is reset for each button and the looper idled, so each assertion
            // reads only the toast from that click.
            ShadowToast.reset();
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Toast toast = ShadowToast.getLatestToast();
            assertEquals("非长虹电视", ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        assertEquals("", demo.tvParams.getText().toString());
        assertEquals(0, StandInServer.requestCount("/api/v1/users/login/changhong"));
        assertNull(shadowOf(demo).getNextStartedActivity());
    }
}
