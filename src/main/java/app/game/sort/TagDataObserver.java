package app.game.sort;

import androidx.recyclerview.widget.RecyclerView;

import com.callera.tvthumb.activity.GameSortActivity;
import com.callera.tvthumb.bean.NoteEntity;
import com.domoko.thumb.R;

import java.util.List;

/**
 * Watches the row of chosen tags: any tag chosen shows the reset button and searches the games
 * from the first page; the last tag gone resets the filter (unless a reset is what emptied it).
 */
public class TagDataObserver extends RecyclerView.AdapterDataObserver {
    public final GameSortActivity activity;

    public TagDataObserver(GameSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        List<NoteEntity> tags = activity.getTagData();
        if (!tags.isEmpty()) {
            activity.updateResetState(false);
            activity.setPage(0);
            activity.searchData(tags);
        } else if (!activity.findViewById(R.id.btn_rest).isSelected()) {
            activity.updateResetState(true);
        }
    }
}
