/*
 * Binds GameHistoryFragment's grid, empty panel and tips text from the inflated root through
 * ButterKnife's Unbinder contract, and clears them on unbind. A missing id or a view of the wrong
 * type makes the lookup fail at once.
 */
package com.callera.tvthumb.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domoko.thumb.R;
import com.selnovel.common.view.focus.FocusRecyclerView;

public class GameHistoryFragment_ViewBinding implements Unbinder {
    public GameHistoryFragment target;

    public GameHistoryFragment_ViewBinding(GameHistoryFragment target, View source) {
        this.target = target;

        target.vGridView = Utils.findRequiredViewAsType(source, R.id.vGridView, "field 'vGridView'", FocusRecyclerView.class);
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        GameHistoryFragment target = this.target;
        // target is nulled on the first call, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vGridView = null;
        target.llEmpty = null;
        target.tvTips = null;
    }
}
