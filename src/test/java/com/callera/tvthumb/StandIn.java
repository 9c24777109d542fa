package com.callera.tvthumb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.domoko.thumb.R;

import java.lang.reflect.Field;

import app.net.api.GameService;
import app.net.api.UserService;
import app.util.ClickUtils;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helper: points the app's settings at the loopback stand-in server and waits for work that
 * crosses threads (Rx io, the server) to come back to the main looper.
 */
public final class StandIn {

    private StandIn() {
    }

    /**
     * Starts the stand-in (once per JVM), resets its data and points every setting at it. The
     * app's preferences are cleared too: utilcode keeps its SharedPreferences across tests; and the
     * click guards are opened again, as time passes between two users' tests (ButterKnife re-opens
     * its guard from the main looper, which a finished test no longer runs).
     */
    public static String start() {
        SPStaticUtils.clear(true);
        ClickUtils.lastClickTime = 0;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String base = StandInServer.start();
        StandInServer.reset();
        String root = base.substring(0, base.length() - 1);
        System.setProperty("thumb.api.url", base);
        System.setProperty("thumb.image.url", base + "images/");
        System.setProperty("thumb.log.url", root);
        System.setProperty("thumb.httpdns.url", base + "d?dn=%s.&ttl=1");
        System.setProperty("thumb.portal.url", root);
        System.setProperty("thumb.countly.url", base + "countly");
        return base;
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view with the id in the dialog shown last. */
    public static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's click: the app drops clicks within 800 ms of the last one, a test clicks faster. */
    public static void click(View view) {
        ClickUtils.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the toast shown last (utilcode's toasts carry it in a view of their own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Logs the phone's user in the way the SMS login dialog does (code, login, user and VIP info)
     * and returns the user's id on the stand-in.
     */
    public static int login(String phone) {
        UserService.getInstance().getSmsCode(phone, 302, null).blockingFirst();
        UserService.getInstance().loginWithSmsCode(phone, StandInServer.lastSmsCode(phone)).blockingFirst();
        UserService.getInstance().getThumbUserInfo().blockingFirst();
        GameService.getInstance().getUserVipInfo().blockingFirst();
        return StandInServer.userIdOfPhone(phone);
    }

    /**
     * The program's start past the guide: splash, privacy dialog and notice accepted, the init
     * chain (a guest login) done, and the main screen it opens, shown.
     */
    public static TVMainActivity mainScreen() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        clickInLatestDialog(R.id.btn_confirm);
        clickInLatestDialog(R.id.btn_confirm);
        waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
    }
}
