/*
 * Debounced click handler for album play views. Each click that gets through
 * DebouncingOnClickListener is forwarded to the activity's onViewClicked together with the view.
 * The stored binding is kept but never read.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.activity.AlbumPlayActivity_ViewBinding;

public class AlbumPlayViewClickListener extends DebouncingOnClickListener {
    
    public AlbumPlayViewClickListener(AlbumPlayActivity_ViewBinding binding,AlbumPlayActivity activity) {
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
