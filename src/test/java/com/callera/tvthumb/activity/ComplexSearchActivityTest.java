/*
 * Reaches ComplexSearchActivity by clicking the search icon on the recommended tab's
 * ComplexContentFragment. Searches go through the edit text, using either the search button or the
 * keyboard's search action. The pager then moves to the page with the matches: games at 0, music
 * at 2. Results are read from SearchGameFragment, SearchVideoFragment and SearchAlbumFragment.
 * Kept searches appear newest first in the history row. StandInServer's request count for the
 * search endpoint shows whether a request was sent.
 */
package com.callera.tvthumb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.callera.tvthumb.StandIn;
import com.callera.tvthumb.bean.SearchHistory;
import com.callera.tvthumb.bean.resp.video.AlbumDetails;
import com.callera.tvthumb.fragment.ComplexContentFragment;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.db.HistoryHelper;
import app.search.SearchAlbumFragment;
import app.search.SearchGameFragment;
import app.search.SearchVideoFragment;
import standin.StandInServer;

/**
 * Search of games, videos and music from the recommended tab, with its history row.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexSearchActivityTest {

    private ComplexSearchActivity screen;

    @Before
    public void setUp() {
        Screens.start();
        TVMainActivity main = Screens.mainScreen();
        View search = Screens.fragment(main, ComplexContentFragment.class).getView().findViewById(R.id.iv_search);
        screen = Screens.open(main, search, ComplexSearchActivity.class);
    }

    /**
     * Sets the text and then clicks ivSearch, the same two steps a user takes.
     */
    private void search(String text) {
        screen.editSearch.setText(text);
        StandIn.click(screen.ivSearch);
    }

    /**
     * Reads the history adapter's entries in display order, which the assertions expect to be
     * newest first.
     */
    private List<String> history() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < screen.historyAdapter.size(); i++) {
            list.add(((SearchHistory) screen.historyAdapter.get(i)).getContent());
        }
        return list;
    }

    /**
     * Collects the titles of every album in the video fragment's adapter; with no search or no
     * match it holds all videos, two in this data.
     */
    private List<String> videoTitles() {
        List<String> titles = new ArrayList<>();
        for (Object o : Screens.fragment(screen, SearchVideoFragment.class).adapter.getData()) {
            titles.add(((AlbumDetails) o).title);
        }
        return titles;
    }

    @Test
    public void searchShowsTheMatchesKeepsTheTextAndAHistoryClickSearchesAgain() {
        search("Songs");
        StandIn.waitUntil("the music page", () -> screen.viewPager.getCurrentItem() == 2);
        SearchAlbumFragment music = Screens.fragment(screen, SearchAlbumFragment.class);
        assertEquals(1, music.adapter.getData().size());
        TextView name = (TextView) Screens.row(music.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_type_four_name);
        assertEquals("Night Songs", name.getText().toString());
        // Only searches that are actually run are kept, and the row becomes visible once it has an
        // entry.
        StandIn.waitUntil("the history row", () -> history().equals(List.of("Songs")));
        assertEquals(View.VISIBLE, screen.llSearchHistory.getVisibility());

        search("Star");
        StandIn.waitUntil("the game page", () -> screen.viewPager.getCurrentItem() == 0);
        assertEquals(1, Screens.fragment(screen, SearchGameFragment.class).adapter.getData().size());
        // The newer search comes first: Star, then Songs.
        StandIn.waitUntil("the history row", () -> history().equals(List.of("Star", "Songs")));

        // Clicking history row 1 (Songs) refills the text and sends one more request, yet adds no
        // duplicate and leaves the order as it was.
        int searches = StandInServer.requestCount("/lvyou-ssm01/youyou/youy_search");
        StandIn.click(Screens.row(screen.horizontalGridView, 1));
        assertEquals("Songs", screen.editSearch.getText().toString());
        StandIn.waitUntil("the music page", () -> screen.viewPager.getCurrentItem() == 2);
        assertEquals(searches + 1, StandInServer.requestCount("/lvyou-ssm01/youyou/youy_search"));
        assertEquals(List.of("Star", "Songs"), history());
    }

    @Test
    public void theKeyboardsSearchKeySearchesAndAFoundGameShowsTheFoundTag() {
        screen.editSearch.setText("Star");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; a found game
        // swaps the tag image to R.drawable.wntj.
        screen.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil("the found tag", () -> shadowOf(screen.ivSearchTag.getDrawable()).getCreatedFromResId() == R.drawable.wntj);
        assertEquals(1, Screens.fragment(screen, SearchGameFragment.class).adapter.getData().size());
        assertEquals(0, screen.viewPager.getCurrentItem());
    }

    @Test
    public void emptyTextShowsEverythingAndIsNotKept() {
        StandIn.waitUntil("all videos", () -> videoTitles().size() == 2);
        // Whitespace-only text counts as empty: no request is sent, nothing is kept, and the video
        // list keeps all items with the tips hidden.
        search("   ");
        StandIn.waitUntil("the click", () -> true);
        assertEquals(2, videoTitles().size());
        assertEquals(View.GONE, screen.tvEmptyTips.getVisibility());
        assertTrue(HistoryHelper.getSearchHistories(10).isEmpty());
        assertEquals(0, StandInServer.requestCount("/lvyou-ssm01/youyou/youy_search"));
    }

    @Test
    public void noMatchShowsTheTipsAndEverything() {
        StandIn.waitUntil("all videos", () -> videoTitles().size() == 2);
        // With no match, the tips show, the video list falls back to every video, and no value in
        // foundMap is true.
        search("Dragon");
        StandIn.waitUntil("the tips", () -> screen.tvEmptyTips.getVisibility() == View.VISIBLE);
        assertEquals(2, videoTitles().size());
        assertFalse(screen.foundMap.containsValue(true));
    }

    @Test
    public void clearHistoryEmptiesAndHidesTheRow() {
        search("Fox");
        search("Star");
        StandIn.waitUntil("the history row", () -> history().size() == 2);
        // Clearing empties the adapter and the stored histories, and also takes the row out of the
        // app bar layout, so indexOfChild returns -1.
        StandIn.click(screen.ivClearHistory);
        StandIn.waitUntil("the empty row", () -> history().isEmpty());
        assertEquals(View.GONE, screen.llSearchHistory.getVisibility());
        assertEquals(-1, screen.appBarLayout.indexOfChild(screen.llSearchHistory));
        assertTrue(HistoryHelper.getSearchHistories(10).isEmpty());
    }
}
