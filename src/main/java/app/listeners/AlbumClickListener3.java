/*
 * Forwards debounced clicks on the album collection screen to
 * AlbumCollectionActivity.onViewClicked, with the same body as the other two Album click
 * listeners.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumCollectionActivity;
import com.callera.tvthumb.activity.AlbumCollectionActivity_ViewBinding;

/**
 * 点击监听
 */
public class AlbumClickListener3 extends DebouncingOnClickListener {
    public final AlbumCollectionActivity_ViewBinding binding;
    public final AlbumCollectionActivity activity;

    public AlbumClickListener3(AlbumCollectionActivity_ViewBinding activityViewBinding, AlbumCollectionActivity target) {
        binding = activityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        // Handing v to the shared handler keeps all album click logic in one activity method.
        activity.onViewClicked(v);
    }
}
