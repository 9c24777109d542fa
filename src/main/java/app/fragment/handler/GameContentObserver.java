package app.fragment.handler;

import a.q.d.C;
import a.q.d.a_2;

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

import e.e.a.b.z;

import g.a.b.b_2;
import g.a.w;

import java.util.List;

/**
 * Turns each game category into one row of the game screen, picks the row style from its position,
 * and adds a ToBottomType on completion.
 */
public class GameContentObserver implements w<ContentType> {
    public final GameContentFragment fragment;

    public GameContentObserver(GameContentFragment fragment) {
        this.fragment = fragment;
    }

    public int index;

    @Override
    public void onSubscribe(b_2 disposable) {
        // A new subscription resets the position, so the first category becomes the banner again.
        index = 0;
    }

    @Override
    public void onNext(ContentType contentType) {
        z.a(GameContentFragment.getTag(fragment),
                new Object[]{"首页游戏分类：" + contentType.getTitle() + " content_id:" + contentType.getContent_id()});
        List<GameEntity> gameEntityList = contentType.getContents();
        String title = contentType.getTitle();

        // Index 0 stays 0 (banner), and 1 to 5 map to themselves. From 6 on, styles cycle through
        // 1 to 5: 6 gives 1, 10 gives 5, 11 gives 1.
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
                GameContentFragment.notifyFragmentAdapter(fragment, bannerType);
                bannerType.setList(gameEntityList);
                GameContentFragment.getAdapter(fragment).a(0, 1);
                break;
            case 1:
                a_2 sectionAdapter1 = new a_2(new PositionGameAdapter());
                // Each section gets empty label text plus the category's title icon. The category
                // title itself is not shown.
                C section1 = new C(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter1);
                GameContentFragment.notifyFragmentAdapter(fragment, section1);
                sectionAdapter1.a(0, gameEntityList);
                break;
            case 2:
                a_2 sectionAdapter2 = new a_2(new CommonGameAdapter());
                C section2 = new C(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter2);
                GameContentFragment.notifyFragmentAdapter(fragment, section2);
                sectionAdapter2.a(0, gameEntityList);
                break;
            case 3:
                a_2 sectionAdapter3 = new a_2(new GameCardPresenter());
                C section3 = new C(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter3);
                GameContentFragment.notifyFragmentAdapter(fragment, section3);
                sectionAdapter3.a(0, gameEntityList);
                break;
            case 4:
                a_2 sectionAdapter4 = new a_2(new GameCardPresenterB());
                C section4 = new C(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter4);
                GameContentFragment.notifyFragmentAdapter(fragment, section4);
                sectionAdapter4.a(0, gameEntityList);
                break;
            case 5:
            // For a non-negative index the value is 0 to 5, so default only shares the vertical
            // style with case 5.
            default:
                a_2 sectionAdapter5 = new a_2(new VerticalGameAdapter());
                C section5 = new C(new LabeledTrackInfo("", contentType.getTitle_icon()), sectionAdapter5);
                GameContentFragment.notifyFragmentAdapter(fragment, section5);
                sectionAdapter5.a(0, gameEntityList);
                break;
        }

        index++;
    }

    @Override
    public void onError(Throwable ex) {
        // Errors are only printed, and no ToBottomType is added in that case.
        ex.printStackTrace();
    }

    @Override
    public void onComplete() {
        GameContentFragment.notifyFragmentAdapter(fragment, new ToBottomType());
    }
}
