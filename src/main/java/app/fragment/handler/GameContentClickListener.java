/*
 * Butter Knife debounced click listener for the game content screen. Each click that passes the
 * debounce goes to GameContentFragment.onViewClicked, which picks the action from the view.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.GameContentFragment;
import com.callera.tvthumb.fragment.GameContentFragment_ViewBinding;

public class GameContentClickListener extends DebouncingOnClickListener {
    public final GameContentFragment_ViewBinding binding;
    public final GameContentFragment fragment;

    public GameContentClickListener(GameContentFragment_ViewBinding binding, GameContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached only through the debouncing base, which filters rapid repeat clicks.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
