package lib.thumb.app.listener;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.callera.tvthumb.activity.GameDetailActivity;

/**
 * Background image of the game detail: a picture that arrives after the screen has closed is
 * dropped; otherwise the target shows it (or the error image).
 */
public class ImageLoadListener implements RequestListener<Bitmap> {
    public final GameDetailActivity activity;

    public ImageLoadListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return !GameDetailActivity.Companion.isReady(activity);
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return !GameDetailActivity.Companion.isReady(activity);
    }
}
