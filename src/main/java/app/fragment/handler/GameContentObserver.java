/*
 * Turns a stream of game categories into rows of the fragment's leanback list. A category's
 * position in the stream picks its layout: the first becomes a banner, the next five each get a
 * different card presenter, and from the seventh on those five presenters repeat in the same
 * order. The position counter is reset in onSubscribe and advanced after every onNext, so
 * overlapping subscriptions on one instance would mix their counts. On completion a ToBottomType
 * marker row is appended; errors are only printed.
 */
package app.fragment.handler;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.callera.tvthumb.bean.ToBottomType;
import com.callera.tvthumb.bean.resp.game.ContentType;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.fragment.GameContentFragment;

import app.anim.LabeledTrackInfo;
import app.game.type.card.CommonGameAdapter;
import app.game.type.card.GameCardPresenter;
import app.game.type.card.GameCardPresenterB;
import app.game.type.card.PositionGameAdapter;
import app.game.type.card.VerticalGameAdapter;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class GameContentObserver implements Observer<ContentType> {
    public final GameContentFragment fragment;

    public GameContentObserver(GameContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Zero-based position of the current category within the current subscription.
     */
    public int index;

    @Override
    public void onSubscribe(Disposable disposable) {
        index = 0;
    }

    @Override
    public void onNext(ContentType contentType) {
        LogUtils.dTag(fragment.tag,
                "首页游戏分类：" + contentType.getTitle() + " content_id:" + contentType.getContent_id());
        List<GameEntity> gameEntityList = contentType.getContents();
        String title = contentType.getTitle();

        // Positions 0 to 5 are used as they are. Above 5 the case is ((index - 6) mod 5) + 1, so
        // index 6 gives 1, index 10 gives 5 and index 11 gives 1 again. The result is therefore
        // always in 0..5.
        int indexRemainder = index;

        if (indexRemainder > 5) {
            /** 从第6个开始在1-5之间循环 */
            indexRemainder -= 6;
            indexRemainder %= 5;
            indexRemainder += 1;
        }

        switch (indexRemainder) {
            case 0:
                /** 第一个设置为Banner */
                GameBannerType bannerType = new GameBannerType();
                // The banner is added before its list is set, and position 0 is then reported
                // changed so the row rebinds with the list. This assumes the banner is the first
                // item in fragment.adapter.
                fragment.notifyAdapter(bannerType);
                bannerType.setList(gameEntityList);
                fragment.adapter.notifyArrayItemRangeChanged(0, 1);
                break;
            case 1:
                // Each row gets its own ArrayObjectAdapter with a layout-specific presenter. The
                // header carries the category's title icon and an empty label.
                ArrayObjectAdapter sectionAdapter1 = new ArrayObjectAdapter(new PositionGameAdapter());
                ListRow section1 = new ListRow(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter1);
                // The row is handed to the fragment before its games are added, so the games
                // appear through the row adapter's own change notice.
                fragment.notifyAdapter(section1);
                sectionAdapter1.addAll(0, gameEntityList);
                break;
            case 2:
                ArrayObjectAdapter sectionAdapter2 = new ArrayObjectAdapter(new CommonGameAdapter());
                ListRow section2 = new ListRow(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter2);
                fragment.notifyAdapter(section2);
                sectionAdapter2.addAll(0, gameEntityList);
                break;
            case 3:
                ArrayObjectAdapter sectionAdapter3 = new ArrayObjectAdapter(new GameCardPresenter());
                ListRow section3 = new ListRow(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter3);
                fragment.notifyAdapter(section3);
                sectionAdapter3.addAll(0, gameEntityList);
                break;
            case 4:
                ArrayObjectAdapter sectionAdapter4 = new ArrayObjectAdapter(new GameCardPresenterB());
                ListRow section4 = new ListRow(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter4);
                fragment.notifyAdapter(section4);
                sectionAdapter4.addAll(0, gameEntityList);
                break;
            case 5:
            // Case 5 and default share the vertical layout. Because the case value is always in
            // 0..5, default is not reached.
            default:
                ArrayObjectAdapter sectionAdapter5 = new ArrayObjectAdapter(new VerticalGameAdapter());
                ListRow section5 = new ListRow(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter5);
                fragment.notifyAdapter(section5);
                sectionAdapter5.addAll(0, gameEntityList);
                break;
        }

        index++;
    }

    @Override
    public void onError(Throwable ex) {
        // After onError no further categories arrive, and no ToBottomType row is added.
        ex.printStackTrace();
    }

    @Override
    public void onComplete() {
        // Appends the marker after the last category row.
        fragment.notifyAdapter(new ToBottomType());
    }
}
