/*
 * Follows the albums tab into a theme. The main screen is built and a user logged in; once the
 * album rows have loaded, AlbumTestSupport clicks a theme item, and the intent it starts must name
 * ThemeAlbumActivity. That activity is built from the intent and loads its two albums with the
 * theme's name and description. Clicking its first album must start AlbumPlayActivity with that
 * album's id.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callera.tvthumb.AlbumTestSupport;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.fragment.AlbumContentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A theme of the albums tab opens its theme page, whose albums open the video player.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeAlbumActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void themeFromTheAlbumsTabShowsItsAlbumsAndOpensThePlayer() {
        TVMainActivity main = StandIn.mainScreen();
        StandIn.login("13800000005");
        AlbumContentFragment albums = AlbumTestSupport.fragment(main, AlbumContentFragment.class);
        // adapter stays null until the rows arrive, so it is checked before its size.
        StandIn.waitUntil("the album rows", () -> albums.adapter != null && albums.adapter.size() > 0);
        AlbumTestSupport.clickItem(albums.mVerticalGridView, 5, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeAlbumActivity.class.getName(), intent.getComponent().getClassName());

        ThemeAlbumActivity theme = Robolectric.buildActivity(ThemeAlbumActivity.class, intent).setup().get();
        // The theme's album list fills asynchronously, so the wait comes before the name and
        // description are read.
        StandIn.waitUntil("the theme's albums", () -> theme.adapter.getData().size() == 2);
        assertEquals("Forest Friends", theme.tvName.getText().toString());
        assertEquals("Stories from the forest", theme.tvDescription.getText().toString());

        // The first album's view holder exists only once the list is laid out.
        StandIn.waitUntil("the album views", () -> theme.recyclerView.findViewHolderForAdapterPosition(0) != null);
        theme.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(theme).getNextStartedActivity();
        assertEquals(AlbumPlayActivity.class.getName(), player.getComponent().getClassName());
        // The album id travels as a string extra named album_id.
        assertEquals("4001", player.getStringExtra("album_id"));
    }
}
