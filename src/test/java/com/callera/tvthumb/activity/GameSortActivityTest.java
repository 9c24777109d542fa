/*
 * Builds GameSortActivity with no extras and checks its lists against one another. Choosing a
 * group in mainMenuLayout and then one of its tags in subMenuLayout adds a chosen tag, the results
 * in recyclerView shrink to the matching ids, and the tags list holds the chosen tags. Each check
 * polls with waitUntil because the lists fill asynchronously from the server.
 */
package com.callera.tvthumb.activity;

import static com.callera.tvthumb.fragment.GameContentFragmentTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.StandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The game filter of the other version, started by intent as a host would: choosing tags
 * narrows the games to those carrying every chosen tag; reset shows them all again.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSortActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void tagsFilterTheGamesAndResetShowsAll() {
        GameSortActivity sort = Robolectric.buildActivity(GameSortActivity.class).setup().visible().get();
        RecyclerView results = sort.findViewById(R.id.recyclerView);
        StandIn.waitUntil("all games", () -> data(sort, R.id.recyclerView).size() == 5);
        StandIn.waitUntil("the tag groups", () -> data(sort, R.id.mainMenuLayout).size() == 2);

        click(sort, R.id.mainMenuLayout, 1);   // 玩法
        click(sort, R.id.subMenuLayout, 0);    // cloud
        // ids from GameContentFragmentTest turns the results into game ids; the cloud tag alone
        // keeps 1001, 1003 and 1005.
        StandIn.waitUntil("the cloud games", () -> ids(data(sort, R.id.recyclerView)).equals(List.of(1001, 1003, 1005)));
        assertEquals(View.VISIBLE, sort.findViewById(R.id.reset_layout).getVisibility());

        click(sort, R.id.mainMenuLayout, 0);   // 类型
        click(sort, R.id.subMenuLayout, 2);    // adventure
        StandIn.waitUntil("the cloud adventure", () -> ids(data(sort, R.id.recyclerView)).equals(List.of(1003)));
        // Two tags are chosen now, and only 1003 carries both.
        assertEquals(2, data(sort, R.id.tags).size());

        sort.findViewById(R.id.btn_rest).performClick();
        StandIn.waitUntil("the reset", () -> data(sort, R.id.recyclerView).size() == 5);
        assertTrue(data(sort, R.id.tags).isEmpty());
        assertEquals(View.GONE, sort.findViewById(R.id.reset_layout).getVisibility());
    }

    /**
     * Every list read here is backed by a BaseQuickAdapter; any other adapter would fail the cast.
     */
    private static List<?> data(GameSortActivity sort, int id) {
        RecyclerView list = sort.findViewById(id);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void click(GameSortActivity sort, int id, int position) {
        RecyclerView list = sort.findViewById(id);
        // A view holder exists only once its row is laid out, so the click first waits for it.
        StandIn.waitUntil("the item", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StandIn.waitUntil("the click", () -> true);
    }
}
