/*
 * Binds each album item in the audio list. A row shows a two-digit track number, the title and an
 * animated GIF flag that is visible only while the item is checked. Focus changes are passed to
 * one shared scale config.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.callera.tvthumb.activity.AudioListActivity;
import com.callera.tvthumb.bean.resp.video.AlbumItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.adapter.BaseQuickCheckAdapter;

import app.anim.scale.ScaleFocusHelper;

import com.bumptech.glide.Glide;

public class AudioListAdapter extends BaseQuickCheckAdapter<AlbumItem, BaseViewHolder> {
    
    public final AudioListActivity activity;

    public AudioListAdapter(AudioListActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * One scale config shared by every row, built with the arguments 4 and false as given to
     * ScaleFocusHelper.
     */
    public ScaleFocusHelper.ScaleConfig focusHelper = new ScaleFocusHelper.ScaleConfig(4, false);

    @Override
    public void convert(final BaseViewHolder holder, final AlbumItem item) {
        ImageView ivFlag = (ImageView) holder.getView(R.id.iv_flag);
        Glide.with(ivFlag).asGif().load(Integer.valueOf(R.drawable.audio_play_anim)).into(ivFlag);
        // INVISIBLE rather than GONE keeps the flag's space, so row layout stays the same whether
        // or not the item is checked.
        ivFlag.setVisibility(item.isChecked()?View.VISIBLE:View.INVISIBLE);
        // The number is the 1-based adapter position padded to two digits: position 0 shows "01"
        // and position 11 shows "12".
        holder.setText(R.id.tv_num, String.format("%02d", holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_name, item.getTitle());
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> focusHelper.onFocusChange(v, hasFocus));
    }
}
