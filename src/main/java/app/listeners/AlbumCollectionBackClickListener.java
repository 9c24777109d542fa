/*
 * Hands a debounced click from an album-collection view to the activity's shared onViewClicked
 * handler, keeping the view binding beside the activity reference.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.AlbumCollectionActivity_ViewBinding;

public class AlbumCollectionBackClickListener extends DebouncingOnClickListener {
    public final AlbumCollectionActivity_ViewBinding binding;
    public final AlbumCollectionActivity activity;

    public AlbumCollectionBackClickListener(AlbumCollectionActivity_ViewBinding binding, AlbumCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * doClick is the hook DebouncingOnClickListener calls, so a repeat tap that arrives before its
     * reset is dropped.
     */
    @Override
    public void doClick(View v) {
        // Several album-collection listeners call this same handler, so the activity tells the
        // buttons apart by the view passed in.
        activity.onViewClicked(v);
    }
}
