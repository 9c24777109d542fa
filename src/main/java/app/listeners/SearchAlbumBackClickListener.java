/*
 * Routes a debounced click on the search screen's back view to SearchAlbumActivity's shared
 * onViewClicked handler.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.SearchAlbumActivity;
import com.callera.tvthumb.activity.SearchAlbumActivity_ViewBinding;

public class SearchAlbumBackClickListener extends DebouncingOnClickListener {
    public final SearchAlbumActivity_ViewBinding binding;
    public final SearchAlbumActivity activity;

    public SearchAlbumBackClickListener(SearchAlbumActivity_ViewBinding binding, SearchAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks that DebouncingOnClickListener lets through, so a fast double tap on
     * back is handled once.
     */
    @Override
    public void doClick(View v) {
        // The handler is shared with the search button, so it branches on the view received.
        activity.onViewClicked(v);
    }
}
