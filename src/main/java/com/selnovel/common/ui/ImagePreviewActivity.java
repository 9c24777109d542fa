/*
 * Displays the image named by the intent's Uri extra in a zoomable PhotoView, with the intent's
 * title centred in the toolbar. Views are found and loaded in initData, while initView and
 * initListener do nothing.
 */
package com.selnovel.common.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;
import com.luck.picture.lib.photoview.PhotoView;

public class ImagePreviewActivity  extends MBaseActivity {

    public CToolBar toolBar;
    public PhotoView photoView;
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar = findViewById(R.id.cToolBar);
        photoView = findViewById(R.id.photoView);
        String title = getIntent().getStringExtra("title");
        Uri uri = getIntent().getParcelableExtra("uri");
        // A missing title becomes an empty string, so the toolbar never receives null here.
        toolBar.setCenterText(title == null ? "" : title);
        // Only the Uri extra is read here, with no path string alternative, and the Glide request
        // is tied to the PhotoView.
        Glide.with(photoView).load(uri).into(photoView);
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
    }
}
