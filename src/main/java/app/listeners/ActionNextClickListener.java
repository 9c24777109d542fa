/*
 * Forwards clicks on the audio player's next-track action to
 * AudioPlayActivity.onIvActionNextClicked, with the ButterKnife debouncing base class filtering
 * repeated clicks before doClick runs.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity_ViewBinding;

/**
 * 下一首操作点击监听
 */
public class ActionNextClickListener extends DebouncingOnClickListener {
    public final AudioPlayActivity_ViewBinding binding;
    public final AudioPlayActivity activity;

    public ActionNextClickListener(AudioPlayActivity_ViewBinding activityViewBinding, AudioPlayActivity target) {
        binding = activityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        // Moving to the next track is left to the activity, and this listener never touches
        // playback state itself.
        activity.onIvActionNextClicked();
    }
}
