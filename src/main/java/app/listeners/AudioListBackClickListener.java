/*
 * Debounced click handler for the back control on the audio list screen. Each click that passes
 * the debounce calls onIvBackClicked on the activity; the binding is kept but unused.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AudioListActivity;
import com.callera.tvthumb.activity.AudioListActivity_ViewBinding;

public class AudioListBackClickListener extends DebouncingOnClickListener {
    
    public AudioListBackClickListener(AudioListActivity_ViewBinding binding,AudioListActivity activity) {
        this.activity=activity;
        this.binding=binding;
    }
    
    public final AudioListActivity_ViewBinding binding;
    
    public final AudioListActivity activity;

    @Override
    public void doClick(View view) {
        activity.onIvBackClicked();
    }
    
}
