/*
 * Routes PermissionUtils.FullCallback results into a LazyFragment: onDenied hands both lists to
 * onPermissionResult, and onGranted hands its single list to onPermissionDenied.
 */
package fragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * 将权限请求结果转发给fragment
 *
 */
class PermissionCallback implements PermissionUtils.FullCallback {
    private final LazyFragment lazyFragment;

    public PermissionCallback(LazyFragment lazyFragment) {
        this.lazyFragment = lazyFragment;
    }

    @Override
    public void onDenied(List<String> approved, List<String> denied) {
        lazyFragment.onPermissionResult(approved, denied);
    }

    @Override
    public void onGranted(List<String> denied) {
          lazyFragment.onPermissionDenied(denied);
    }
}
