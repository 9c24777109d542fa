/*
 * Shows one themed album. It is started with an integer id in the intent, fetches that album's
 * detail over the network, fills the title, subtitle and description texts, loads a background
 * image and lists the album's entries in a single-column focus grid. The list adapter is created
 * in initView but is only filled in initData's success callback, so the adapter must exist before
 * the response arrives.
 */
package com.callera.tvthumb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;

import com.callera.tvthumb.bean.resp.video.IPAlbumDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.view.focus.FocusRecyclerView;

import app.listeners.ThemeAlbumAdapter;
import app.listeners.ThemeAlbumItemClickListener;
import app.net.api.VideoApi;
import app.dialog.ImageUrls;
import api.SchedulerTransformers;
import app.util.ScaledBitmapTarget;
import app.util.FocusScaleHelper;
import app.util.RecyclerViewHelper;
import decoration.GridSpacingDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ThemeAlbumActivity extends MBaseActivity {
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_subTitle)
    public TextView tvSubTitle;
    @BindView(R.id.tv_description)
    public TextView tvDescription;

    @BindView(R.id.recyclerView)
    public FocusRecyclerView recyclerView;
    @BindView(R.id.guidelineV)
    public Guideline guidelineV;

    /**
     * Declared as the base adapter type. It holds the ThemeAlbumAdapter created in initView and
     * receives the entry list through setNewData.
     */
    public BaseQuickAdapter<IPAlbumDetail.IPEntity, BaseViewHolder> adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_theme_album;
    }

    /**
     * Callers pass the album id, which is stored under the key ip_id that initData reads back.
     */
    public static void start(Activity activity, int ip) {
        Intent intent = new Intent(activity, ThemeAlbumActivity.class);
        intent.putExtra("ip_id", ip);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ThemeAlbumAdapter(this,R.layout.item_theme_ablbum);
        adapter.setOnItemClickListener(new ThemeAlbumItemClickListener(this));
        RecyclerViewHelper.setupGridLayoutWithSpan(this,recyclerView, adapter, 1, 0, false);

        RecyclerViewHelper.addDecoration(recyclerView,
            GridSpacingDecoration.create(0, 0, AutoSizeUtils.dp2px(mActivity, 30.0F), 0));

        FocusScaleHelper.createFocusHelper(new View[]{ivBack});
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ivBack.setOnClickListener(v->finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the extra the id defaults to 0, and that value is still sent to the request.
        int ip = getIntent().getIntExtra("ip_id", 0);

        VideoApi.getInstance()
                .fetchIpAlbumDetail(ip)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<IPAlbumDetail>(mActivity, true) {
                    @Override
                    public void onSuccess(IPAlbumDetail entities) {
                        tvName.setText(entities.getTitle());
                        tvSubTitle.setText(entities.getTitle1());
                        tvDescription.setText(entities.getSlogan());

                        // The background is requested as a Bitmap rather than a Drawable, so
                        // ScaledBitmapTarget receives the decoded bitmap for ivBg. The image path
                        // from the response is passed through ImageUrls.buildImageUrl before
                        // loading.
                        RequestBuilder<Bitmap> request = Glide.with(ThemeAlbumActivity.this.mActivity).asBitmap();
                        request = request.load(ImageUrls.buildImageUrl(entities.getBack_img()));
                        request.into(new ScaledBitmapTarget(ivBg,true));

                        List<IPAlbumDetail.IPEntity> data = entities.getData();
                        // setNewData replaces the earlier list instead of appending to it, so a
                        // repeated response shows only the latest entries.
                        adapter.setNewData(data);
                    }
                });
    }
}
