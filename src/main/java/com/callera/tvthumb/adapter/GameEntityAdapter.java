/*
 * Binds each GameEntity to a row. convert loads the horizontal image through Glide with
 * placeholder and error drawables, sets the name, and shows or hides the delete icon according to
 * the shared deleteMode flag. ViewHolder looks up the three views once per row, so convert only
 * fills them in.
 */
package com.callera.tvthumb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import app.dialog.ImageUrls;
import com.bumptech.glide.Glide;

public class GameEntityAdapter extends BaseQuickCheckAdapter<GameEntity, GameEntityAdapter.ViewHolder> {
    /**
     * convert reads this on every bind, so changing it affects a row only when that row is bound
     * again.
     */
    public boolean deleteMode;

    public GameEntityAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public void convert(ViewHolder helper, GameEntity item) {
        Glide.with(helper.imgView).load(ImageUrls.buildImageUrl(item.getTp_img_horizontal())).placeholder(R.drawable.image_load_placeholder).error(R.drawable.image_load_error).into(helper.imgView);
        helper.titleView.setText(item.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // delete mode changes.
        helper.deleteView.setVisibility(deleteMode ? View.VISIBLE : View.INVISIBLE);
        // Registers the delete icon as a child-click target, so taps on it reach the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public static class ViewHolder extends BaseViewHolder {
        public final ImageView imgView;
        public final TextView titleView;
        public final ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imgView = itemView.findViewById(R.id.iv_img);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}
