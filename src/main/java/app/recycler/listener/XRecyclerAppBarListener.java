/*
 * Links an AppBarLayout to an XRecyclerView: each time AppBarStateListener detects a new expanded,
 * collapsed or in-between state, that state is passed to XRecyclerView.a together with the stored
 * view.
 */
package app.recycler.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XRecyclerAppBarListener extends AppBarStateListener {

    public final XRecyclerView recyclerView;

    public XRecyclerAppBarListener(XRecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        XRecyclerView.a(recyclerView,state);
    }
}
