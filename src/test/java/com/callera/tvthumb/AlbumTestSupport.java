package com.callera.tvthumb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.service.AudioPlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;


import app.net.api.UserService;

/**
 * Test helper for the album jobs: the way from the launcher to the main screen, an SMS login
 * through UserService, the host's side of binding the audio service, the last toast's text and
 * the views of leanback rows.
 */
public final class AlbumTestSupport {

    private AlbumTestSupport() {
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
