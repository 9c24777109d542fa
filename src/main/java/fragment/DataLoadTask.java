/*
 * Runnable that calls the given LazyFragment's private data initialization through
 * LazyFragment.runInitData, and serves as the Gloading retry action.
 */
package fragment;

/**
 * 执行fragment数据初始化的任务
 *
 */
class DataLoadTask implements Runnable {
    private final LazyFragment lazyFragment;

    DataLoadTask(LazyFragment lazyFragment) {
        this.lazyFragment = lazyFragment;
    }

    @Override
    public void run() {
        LazyFragment.runInitData(lazyFragment);
    }
}
