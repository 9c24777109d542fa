/*
 * Turns AppBarLayout vertical offsets into EXPANDED, COLLAPSED or IDLE, and calls the abstract
 * onStateChanged only when that differs from the stored state field, which is then updated.
 * Because the field starts as IDLE, a first mid-way offset reports nothing.
 */
package app.recycler.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Tested before the range, so a bar whose scroll range is 0 reads as EXPANDED.
        if(verticalOffset == 0){
            if(state!=AppBarState.EXPANDED){
                onStateChanged(appBarLayout,AppBarState.EXPANDED);
            }
            state = AppBarState.EXPANDED;
        }
        else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //折叠状态
            if(state!=AppBarState.COLLAPSED){
                onStateChanged(appBarLayout,AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        }
        else {
            //中间状态
            if(state!=AppBarState.IDLE){
                // With a scroll range of 300, an offset of -150 lands here, while -300 or beyond
                // goes to COLLAPSED.
                onStateChanged(appBarLayout,AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    public enum AppBarState{
        //展开
        EXPANDED,
        //关闭
        COLLAPSED,
        //中间值
        IDLE;
    }
}
