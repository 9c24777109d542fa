package fragment;

import e.e.a.b.H;

import java.util.List;

/**
 * 将权限请求结果转发给fragment
 *
 */
class PermissionCallback implements H.a_2 {
    private final LazyFragment lazyFragment;

    public PermissionCallback(LazyFragment lazyFragment) {
        this.lazyFragment = lazyFragment;
    }

    @Override
    public void a(List<String> approved, List<String> denied) {
        lazyFragment.onPermissionResult(approved, denied);
    }

    @Override
    public void a(List<String> denied) {
          lazyFragment.onPermissionDenied(denied);
    }
}
