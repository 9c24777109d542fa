/*
 * Lazy-loading fragment base on top of BaseFragment. It wraps the layout in a Gloading holder,
 * restores state from its arguments, requests permissions and decides when onDataReady runs.
 * Visibility depends on two flags: isViewCreated, set in onActivityCreated, and isUIVisible, set
 * by setUserVisibleHint or onHiddenChanged, and both must be true before onRealVisibleToUser
 * fires. With lazy loading off, data loads in onActivityCreated; with it on, tryLazyLoad waits
 * until the fragment is really visible and loads once, guarded by lazyLoaded. State survives view
 * destruction by storing onSaveState's bundle in the fragment arguments under stateKey.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.contract.EventListener;
import app.contract.StateObserver;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.PermissionDialogHelper;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒加载fragment
 *
 */
public abstract class LazyFragment<P extends EventListener> extends BaseFragment<P> implements StateObserver {

    /**
     * Per-instance log tag made of the runtime class name plus the identity hash, so two instances
     * of the same fragment give log lines that can be told apart.
     */
    public final String tag = className + "-Life-" + hashCode();
    private final String dataKey ="save_data_key" ;
    /**
     * Key of the saved-state bundle inside getArguments(); saveState writes it, and
     * restoreSavedState and initData read it back.
     */
    private String stateKey  ="save_state_key" ;
    /**
     * Latest state bundle, either built by createSavedState or read from the arguments; may be
     * null.
     */
    private Bundle savedState;
    private boolean isViewCreated;
    private boolean isUIVisible;
    protected FragmentActivity activity;
    private boolean adjustSoftInput = true;
    /**
     * True until the first onRealVisibleToUser call, which receives it and then clears it.
     */
    private boolean firstVisible = true;
    protected Gloading.Holder viewHolder;
    private Handler handler;
    /**
     * Copied from isLazyLoad() in onAttach; false means data loads immediately in
     * onActivityCreated.
     */
    private boolean lazyLoad = false;
    /**
     * Set once initData has run through onActivityCreated or tryLazyLoad, so tryLazyLoad never
     * loads a second time.
     */
    private boolean lazyLoaded;

    public LazyFragment() {

    }

    protected String[] getPermissions(){
        return new String[]{};
    }

    /**
     * An empty or null permission list goes straight to onPermissionDenied with an empty list,
     * synchronously, so a subclass with no permissions still hears back at once; otherwise results
     * arrive later through PermissionCallback, with rationale shown through
     * PermissionDialogHelper.
     */
    private void requestPermissions() {
        String[] permissions = getPermissions();
        if (permissions == null || permissions.length == 0) {
            onPermissionDenied(new ArrayList<>());
            return;
        }
        PermissionUtils request = PermissionUtils.permission(permissions);
        request.callback(new PermissionCallback(this));
        request.rationale(PermissionDialogHelper::showPermissionTip);
        request.request();
    }

    /**
     * 权限结果回调
     * @param approved 通过的权限列表
     * @param denied 拒绝的权限列表
     */
    protected void onPermissionResult(List<String> approved,List<String> denied){

    }

    /**
     * 单列表的权限回调，无需申请权限时以空列表调用
     * @param denied 权限列表
     */
    protected void onPermissionDenied(List<String> denied){

    }

    @Override
    public void onSaveState(Bundle saveBundle) {
        Logger.info(tag,"onSaveState: ~~~保存数据");
    }

