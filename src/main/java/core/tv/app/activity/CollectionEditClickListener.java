package core.tv.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.ComplexCollectionActivity;
import com.callera.tvthumb.activity.ComplexCollectionActivity_ViewBinding;

/**
 * Edit button of ComplexCollectionActivity: hands the view to the shared onViewClicked, which decides by
 * the clicked view.
 */
public class CollectionEditClickListener extends DebouncingOnClickListener {
    public final ComplexCollectionActivity_ViewBinding binding;
    public final ComplexCollectionActivity activity;

    public CollectionEditClickListener(ComplexCollectionActivity_ViewBinding binding, ComplexCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
