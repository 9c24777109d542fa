/*
 * Lists feedback questions, each shown as a title with a checkbox, and keeps every
 * FeedBackEntity's checked flag in step with its checkbox. Ticking a box writes straight into the
 * item through setChecked, so the adapter's data holds the user's choices.
 */
package app.setting;

import android.widget.CheckBox;

import com.callera.tvthumb.bean.resp.game.FeedBackEntity;
import com.selnovel.common.api.RxObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;

public class HelpCenterFeedbackAdapter extends BaseQuickAdapter<FeedBackEntity, BaseViewHolder> {

    public final RxObserver<?> listener;

    public HelpCenterFeedbackAdapter(RxObserver<?> listener, int layoutResId) {
        super(layoutResId);
        this.listener = listener;
    }

    /**
     * The checkbox listener is cleared before setChecked and attached again afterwards. If a
     * recycled cell kept the old listener, setChecked would fire it and write the new item's state
     * into the previous item.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, FeedBackEntity item) {
        baseViewHolder.setText(R.id.tv_question, item.getTitle());
        ((CheckBox) baseViewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        ((CheckBox) baseViewHolder.getView(R.id.checkbox)).setChecked(item.isChecked());
        ((CheckBox) baseViewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener((buttonView, status) -> item.setChecked(status));
    }
}
