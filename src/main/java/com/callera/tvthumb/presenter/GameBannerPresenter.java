/*
 * Leanback presenter that turns a GameBannerType item into a banner row. bind gives the banner one
 * page per banner info and loads each page's image with Glide as the page is bound. A click on a
 * page launches the game behind it. Page changes go to a BannerPageListener built with the row's
 * game list. Auto play starts on each bind and is stopped when the row is unbound.
 */
package com.callera.tvthumb.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.leanback.widget.Presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.callera.tvthumb.bean.GameBannerInfo;
import com.callera.tvthumb.bean.resp.game.GameBannerType;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.widgets.banner.XXBanner;
import com.domoko.thumb.R;

import java.util.List;

import app.dialog.GameLauncher;
import app.dialog.ImageUrls;
import app.ui.adapter2.BannerPageListener;

/**
 * 游戏 Banner 行：轮播游戏的 banner 图，下方星级显示当前游戏的评分。
 */
public class GameBannerPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_banner, parent, false));
    }

    /**
     * The row's item must be a GameBannerType; any other type fails the cast.
     */
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ((ViewHolder) viewHolder).bind((GameBannerType) item);
    }

    /**
     * Stops auto play so an unbound row no longer turns pages; the next bind starts it again.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ((ViewHolder) viewHolder).banner.stopAutoPlay();
    }

    public static class ViewHolder extends Presenter.ViewHolder {

        public final XXBanner banner;
        public final RatingBar ratingBar;
        /**
         * The page listener of the current bind; it is replaced on every bind.
         */
        public BannerPageListener pageListener;

        public ViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.xbanner);
            ratingBar = view.findViewById(R.id.rating_bar);
        }

        public static RatingBar getRatingBar(ViewHolder holder) {
            return holder.ratingBar;
        }

        public void bind(GameBannerType bannerType) {
            List<GameEntity> games = bannerType.getList();
            banner.setData(R.layout.item_game_xbanner_img, bannerType.getBannerInfoList());
            banner.setBindListener((xbanner, model, view, position) -> {
                GameEntity game = ((GameBannerInfo) model).getGameEntity();
                ImageView iv_img = view.findViewById(R.id.iv_img);
                Glide.with(iv_img)
                        .load(ImageUrls.buildImageUrl(game.getTp_img_banner()))
                        .placeholder(R.drawable.image_load_placeholder)
                        .error(R.drawable.image_load_error)
                        .into(iv_img);
            });
            banner.setOnItemClickListener((xbanner, model, view, position) ->
                    GameLauncher.launchGame(ActivityUtils.getActivityByContext(view.getContext()),
                            ((GameBannerInfo) model).getGameEntity()));

            // The stars follow the page on show.
            if (pageListener != null) {
                // The holder is reused across binds, so the listener from the previous bind is
                // removed before the one for this item's games is added; otherwise the old
                // listeners would stay on the same pager.
                banner.getViewPager().removeOnPageChangeListener(pageListener);
            }
            pageListener = new BannerPageListener(this, games);
            banner.getViewPager().addOnPageChangeListener(pageListener);
            // The rating is reset first, then the new listener is called by hand for the page
            // already shown, because adding a listener does not fire onPageSelected for the
            // current page.
            ratingBar.setRating(0);
            pageListener.onPageSelected(banner.getBannerCurrentItem());

            // One game, or none, gives false, so the banner stays on its one page; two or more
            // games turn auto play on.
            banner.setAutoPlayAble(games.size() > 1);
            banner.startAutoPlay();
        }
    }
}
