/*
 * Shows a static "about us" image. setListeners loads a drawable through Glide as a bitmap into a
 * ScaledBitmapTarget over ivImg, and the back arrow closes the activity unless isStatusBarOpen()
 * reports true.
 */
package com.callera.tvthumb.fragment.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.domoko.thumb.R;

import fragment.LazyFragment;
import app.util.ScaledBitmapTarget;
import app.dialog.Analytics;

/**
 * 关于我们
 */
public class AboutUsFragment extends LazyFragment {

    @BindView(R.id.iv_img)
    public ImageView ivImg;

    @Override
    public void initView(View hView) {
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_11);
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {

    }

    @Override
    public void setListeners(View root) {
        // Boxing the id selects Glide's resource-id overload. The image appears only when the
        // asynchronous load completes.
        com.bumptech.glide.Glide.with(activity).asBitmap().load(Integer.valueOf(R.drawable.image_guanyuwomen)).into(new ScaledBitmapTarget(ivImg, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if(isStatusBarOpen()){
            return;
        }
        finishActivity();
    }
}
