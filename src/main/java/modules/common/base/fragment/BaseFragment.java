package modules.common.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.contract.EventListener;
import app.util.ClickUtils;

/**
 * Base fragment of the game history/collect and parent setting pages. It extends the project's
 * fragment.BaseFragment (ButterKnife binding), so hosts can hold these pages and the LazyFragment
 * ones as one type. After the views are bound it calls initView, initListener, then initData.
 */
public abstract class BaseFragment extends fragment.BaseFragment<EventListener> {

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    protected FragmentActivity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        initView(rootView);
        initListener(rootView);
        initData(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Closes the page: finishes the host activity.
     */
    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * True for a click that follows the previous one too quickly.
     */
    protected boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initListener(View rootView);

    public abstract void initData(Bundle savedInstanceState);
}
