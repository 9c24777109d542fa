/*
 * Sends a debounced click on the search screen's search view to SearchAlbumActivity's
 * onViewClicked handler.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.SearchAlbumActivity;
import com.callera.tvthumb.activity.SearchAlbumActivity_ViewBinding;

public class SearchAlbumSearchClickListener extends DebouncingOnClickListener {
    public final SearchAlbumActivity_ViewBinding binding;
    public final SearchAlbumActivity activity;

    public SearchAlbumSearchClickListener(SearchAlbumActivity_ViewBinding binding, SearchAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's debounce sits in front, so repeated quick presses start one search call here,
     * not several.
     */
    @Override
    public void doClick(View v) {
        // The same handler serves the back view, so it has to tell the two apart by the view
        // passed.
        activity.onViewClicked(v);
    }
}
