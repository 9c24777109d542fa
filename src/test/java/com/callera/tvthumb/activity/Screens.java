package com.callera.tvthumb.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.StandIn;

import org.robolectric.Robolectric;

import app.db.DaoManager;

/**
 * Test helpers of the history, favourites and search tests: the main screen, a logged-in user,
 * fragments and list rows of a screen, clicks past the app's double-click guard.
 */
final class Screens {

    static final String PHONE = "13800138000";

    private Screens() {
    }

    /** The stand-in and a fresh my_app.db (the cached DaoManager holds the last test's file). */
    static void start() {
        StandIn.start();
        DaoManager.instances.clear();
    }

    static TVMainActivity mainScreen() {
        return Robolectric.buildActivity(TVMainActivity.class).setup().get();
    }

    /** The activity the click on the view started, built and shown. */
    static <T extends FragmentActivity> T open(FragmentActivity from, View view, Class<T> type) {
        StandIn.click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + " instead of " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The row at the position of the list, once laid out. */
    static View row(RecyclerView list, int position) {
        StandIn.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with the id in the row at the position of the list. */
    static View inRow(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }
}
