package modules.app.core.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ObjectUtils;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.fragment.GameCollectFragment;

import java.util.List;

/**
 * Shows the collected games, or the empty tips when there are none. Does nothing when the page
 * closed before its adapter was made.
 */
public class CollectDataObserver implements Observer<List<GameEntity>> {

    public final GameCollectFragment fragment;

    public CollectDataObserver(GameCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<GameEntity> games) {
        if (fragment.adapter == null) {
            return;
        }
        if (ObjectUtils.isEmpty(games)) {
            fragment.llEmpty.setVisibility(View.VISIBLE);
            fragment.vGridView.setVisibility(View.INVISIBLE);
        } else {
            fragment.llEmpty.setVisibility(View.INVISIBLE);
            fragment.vGridView.setVisibility(View.VISIBLE);
            fragment.adapter.setNewData(games);
        }
    }
}
