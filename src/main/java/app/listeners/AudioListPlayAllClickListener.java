/*
 * Debounced click handler for the play-all control on the audio list screen. Each click that
 * passes the debounce calls onIvPlayAllClicked on the activity; the binding is held but not read.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AudioListActivity;
import com.callera.tvthumb.activity.AudioListActivity_ViewBinding;

public class AudioListPlayAllClickListener extends DebouncingOnClickListener {
    
    public AudioListPlayAllClickListener(AudioListActivity_ViewBinding binding,AudioListActivity activity) {
        this.activity=activity;
        this.binding=binding;
    }
    
    public final AudioListActivity_ViewBinding binding;
    
    public final AudioListActivity activity;

    @Override
    public void doClick(View view) {
        activity.onIvPlayAllClicked();
    }
    
}
