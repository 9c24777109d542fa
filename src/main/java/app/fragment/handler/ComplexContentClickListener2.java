/*
 * Butter Knife debounced click listener for a second view of the complex content screen. Each
 * accepted click is passed to ComplexContentFragment.onViewClicked, which tells the views apart.
 */
package app.fragment.handler;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.fragment.ComplexContentFragment;
import com.callera.tvthumb.fragment.ComplexContentFragment_ViewBinding;

public class ComplexContentClickListener2 extends DebouncingOnClickListener {
    public final ComplexContentFragment_ViewBinding binding;
    public final ComplexContentFragment fragment;

    public ComplexContentClickListener2(ComplexContentFragment_ViewBinding binding, ComplexContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Invoked by the debouncing base only for clicks that pass its repeat filter.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
