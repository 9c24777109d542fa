/*
 * Supplies PictureSelector with a Glide-based ImageEngine through createEngine and hands back no
 * result listener. GlideImageEngine loads plain images straight into their ImageView and folder
 * and grid images center-cropped. The preview overload loads a Bitmap into a CustomTarget instead,
 * so it can hide the loading state on either success or failure.
 */
package app.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The engine PictureSelector asks the application for: its images are loaded with Glide.
 */
public class PictureEngine implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        // A new engine is built on each call; it holds no state, so separate instances behave
        // alike.
        return new GlideImageEngine();
    }

    /**
     * No result listener is kept here, so the selector hands its result back to the calling
     * screen (onActivityResult).
     */
    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }

    public static class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The preview image; the callback shows the loading state until the bitmap is set or the
         * load fails.
         */
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The callback may be null; every use below is guarded the same way.
            if (callback != null) {
                callback.onShowLoading();
            }
            // A CustomTarget instead of into(imageView) gives this code both outcomes, so the
            // loading state can be hidden in each case.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // The loading state is hidden first, then the bitmap is shown.
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                // Left empty: the ImageView keeps the bitmap it was given.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // centerCrop fills the whole cell and crops whatever overflows, so covers of any shape
            // fit the folder and grid cells alike.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
