/*
 * A second Butter Knife debounced click listener for the game content screen. It forwards accepted
 * clicks to GameContentFragment.onViewClicked, which distinguishes the views.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.GameContentFragment;
import com.callera.tvthumb.fragment.GameContentFragment_ViewBinding;

public class GameContentClickListener2 extends DebouncingOnClickListener {
    public final GameContentFragment_ViewBinding binding;
    public final GameContentFragment fragment;

    public GameContentClickListener2(GameContentFragment_ViewBinding binding, GameContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class calls this only for clicks that survive its debounce.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
