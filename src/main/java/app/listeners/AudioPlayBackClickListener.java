/*
 * Debounced click handler for the back control on the audio play screen. Each click that passes
 * the debounce calls onIvBackClicked on the activity; the binding is not read.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity_ViewBinding;

public class AudioPlayBackClickListener extends DebouncingOnClickListener {
    
    public AudioPlayBackClickListener(AudioPlayActivity_ViewBinding binding,AudioPlayActivity activity) {
        this.activity=activity;
        this.binding=binding;
    }
    
    public final AudioPlayActivity_ViewBinding binding;
    
    public final AudioPlayActivity activity;

    @Override
    public void doClick(View view) {
        activity.onIvBackClicked();
    }
    
}
