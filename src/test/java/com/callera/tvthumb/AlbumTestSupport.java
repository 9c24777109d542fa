package com.callera.tvthumb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.callera.tvthumb.activity.GuideActivity;
import com.callera.tvthumb.activity.PrepareLoadingActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.service.AudioPlayService;
import com.domoko.thumb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.api.GameService;
import app.net.api.UserService;
import standin.StandInServer;

/**
 * Test helper for the album jobs: the way from the launcher to the main screen, an SMS login
 * through UserService, the host's side of binding the audio service, the last toast's text and
 * the views of leanback rows.
 */
public final class AlbumTestSupport {

    private AlbumTestSupport() {
    }

    /** Launcher, privacy dialogs, init chain against the stand-in, then the main screen. */
    public static TVMainActivity mainScreen() {
        SPStaticUtils.put(GuideActivity.KEY_GUIDE_SHOWN, true);
        PrepareLoadingActivity splash = Robolectric.buildActivity(PrepareLoadingActivity.class).setup().get();
        StandIn.clickInLatestDialog(R.id.btn_confirm);
        StandIn.clickInLatestDialog(R.id.btn_confirm);
        StandIn.waitUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(TVMainActivity.class, next).setup().get();
    }

    /** Logs the phone's user in the way the SMS login dialog does: code, login, user, VIP info. */
    public static void login(String phone) {
        UserService.getInstance().getSmsCode(phone, 302, null).blockingFirst();
        UserService.getInstance().loginWithSmsCode(phone, StandInServer.lastSmsCode(phone)).blockingFirst();
        UserService.getInstance().getThumbUserInfo().blockingFirst();
        GameService.getInstance().getUserVipInfo().blockingFirst();
    }

    /**
     * Creates and binds the audio service the way the host does for the player screen that the
     * intent opens, and hands its binder to that screen's bindService.
     */
    public static ServiceController<AudioPlayService> bindAudioService(Intent screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, AudioPlayService.class).putExtras(screen);
        ServiceController<AudioPlayService> service = Robolectric.buildService(AudioPlayService.class, bind).create().bind();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.get().binder);
        return service;
    }

    /** Text of the toast shown last (utilcode's toasts carry their text in a view of their own). */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<View> views = new ArrayList<>();
        views.add(toast.getView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row view holder at the position of a leanback grid, scrolled into view. */
    public static RowPresenter.ViewHolder row(VerticalGridView grid, int position) {
        grid.setSelectedPosition(position);
        StandIn.waitUntil("row " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        ItemBridgeAdapter.ViewHolder holder = (ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position);
        return ((RowPresenter) holder.getPresenter()).getRowViewHolder(holder.getViewHolder());
    }

    /** Clicks the item at the position of a list row. */
    public static void clickItem(VerticalGridView grid, int row, int item) {
        RecyclerView items = ((ListRowPresenter.ViewHolder) row(grid, row)).getGridView();
        StandIn.waitUntil("item " + item, () -> items.findViewHolderForAdapterPosition(item) != null);
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
    }
}
