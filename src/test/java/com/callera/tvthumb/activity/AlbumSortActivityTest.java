/*
 * Opens AlbumSortActivity through its launch helper for group 3002. It checks the tab list, the
 * ViewPager page the screen starts on, and the intents that the items of each page start. The tab
 * adapter (titleAdapter), the tab grid (hGridView) and the ViewPager are read directly. Each
 * page's fragment is found with AlbumTestSupport.fragment, and the test waits until its list has
 * loaded.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.AlbumTestSupport;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.fragment.AlbumSortTypeAudioFragment;
import com.callera.tvthumb.fragment.AlbumSortTypeThemeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The album category browser opened from a row's "more" shows one tab per video, audio
 * and theme group, opens on the chosen one, and its items open the players and the theme page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumSortActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * RecyclerView creates view holders only after layout, so the helper waits for the holder at
     * that adapter position before clicking its item view.
     */
    private static void clickItem(RecyclerView list, int position) {
        StandIn.waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void opensOnTheChosenGroupAndItsItemsOpenThePlayerAndTheThemePage() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login("13800000006");
        AlbumSortActivity.launch(main, 3002);
        AlbumSortActivity sort = Robolectric.buildActivity(AlbumSortActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitUntil("the tabs", () -> sort.titleAdapter.getData().size() > 0);
        assertEquals(6, sort.titleAdapter.getData().size());   // every group but the banner
        // Launching with group 3002 starts the pager on page 3.
        assertEquals(3, sort.viewPager.getCurrentItem());

        AlbumSortTypeAudioFragment audio = AlbumTestSupport.fragment(sort, AlbumSortTypeAudioFragment.class);
        StandIn.waitUntil("the audio albums", () -> audio.recyclerView.getAdapter().getItemCount() == 2);
        // Position 1 of the audio list is album 4102, which starts AudioPlayActivity with the id
        // as a string extra.
        clickItem(audio.recyclerView, 1);
        Intent player = shadowOf(sort).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("4102", player.getStringExtra("album_id"));

        // Clicking tab 4 moves the pager to page 4, the theme fragment; its single item opens
        // ThemeAlbumActivity with ip_id 5001 as an int extra.
        clickItem(sort.hGridView, 4);
        assertEquals(4, sort.viewPager.getCurrentItem());
        AlbumSortTypeThemeFragment theme = AlbumTestSupport.fragment(sort, AlbumSortTypeThemeFragment.class);
        StandIn.waitUntil("the themes", () -> theme.recyclerView.getAdapter().getItemCount() == 1);
        clickItem(theme.recyclerView, 0);
        Intent page = shadowOf(sort).getNextStartedActivity();
        assertEquals(ThemeAlbumActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(5001, page.getIntExtra("ip_id", 0));
    }
}
