/*
 * Forwards debounced clicks on the search screen to ComplexSearchActivity.onViewClicked, with the
 * same body as ComplexSearchClickListener and ComplexSearchClickListener3.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.ComplexSearchActivity;
import com.callera.tvthumb.activity.ComplexSearchActivity_ViewBinding;

public class ComplexSearchClickListener2 extends DebouncingOnClickListener {
    public final ComplexSearchActivity_ViewBinding binding;
    public final ComplexSearchActivity activity;

    public ComplexSearchClickListener2(ComplexSearchActivity_ViewBinding activityViewBinding, ComplexSearchActivity target) {
        binding = activityViewBinding;
        activity = target;
    }

    @Override
    public void doClick(View v) {
        // The view is passed unchanged, so the activity decides the action from the view that
        // fired.
        activity.onViewClicked(v);
    }
}
