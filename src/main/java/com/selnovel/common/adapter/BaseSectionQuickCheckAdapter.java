/*
 * Adds section header rows to the checkable adapter. getItemViewType marks data items for which
 * isHeader is true with SECTION_HEADER_VIEW. For that type, onCreateViewHolder inflates
 * sectionHeadResId and onBindViewHolder sends the row to convertHead instead of the normal path.
 * Clicks go to section-aware listeners, and toggleChecked leaves headers unchanged.
 */
package com.selnovel.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import app.adapter.SectionItemClickListener;
import app.adapter.SectionItemLongClickListener;

/**
 * BaseQuickCheckAdapter with section header rows. Header items use their own layout, are bound by
 * convertHead and are never checked.
 */
public abstract class BaseSectionQuickCheckAdapter<T, VH extends BaseViewHolder> extends BaseQuickCheckAdapter<T, VH> {

    /**
     * View type for header rows; it has to differ from every other view type the adapter returns.
     */
    public static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int sectionHeadResId;

    public BaseSectionQuickCheckAdapter(int layoutResId, int sectionHeadResId) {
        super(layoutResId);
        this.sectionHeadResId = sectionHeadResId;
    }

    /**
     * Whether the item is a section header.
     */
    protected abstract boolean isHeader(T item);

    protected abstract void convertHead(VH helper, T item);

    @Override
    public int getItemViewType(int position) {
        // Adapter positions include header layouts: with one header layout, position 3 is data
        // item 2. A null item falls back to the parent's type.
        T item = getItem(position - getHeaderLayoutCount());
        return item != null && isHeader(item) ? SECTION_HEADER_VIEW : super.getItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(sectionHeadResId, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Uses the same offset as getItemViewType, so the item bound here is the one that
            // chose the view type.
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Header items are skipped; other items follow the choice mode.
     */
    public static void toggleChecked(BaseSectionQuickCheckAdapter adapter, int position) {
        // position is a data index, used as-is by getItem and setItemChecked.
        Object item = adapter.getItem(position);
        if (item != null && !adapter.isHeader(item)) {
            BaseQuickCheckAdapter.toggleChecked(adapter, position);
        }
    }

    @Override
    protected void bindViewClickListener(VH holder) {
        // Replaces the parent's click listeners for every row this adapter binds.
        holder.itemView.setOnClickListener(new SectionItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new SectionItemLongClickListener(this, holder));
    }
}