    /**
     * set soft input state of the activity to hidden
     */
    protected void setAdjustResize() {
        // Any exception from the window call is caught and printed, so a failure here never stops
        // onActivityCreated.
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isStatusBarOpen() {
        return ClickUtils.isFastClick();
    }

    public boolean isAdjustSoftInput() {
        return adjustSoftInput;
    }

    /**
     * isUIVisible starts false, so a fragment that never receives setUserVisibleHint or
     * onHiddenChanged never counts as really visible.
     */
    public boolean isRealVisibleToUser() {
        Logger.verbose(tag,"isRealVisibleToUser~~~~~isViewCreated:"+isViewCreated+" isUIVisible:"+isUIVisible+" isRealVisibleToUser:"+(isViewCreated && isUIVisible));
        return isViewCreated && isUIVisible;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The superclass call binds ButterKnife views to getView(), which is the Gloading wrapper
        // returned by onCreateView.
        super.onActivityCreated(savedInstanceState);
        Logger.info(tag, "onActivityCreated: ~~~savedInstanceState: " + savedInstanceState);
        // set softInput Mode of activity
        if (isAdjustSoftInput()) {
            setAdjustResize();
        }
        // 恢复保存的状态，没有时视为首次启动
        boolean restored = restoreSavedState();
        if (!restored){
            onFirstTimeLaunched();
        }
        // Must be set before the visibility check below; a hint that arrived before the view
        // existed was only recorded in isUIVisible and is acted on here.
        isViewCreated = true;
        // 视图初始化
        setListeners(getView());
        // setListeners runs before initView, and both receive the Gloading wrapper rather than the
        // inflated layout itself.
        initView(getView());
        // Runs on every onActivityCreated, after the views are set up.
        requestPermissions();
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
        }

        // The non-lazy path loads at once and sets lazyLoaded so later visibility changes do not
        // load again; the lazy path loads only if the fragment is already really visible,
        // otherwise a later setUserVisibleHint(true) triggers it.
        if(lazyLoad){
            Logger.debug(tag,"已开启懒加载。。。");
            tryLazyLoad();
        }else {
            Logger.debug(tag,"未开启懒加载。。。");
            initData();
            lazyLoaded = true;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context is not a FragmentActivity.
        activity = (FragmentActivity) context;
        // isLazyLoad returns this same field, which starts false, so lazy loading is on only when
        // a subclass overrides isLazyLoad to return true.
        lazyLoad = isLazyLoad();
        Logger.info(tag, "onAttach: context~~~~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.info(tag, "onCreate: ~~~~~");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(tag, "onCreateView: ~~~~~");
        // The Gloading wrapper, not the inflated layout, becomes the fragment's root view, and its
        // retry action reruns initData through DataLoadTask.
        View view = inflater.inflate(getLayoutId(), container, false);
        Gloading.Holder viewHolder = Gloading.getDefault().wrap(view);
        viewHolder.withRetry(new DataLoadTask(this));
        this.viewHolder = viewHolder;
        return  this.viewHolder.getWrapper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.warn(tag, "onDestroy: ~~~");
        // removeCallbacksAndMessages(null) drops every pending callback and message of the handler
        // before it is released.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(tag, "onDestroyView: ~~~");
        // Capturing state here lets a view rebuilt from the back stack restore it from the
        // arguments in onActivityCreated.
        saveState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.warn(tag, "onDetach: ~~~");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.warn(tag, String.format("onHiddenChanged:~~~ %s", hidden ? "不可见" : "可见"));
        // Hide and show transactions feed the same visibility path as a pager hint: hidden maps to
        // false, shown to true.
        this.setUserVisibleHint(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.warn(tag, "onPause: ~~~~~~");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.warn(tag, "onResume: ~~~~");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(tag, "onSaveInstanceState: ~~~outState:" + outState);
        // This can arrive after onDestroyView; saveState then finds no view and stores the bundle
        // captured earlier.
        saveState();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.warn(tag, "onStart: ~~~~~");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.warn(tag, "onStop: ~~~~~~~");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.info(tag, "onViewCreated: ~~~~~~");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Example: onDestroyView runs with a live view, so onSaveState fills a new bundle that is
     * stored in the arguments; a later onSaveInstanceState finds getView() null, skips the rebuild
     * and stores that same bundle again.
     */
    private void saveState() {
        // 摧毁视图时，返回空视图的bundle
        if (getView() != null){
            savedState = createSavedState();
        }
        // .bundle可能为空，此时执行sava会导致数据丢失
        if (savedState != null){
            Bundle bundle = getArguments();
            // Arguments are created on demand so the state bundle has somewhere to live.
            if (bundle == null){
                bundle = new Bundle();
                setArguments(bundle);
            }
            bundle.putBundle(stateKey,savedState);
        }
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public void onFirstTimeLaunched() {
        Logger.info(tag,"onFirstTimeLaunched: ~~~");
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        Logger.info(tag, "onRestoreState: ~~~~");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers may call this before the view exists; isViewCreated is then false, so only
        // isUIVisible is recorded.
        super.setUserVisibleHint(isVisibleToUser);
        this.isUIVisible = isVisibleToUser;
        Logger.warn(tag, "setUserVisibleHint~~~~~isVisibleToUser: " + isVisibleToUser + " isViewCreated:" + isViewCreated + " isRealVisibleToUser:" + isRealVisibleToUser());
        // onRealVisibleToUser fires on every true hint while the view exists, with firstTime true
        // only once; tryLazyLoad itself guards against loading twice.
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
            if (lazyLoad) {
                tryLazyLoad();
            }
        }
    }

    /**
     * fragment对用户真正可见的变化时回调
     *
     * @param firstTime 是否是第一次可见
     */
    protected void onRealVisibleToUser(boolean firstTime) {
        Logger.warn(tag, "onRealVisibleToUser:～～～～～firstVisible:" + firstTime);
    }

    /**
     * Runs onDataReady()
     */
    static void runInitData(LazyFragment f) {
        // Gives DataLoadTask in this package access to the private initData, so a Gloading retry
        // calls onDataReady again even after lazyLoaded is set.
        f.initData();
    }
    //初始化数据的
    private void initData() {

        // Re-reads the state bundle from the arguments; when the arguments are null, the previous
        // savedState field is reused.
        Bundle bundle = getArguments();
        if (bundle != null){
            savedState = bundle.getBundle(stateKey);
        }
         // onDataReady never receives null: with no saved state it gets a fresh empty Bundle.
         onDataReady(savedState != null ? savedState :new Bundle());
    }

    private void applySavedState() {
        if (this.savedState != null) {
            this.onRestoreState(savedState);
        }
    }

    /**
     * Tries to restore from the specified savedState and then,
     * if savedState is found, applies it.
     * @return {@code true} if a savedState is found.
     */
    private boolean restoreSavedState() {
        // Example: on a first launch there is no bundle under stateKey, so this returns false and
        // onFirstTimeLaunched runs; after onDestroyView stored a bundle, a rebuilt view finds it,
        // onRestoreState runs and this returns true.
        Bundle arg = this.getArguments();
        if (arg == null){
            arg = new Bundle();
            setArguments(arg);
        }
        savedState = arg.getBundle(stateKey);
        if (savedState != null) {
            applySavedState();
            return true;
        }
        return false;
    }
    private Bundle createSavedState() {
        // A fresh bundle every time, filled by the onSaveState hook.
        Bundle bundle = new Bundle();
        this.onSaveState(bundle);
        return bundle;
    }

    /**
     * fragment真正可见且尚未加载时执行数据初始化
     */
    private void tryLazyLoad() {
        if (isRealVisibleToUser() && !lazyLoaded) {
            Logger.warn(tag, "onLazyLoad: 开始懒加载。。。");
            initData();
            lazyLoaded = true;

        }
    }

    /* 方法覆写 */

    /**
     * 初始化数据和获取传递来的参数
     */
    protected abstract void onDataReady(Bundle saveInstanceState);

    /**
     * Returns LayoutId of the Fragment view
     *
     * @return layoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化View和点击事件
     */
    protected abstract void setListeners(View rootView);

    /**
     * 初始化view
     *
     * @param rootView ..
     */
    protected abstract void initView(View rootView);

    /* end */

    /**
     * 完成当前Fragment所对应的Activity
     */
    public void finishActivity() {
        // getActivity() is null once the fragment is detached, and finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
