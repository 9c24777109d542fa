/*
 * Sets up a RecyclerView in one call. Each setup method installs a linear or grid layout manager,
 * attaches the adapter, and then registers GlideOnScrollListener with the given lifecycle owner.
 * The short forms default to a vertical, non-reversed layout. addDecoration only forwards to
 * addItemDecoration.
 */
package app.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovel.common.utils.GlideOnScrollListener;

import androidx.lifecycle.LifecycleOwner;

public class RecyclerViewHelper {

    // ---------- LinearLayout ----------
    public static void setupLinearLayout(LifecycleOwner owner, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Gives a vertical, non-reversed list. The parameter order differs from the grid form,
        // where adapter comes before spanCount.
        setupLinearLayoutWithOrientation(owner, recyclerView, LinearLayoutManager.VERTICAL, false, adapter);
    }

    /**
     * The layout manager takes the RecyclerView's own context, so callers need not pass one.
     */
    public static void setupLinearLayoutWithOrientation(LifecycleOwner owner, RecyclerView recyclerView, int orientation, boolean reverseLayout, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout)
        );
        recyclerView.setAdapter(adapter);

        GlideOnScrollListener.install(owner, recyclerView);
    }

    // ---------- GridLayout ----------
    public static void setupGridLayout(LifecycleOwner owner, RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount) {
        // GridLayoutManager.VERTICAL is inherited from LinearLayoutManager, so grids default to
        // vertical scrolling with spanCount columns.
        setupGridLayoutWithSpan(owner, recyclerView, adapter, spanCount, GridLayoutManager.VERTICAL, false);
    }

    /**
     * spanCount must be at least 1, since GridLayoutManager rejects smaller values with an
     * exception.
     */
    public static void setupGridLayoutWithSpan(LifecycleOwner owner, RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount, int orientation, boolean reverseLayout) {
        recyclerView.setLayoutManager(
                new GridLayoutManager(recyclerView.getContext(), spanCount, orientation, reverseLayout)
        );
        recyclerView.setAdapter(adapter);

        GlideOnScrollListener.install(owner, recyclerView);
    }

    // ---------- Decoration ----------
    public static void addDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        // Each call appends one more decoration, so calling this repeatedly applies the decoration
        // repeatedly.
        recyclerView.addItemDecoration(decoration);
    }
}
