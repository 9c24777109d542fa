/*
 * Forwards clicks on the audio player's play action to AudioPlayActivity.onIvActionPlayClicked,
 * with the ButterKnife debouncing base class filtering repeated clicks before doClick runs.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.AudioPlayActivity;
import com.callera.tvthumb.activity.AudioPlayActivity_ViewBinding;

/**
 * 播放操作点击监听
 */
public class ActionPlayClickListener extends DebouncingOnClickListener {

    public final AudioPlayActivity_ViewBinding binding;
    public final AudioPlayActivity activity;

    public ActionPlayClickListener(AudioPlayActivity_ViewBinding activityViewBinding, AudioPlayActivity target) {
        binding = activityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on, so the activity decides on its own what play or pause
        // means.
        activity.onIvActionPlayClicked();
    }
}
