/*
 * Leanback presenter for a banner row that splits an album group into a carousel and up to two
 * side images. bind sorts the group's entries by type and feeds type "1" entries to the XXBanner.
 * The banner gets an image-loading bind listener and a click listener that opens
 * AlbumPlayActivity. The first two other entries are then shown as side images whose parent
 * containers open the same activity. Rows whose group or data list is null are left as they were.
 */
package app.ui.adapter2;

import androidx.leanback.widget.Presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import app.dialog.ImageUrls;

import com.callera.tvthumb.activity.AlbumPlayActivity;
import com.callera.tvthumb.bean.AlbumBannerInfo;
import com.callera.tvthumb.bean.resp.video.AlbumBannerType;
import com.callera.tvthumb.bean.resp.video.AlbumGroup;
import com.callera.tvthumb.widgets.banner.XXBanner;
import com.domoko.thumb.R;
import com.stx.xhb.xbanner.transformers.Transformer;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumBannerPresenter extends Presenter {

  /**
   * Taken from the first parent seen and reused for every later inflation.
   */
  public Context context;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    if (context == null) {
      context = parent.getContext();
    }
    return new AlbumBannerViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_album_banner, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, Object item) {
    // Items must be AlbumBannerType; any other item type throws ClassCastException here.
    AlbumBannerType bannerTypeEntity = (AlbumBannerType) item;
    ((AlbumBannerViewHolder) holder).bind(bannerTypeEntity);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
  }

  public static class AlbumBannerViewHolder extends ViewHolder {

    public final XXBanner banner;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * Context of the inflated view, cast to Activity when a carousel item is clicked.
     */
    public final Context context;

    public AlbumBannerViewHolder(View view) {
      super(view);
      context = view.getContext();
      banner = view.findViewById(R.id.xbanner);
      leftImage = view.findViewById(R.id.iv_album_01);
      rightImage = view.findViewById(R.id.iv_album_02);
    }

    public void bind(AlbumBannerType type) {
      // Returning early sets nothing, so a recycled holder keeps what it showed for its previous
      // item.
      if (type.getAlbumGroup() == null) {
        return;
      }
      List<AlbumGroup.AlbumEntity> list = type.getAlbumGroup().getData();
      if (list == null) {
        return;
      }
      // type "1" entries go to the carousel, the rest to the two side images
      List<AlbumBannerInfo> videoBanners = new ArrayList<>();
      List<AlbumGroup.AlbumEntity> imgBanners = new ArrayList<>();
      for (AlbumGroup.AlbumEntity entity : list) {
        if ("1".equals(entity.getType())) {
          videoBanners.add(new AlbumBannerInfo(entity));
        } else {
          imgBanners.add(entity);
        }
      }

      banner.setData(R.layout.item_album_xbanner_img, videoBanners);
      // Runs for each carousel page; every model is an AlbumBannerInfo built in the loop above,
      // and its image is loaded at 410 by 254 dp converted to pixels.
      banner.setBindListener((xbanner, model, view, position) -> {
        AlbumBannerInfo info = (AlbumBannerInfo) model;
        info.getAlbumEntity();
        String imageUrl = info.getXBannerUrl();
        ImageView iv_img = view.findViewById(R.id.iv_img);
        Glide.with(iv_img)
          .load(ImageUrls.buildImageUrl(imageUrl))
          .override(AutoSizeUtils.dp2px(iv_img.getContext(), 410), AutoSizeUtils.dp2px(iv_img.getContext(), 254))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(iv_img);
      });
      banner.setOnItemClickListener((xbanner, model, view, position) -> {
        AlbumBannerInfo info = (AlbumBannerInfo) model;
        AlbumGroup.AlbumEntity entity = info.getAlbumEntity();
        AlbumPlayActivity.launch((Activity) context, entity.getAlbum_id(), true, entity.isNeedVipUnlock());
      });
      banner.setOnClickListener(new BannerClickListener(this));
      banner.setPageTransformer(Transformer.Default);
      banner.setIsClipChildrenMode(true);
      // With one video entry or none, the carousel does not auto-scroll.
      banner.setAutoPlayAble(videoBanners.size() > 1);
      try {
        String leftImgUrl = null, rightImgUrl = null;
        // Visibility follows the count: none hides both images, one shows only the left, and two
        // or more show both while any further entries are ignored.
        if (ObjectUtils.isEmpty(imgBanners)) {
          leftImage.setVisibility(View.INVISIBLE);
          rightImage.setVisibility(View.INVISIBLE);
        } else if (imgBanners.size() == 1) {
          leftImage.setVisibility(View.VISIBLE);
          rightImage.setVisibility(View.INVISIBLE);
          leftImgUrl = imgBanners.get(0).getImageUrl();
        } else {
          leftImage.setVisibility(View.VISIBLE);
          rightImage.setVisibility(View.VISIBLE);
          leftImgUrl = imgBanners.get(0).getImageUrl();
          rightImgUrl = imgBanners.get(1).getImageUrl();
        }
        Glide.with(leftImage).load(ImageUrls.buildImageUrl(leftImgUrl))
          .override(AutoSizeUtils.dp2px(leftImage.getContext(), 208), AutoSizeUtils.dp2px(leftImage.getContext(), 254))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(leftImage);
        Glide.with(rightImage).load(ImageUrls.buildImageUrl(rightImgUrl))
          .override(AutoSizeUtils.dp2px(rightImage.getContext(), 208), AutoSizeUtils.dp2px(rightImage.getContext(), 254))
          .placeholder(R.drawable.image_load_placeholder)
          .error(R.drawable.image_load_error)
          .into(rightImage);

        // Listeners go on the images' parent containers, and each checks the list size so a click
        // on an unfilled slot does nothing.
        final List<AlbumGroup.AlbumEntity> finalImgBanners = imgBanners;
        ((ViewGroup) leftImage.getParent()).setOnClickListener(v -> {
          if (finalImgBanners.size() > 0) {
            AlbumGroup.AlbumEntity entity = finalImgBanners.get(0);
            AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
          }
        });
        ((ViewGroup) rightImage.getParent()).setOnClickListener(v -> {
          if (finalImgBanners.size() > 1) {
            AlbumGroup.AlbumEntity entity = finalImgBanners.get(1);
            AlbumPlayActivity.launch(ActivityUtils.getActivityByContext(context), entity.getAlbum_id(), true, entity.isNeedVipUnlock());
          }
        });
      } catch (Exception e) {
        // Any failure while filling the side images is only logged; the carousel set up above
        // stays in place.
        e.printStackTrace();
      }
    }
  }
}
