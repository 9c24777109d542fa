// Stand-in for the AnyLayer library (per.goweii.anylayer), not served by the registry: the base
// layer with its listeners. show() creates the child view on first use, wires the click ids, runs
// the data binders and the show listeners; dismiss() removes it and runs the dismiss listeners.
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    /**
     * Click on one of the registered view ids of the layer.
     */
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    /**
     * onShowing runs when the layer is put on screen, onShown once it has been laid out.
     */
    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    /**
     * onShow runs when the layer is attached, onDismiss after it has been removed.
     */
    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    /**
     * Fills the child view each time the layer is shown.
     */
    public interface DataBinder {
        void bindData(Layer layer);
    }

    private final List<DataBinder> mDataBinders = new ArrayList<>();
    private final List<OnShowListener> mOnShowListeners = new ArrayList<>();
    private final List<OnVisibleChangeListener> mOnVisibleChangeListeners = new ArrayList<>();
    private final List<ClickBinding> mClickBindings = new ArrayList<>();

    private View mChild;
    private boolean mShow;
    private int mShowCount;

    /**
     * Builds the view tree of the layer (container holding the child) and returns the child.
     */
    protected abstract View onCreateChild();

    /**
     * The full-screen view that holds the child.
     */
    public abstract ViewGroup getContainer();

    /**
     * Puts the container on screen.
     */
    protected abstract void onAttach();

    /**
     * Takes the container off screen.
     */
    protected abstract void onDetach();

    protected void addDataBinder(DataBinder dataBinder) {
        mDataBinders.add(dataBinder);
    }

    protected void addOnShowListener(OnShowListener listener) {
        mOnShowListeners.add(listener);
    }

    protected void addOnVisibleChangeListener(OnVisibleChangeListener listener) {
        mOnVisibleChangeListeners.add(listener);
    }

    protected void addClick(OnClickListener listener, boolean dismiss, int... viewIds) {
        ClickBinding binding = new ClickBinding(listener, dismiss, viewIds);
        mClickBindings.add(binding);
        if (mChild != null) {
            bindClick(binding);
        }
    }

    public void show() {
        if (mShow) {
            return;
        }
        if (mChild == null) {
            mChild = onCreateChild();
            for (ClickBinding binding : mClickBindings) {
                bindClick(binding);
            }
        }
        mShow = true;
        final int showCount = ++mShowCount;
        onAttach();
        for (DataBinder dataBinder : new ArrayList<>(mDataBinders)) {
            dataBinder.bindData(this);
        }
        for (OnVisibleChangeListener listener : new ArrayList<>(mOnVisibleChangeListeners)) {
            listener.onShow(this);
        }
        if (!mShow) {
            return;
        }
        for (OnShowListener listener : new ArrayList<>(mOnShowListeners)) {
            listener.onShowing(this);
        }
        getContainer().post(() -> {
            if (mShow && showCount == mShowCount) {
                for (OnShowListener listener : new ArrayList<>(mOnShowListeners)) {
                    listener.onShown(this);
                }
            }
        });
    }

    public void dismiss() {
        if (!mShow) {
            return;
        }
        mShow = false;
        onDetach();
        for (OnVisibleChangeListener listener : new ArrayList<>(mOnVisibleChangeListeners)) {
            listener.onDismiss(this);
        }
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * The content view inflated from the layout; null before the first show().
     */
    public View getChild() {
        return mChild;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        if (mChild == null) {
            return null;
        }
        return (V) mChild.findViewById(id);
    }

    private void bindClick(ClickBinding binding) {
        for (int id : binding.viewIds) {
            View view = mChild.findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (binding.listener != null) {
                    binding.listener.onClick(this, v);
                }
                if (binding.dismiss) {
                    dismiss();
                }
            });
        }
    }

    private static final class ClickBinding {
        final OnClickListener listener;
        final boolean dismiss;
        final int[] viewIds;

        ClickBinding(OnClickListener listener, boolean dismiss, int[] viewIds) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.viewIds = viewIds;
        }
    }
}
