/*
 * Forwards a debounced click on the album-collection search view to the activity's single
 * onViewClicked handler.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.AlbumCollectionActivity_ViewBinding;

public class AlbumCollectionSearchClickListener extends DebouncingOnClickListener {
    public final AlbumCollectionActivity_ViewBinding binding;
    public final AlbumCollectionActivity activity;

    public AlbumCollectionSearchClickListener(AlbumCollectionActivity_ViewBinding binding, AlbumCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached through DebouncingOnClickListener, so quick repeated taps on search produce one call
     * here, not several.
     */
    @Override
    public void doClick(View v) {
        // One handler serves all collection buttons; it has to inspect the view it receives to act
        // on search specifically.
        activity.onViewClicked(v);
    }
}
