package com.selnovel.common.adapter;

import android.widget.Checkable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;

/**
 * BaseQuickAdapter whose items can be checked. Items that implement Checkable hold their own
 * state; other items are never checked. The choice mode decides what a click does: 0 nothing,
 * 1 checks the clicked item and unchecks the others, 2 toggles the clicked item. The check changes
 * before the item click listener runs.
 */
public abstract class BaseQuickCheckAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int CHOICE_MODE_MULTIPLE = 2;

    private int choiceMode = CHOICE_MODE_NONE;

    public BaseQuickCheckAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void setCheckMode(int checkMode) {
        setChoiceMode(checkMode);
    }

    /**
     * In single choice mode, checking an item unchecks every other item.
     */
    public void setItemChecked(int position, boolean checked) {
        T item = getItem(position);
        if (!(item instanceof Checkable)) {
            return;
        }
        if (checked && choiceMode == CHOICE_MODE_SINGLE) {
            for (int i = 0; i < getData().size(); i++) {
                T other = getData().get(i);
                if (i != position && other instanceof Checkable && ((Checkable) other).isChecked()) {
                    ((Checkable) other).setChecked(false);
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
        }
        ((Checkable) item).setChecked(checked);
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void setChecked(int position, boolean checked) {
        setItemChecked(position, checked);
    }

    public void checkPosition(int position, boolean checked) {
        setItemChecked(position, checked);
    }

    public void clearSelection() {
        for (T item : getData()) {
            if (item instanceof Checkable) {
                ((Checkable) item).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * What a click on the item at position does to the checks, after the choice mode.
     */
    public static void toggleChecked(BaseQuickCheckAdapter adapter, int position) {
        if (adapter.choiceMode == CHOICE_MODE_SINGLE) {
            adapter.setItemChecked(position, true);
        } else if (adapter.choiceMode == CHOICE_MODE_MULTIPLE) {
            Object item = adapter.getItem(position);
            if (item instanceof Checkable) {
                adapter.setItemChecked(position, !((Checkable) item).isChecked());
            }
        }
    }

    @Override
    protected void bindViewClickListener(VH holder) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
}
