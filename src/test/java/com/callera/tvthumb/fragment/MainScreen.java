package com.callera.tvthumb.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.bean.ToBottomType;


import java.util.List;

/**
 * Test helper for the tab tests: the program's start up to the main screen, and the rows of a tab.
 */
final class MainScreen {

    private MainScreen() {
    }

    static <T extends Fragment> T tab(TVMainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Waits for the bottom row, which comes once every request of the tab has answered. */
    static void waitForBottomRow(ArrayObjectAdapter rows) {
        StandIn.waitUntil("the bottom row", () -> rows.size() > 0 && rows.get(rows.size() - 1) instanceof ToBottomType);
    }

    /** The items of a row of the tab. */
    static List<Object> items(ArrayObjectAdapter rows, int index) {
        return ((ArrayObjectAdapter) ((ListRow) rows.get(index)).getAdapter()).unmodifiableList();
    }

    /** Clicks the card that shows the title, as the remote's OK key does. */
    static void clickCard(View root, String title) {
        View view = find(root, title);
        if (view == null) {
            throw new AssertionError("no card " + title);
        }
        while (!(view.getParent() instanceof HorizontalGridView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        StandIn.waitUntil("the click", () -> true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
