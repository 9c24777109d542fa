package app.game.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.GameSortActivity;
import com.callera.tvthumb.bean.NoteEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

/**
 * A main title (a group of tags) shows its tags in the sub-title row. Their check marks are kept
 * on the tags themselves, so a group chosen again shows its earlier choice.
 */
public class MainTitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameSortActivity activity;

    public MainTitleItemClickListener(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoteEntity menu = (NoteEntity) adapter.getItem(position);
        RecyclerView subTitles = activity.findViewById(R.id.subMenuLayout);
        ((BaseQuickAdapter) subTitles.getAdapter()).setNewData(menu.getChild());
    }
}
