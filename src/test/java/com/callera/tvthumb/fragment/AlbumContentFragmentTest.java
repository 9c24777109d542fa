/*
 * Robolectric test that opens the main screen with StandIn running, waits for the albums tab's
 * adapter to fill, and then checks the kind and header id of each row. It also checks that the
 * more button on a group row starts the sort screen with that group's id. StandIn.start runs
 * before the test, and every check waits on StandIn.waitUntil because the rows are not there when
 * the screen first opens.
 */
package com.callera.tvthumb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.leanback.widget.ListRow;

import com.callera.tvthumb.AlbumTestSupport;
import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.activity.AlbumSortActivity;
import com.callera.tvthumb.activity.TVMainActivity;
import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.video.AlbumBannerType;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The albums tab of the main screen builds its rows from the stand-in's album groups.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumContentFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void albumsTabRowsComeFromTheStandInAndMoreOpensTheCategory() {
        TVMainActivity main = StandIn.mainScreen();
        AlbumContentFragment albums = AlbumTestSupport.fragment(main, AlbumContentFragment.class);
        // Both checks are needed: the adapter field is still null until the fragment creates it,
        // and it stays empty until the groups have been added.
        StandIn.waitUntil("the album rows", () -> albums.adapter != null && albums.adapter.size() > 0);

        // banner, rows 1 to 5 by position, the last group split into rows of four, the footer
        assertEquals(9, albums.adapter.size());
        assertTrue(albums.adapter.get(0) instanceof AlbumBannerType);
        // The header ids are listed in display order, not in id order, so the rows follow the
        // groups' positions: adapter indexes 1 to 6 carry 3001, 3004, 3005, 3002, 3003 and 3006.
        long[] headers = {3001, 3004, 3005, 3002, 3003, 3006};
        for (int i = 0; i < headers.length; i++) {
            assertEquals(headers[i], ((ListRow) albums.adapter.get(i + 1)).getHeaderItem().getId());
        }
        // Index 7 has no header. It continues the last group and holds only the album left over
        // when that group is cut into rows of four.
        assertNull(((ListRow) albums.adapter.get(7)).getHeaderItem());
        assertEquals(1, ((ListRow) albums.adapter.get(7)).getAdapter().size());
        assertTrue(albums.adapter.get(8) instanceof ToBottomType);
        // Index 4 is group 3002, and its first album is flagged as audio. Index 5, group 3003,
        // starts with an album flagged as IP.
        assertTrue(((AlbumGroup.AlbumEntity) ((ListRow) albums.adapter.get(4)).getAdapter().get(0)).isAudio());
        assertTrue(((AlbumGroup.AlbumEntity) ((ListRow) albums.adapter.get(5)).getAdapter().get(0)).isIp());

        // Row 4 is group 3002, so the sortID checked below should equal that row's header id.
        AlbumTestSupport.row(albums.mVerticalGridView, 4).getHeaderViewHolder().view.findViewById(R.id.tv_more).performClick();
        Intent sort = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumSortActivity.class.getName(), sort.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(3002L, sort.getLongExtra("sortID", 0));
    }
}
