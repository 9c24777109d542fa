package app.game.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.GameSortActivity;
import com.callera.tvthumb.bean.NoteEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sub title is a tag: the adapter has just checked it (one per group). The tag row then shows
 * the checked tags of every group, which starts the search (TagDataObserver).
 */
public class SubTitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameSortActivity activity;

    public SubTitleItemClickListener(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerView mainTitles = activity.findViewById(R.id.mainMenuLayout);
        List<NoteEntity> tags = new ArrayList<>();
        for (Object menu : ((BaseQuickAdapter) mainTitles.getAdapter()).getData()) {
            List<NoteEntity> child = ((NoteEntity) menu).getChild();
            if (child != null) {
                for (NoteEntity tag : child) {
                    if (tag.isChecked()) {
                        tags.add(tag);
                    }
                }
            }
        }
        RecyclerView tagRow = activity.findViewById(R.id.tags);
        ((BaseQuickAdapter) tagRow.getAdapter()).setNewData(tags);
    }
}
