/*
 * Shows one image full screen under a toolbar title, and takes both from the launching intent. The
 * base activity gets the layout from getLayoutId. The work happens in initData, which finds the
 * toolbar and image views, loads the image with Glide and sets the title. The image comes from a
 * Uri extra when one is present, otherwise from a path string extra.
 */
package com.selnovel.common.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;

public class BigImagePreviewActivity extends MBaseActivity {

    public CToolBar toolBar;
    public ImageView imageView;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_big_image_preview;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar = findViewById(R.id.cToolBar);
        imageView = findViewById(R.id.iv_img);
        Uri uri = getIntent().getParcelableExtra("uri");

        // The Uri extra takes precedence, and the path extra is read only when no Uri was passed.
        if (uri != null) {
            Glide.with(context).load(uri).into(imageView);
        } else {
            String path = getIntent().getStringExtra("path");
            Glide.with(context).load(path).into(imageView);
        }
        // When the title extra is absent, getStringExtra returns null and that null is handed to
        // setCenterText as is.
        String title = getIntent().getStringExtra("title");
        toolBar.setCenterText(title);
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
    }
}
