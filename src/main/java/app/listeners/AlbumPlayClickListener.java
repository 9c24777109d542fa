/*
 * Debounced click handler for the album play screen. Each click that passes the debounce goes to
 * the activity's onViewClicked with the clicked view, so the activity can branch on the view. The
 * view binding is stored but never read here.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AlbumPlayActivity_ViewBinding;

/**
 * The same pattern as AlbumPlayClickListener.
 */
public class AlbumPlayClickListener extends DebouncingOnClickListener {
    
    public AlbumPlayClickListener(AlbumPlayActivity_ViewBinding binding,AlbumPlayActivity activity) {
        this.activity=activity;
        this.binding=binding;
    }
    
    public final AlbumPlayActivity_ViewBinding binding;
    
    public final AlbumPlayActivity activity;

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    
}
