package core.tv.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callera.tvthumb.activity.ComplexCollectionActivity;
import com.callera.tvthumb.activity.ComplexCollectionActivity_ViewBinding;

/**
 * Music tab of ComplexCollectionActivity: hands the view to the shared onViewClicked, which decides by
 * the clicked view.
 */
public class CollectionTabMusicClickListener extends DebouncingOnClickListener {
    public final ComplexCollectionActivity_ViewBinding binding;
    public final ComplexCollectionActivity activity;

    public CollectionTabMusicClickListener(ComplexCollectionActivity_ViewBinding binding, ComplexCollectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
