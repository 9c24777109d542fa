/*
 * Butter Knife debounced click listener that sends each accepted click to
 * ComplexContentFragment.onViewClicked. The fragment chooses the action from the clicked view.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.ComplexContentFragment;
import com.callera.tvthumb.fragment.ComplexContentFragment_ViewBinding;

public class ComplexContentClickListener extends DebouncingOnClickListener {
    public final ComplexContentFragment_ViewBinding binding;
    public final ComplexContentFragment fragment;

    public ComplexContentClickListener(ComplexContentFragment_ViewBinding binding, ComplexContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base calls this only for clicks it lets through, filtering rapid repeats.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
