/*
 * Sends a debounced click on the album-collection menu view to the activity's common onViewClicked
 * handler.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.AlbumCollectionActivity_ViewBinding;

public class AlbumCollectionMenuClickListener extends DebouncingOnClickListener {
    public final AlbumCollectionActivity_ViewBinding binding;
    public final AlbumCollectionActivity activity;

    public AlbumCollectionMenuClickListener(AlbumCollectionActivity_ViewBinding binding, AlbumCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for taps it lets through, so a rapid double tap
     * reaches the handler once.
     */
    @Override
    public void doClick(View v) {
        // The handler is shared, so it has to branch on the clicked view to know this came from
        // the menu view.
        activity.onViewClicked(v);
    }
}
