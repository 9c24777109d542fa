/*
 * Page-change listener for a game banner that, on each selected page, turns that game's score into
 * a star rating on the holder's rating bar; the scroll callbacks do nothing.
 */
package app.ui.adapter2;

import androidx.viewpager.widget.ViewPager;

import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.presenter.GameBannerPresenter;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class BannerPageListener implements ViewPager.OnPageChangeListener {
  public final GameBannerPresenter.ViewHolder holder;
  public final List entities;

  public BannerPageListener(GameBannerPresenter.ViewHolder holder, List entities) {
    this.holder = holder;
    this.entities = entities;
  }


  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    if (ObjectUtils.isNotEmpty(entities)) {
      GameEntity game = (GameEntity) entities.get(position);
      // score is out of 10, the rating bar shows at most 5 stars
      double score = 0;
      // Halving and rounding pick whole stars: "9.0" gives 4.5 then 5, "7.0" gives 3.5 then 4, and
      // an unparseable score stays 0.
      try {
        score = Double.parseDouble(game.getScore()) / 2;
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Scores above 10 would exceed five stars, so they are capped.
      if (score > 5d) {
        score = 5d;
      }
      GameBannerPresenter.ViewHolder.getRatingBar(holder).setRating(Math.round(score));
      GameBannerPresenter.ViewHolder.getRatingBar(holder).setNumStars(5);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
