/*
 * Builds GameDetailActivity from an intent carrying a GameEntity fetched with GameService. It
 * checks the text fields, the related games list, the collect star and the description toggle. The
 * ids helper from GameContentFragmentTest turns game lists into id lists for comparison. Collect
 * state is checked both on the star view and in ActReceiveHistoryDb.
 */
package com.callera.tvthumb.activity;

import static com.callera.tvthumb.fragment.GameContentFragmentTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.net.api.GameService;
import modules.app.core.db.ActReceiveHistoryDb;

/**
 * The game detail of the other version: nothing in the app opens it, so it is started by
 * intent with a game from the stand-in, as a host would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void detailShowsTheGameAndItsRelatedGames() {
        // For game 1001 the tags come back in brackets and the description with its prefix, and
        // the related list holds 1003 and 1005 in that order.
        GameDetailActivity detail = open("1001");
        assertEquals("Star Racer", text(detail, R.id.tv_name));
        assertEquals("[racing] [cloud]", text(detail, R.id.tv_tag));
        assertEquals("简介:A racing game on the cloud.", text(detail, R.id.tv_simple_des));
        assertEquals("90%", text(detail, R.id.tv_percent));

        RecyclerView related = detail.findViewById(R.id.recyclerView);
        StandIn.waitUntil("the related games", () -> related.getAdapter().getItemCount() > 0);
        assertEquals(List.of(1003, 1005), ids(((BaseQuickAdapter<?, ?>) related.getAdapter()).getData()));

        // The related cards exist only after layout; clicking the first one starts another
        // GameDetailActivity with game 1003 as the serializable data extra.
        StandIn.waitUntil("the related cards", () -> related.getChildCount() > 0);
        related.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, ((GameEntity) next.getSerializableExtra("data")).getGame_id());
    }

    @Test
    public void starCollectsTheGameAndExpandSwitchesTheDescription() {
        GameDetailActivity detail = open("1002");
        View star = detail.findViewById(R.id.iv_thumb);
        // A click collects the game at once: the star is selected and ActReceiveHistoryDb holds
        // 1002 without any wait.
        star.performClick();
        assertTrue(star.isSelected());
        assertEquals(List.of(1002), ids(ActReceiveHistoryDb.getCollectGames()));
        View shown = open("1002").findViewById(R.id.iv_thumb);   // a later visit shows it collected
        assertTrue(shown.isSelected());
        // Unselecting the star on the second screen removes 1002, so the collect list is empty
        // again.
        shown.performClick();
        assertFalse(shown.isSelected());
        assertEquals(List.of(), ids(ActReceiveHistoryDb.getCollectGames()));

        // The description starts expanded; one click switches the label and limits the text to
        // three lines.
        assertEquals("收起", text(detail, R.id.tv_expend));
        detail.findViewById(R.id.tv_expend).performClick();
        assertEquals("展开", text(detail, R.id.tv_expend));
        assertEquals(3, ((TextView) detail.findViewById(R.id.tv_expend_view)).getMaxLines());
    }

    /** Fetches the game with the app's own client and starts the detail with the extras of its start(). */
    private static GameDetailActivity open(String gameId) {
        GameEntity game = GameService.getInstance().getGameDetail(gameId).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("data", game).putExtra("exitApp", false);
        // visible() attaches the window, so the related RecyclerView lays out and its children
        // exist to be clicked.
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().visible().get();
    }

    /**
     * Casts without a check, so the id must belong to a TextView in the detail layout.
     */
    private static String text(GameDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
