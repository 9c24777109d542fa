/*
 * A Glide ImageViewTarget that shows a loaded bitmap and then resizes the ImageView to the
 * bitmap's aspect ratio. When fixHeight is true, the view keeps its current width and its height
 * is recomputed; when false, it keeps its current height and its width is recomputed.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaledBitmapTarget extends ImageViewTarget<Bitmap> {
    public final boolean fixHeight;
    public ImageView imageView;
    public ScaledBitmapTarget(ImageView view, boolean fixHeight) {
        super(view);
        this.imageView = view;
        this.fixHeight = fixHeight;
    }

    @Override
    public void setResource(Bitmap resource) {
        // A null or recycled bitmap leaves the view and its size untouched.
        if(resource == null) {
            return;
        }
        if(resource.isRecycled()) {
            return;
        }
        view.setImageBitmap(resource);

        // 获取原图的宽高
        int width = resource.getWidth();
        int height = resource.getHeight();

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // For example, a 400x300 bitmap in a 200 px wide view gives sy = 0.75 and a height of 150
        // px. Before layout, getWidth() is 0, so the height becomes 0.
        if(fixHeight) {
            // 宽度固定，计算缩放比例
            float sy = (float) (1.0 * height / width);
            //设置imageView的高度
            params.height = (int) (sy * imageView.getWidth());
        } else {
            // 高度固定，计算缩放比例
            float sx = (float) (1.0 * width / height);
            //设置imageView的宽度
            params.width = (int) (sx * imageView.getHeight());
        }
        // Setting the params again requests a new layout with the changed size.
        imageView.setLayoutParams(params);
    }
}
