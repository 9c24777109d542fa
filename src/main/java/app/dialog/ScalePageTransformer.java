/*
 * Banner transformer that shrinks pages and raises their mask's opacity as they move off center.
 * Invisible, left and right pages all use the same formulas.
 */
package app.dialog;

import android.view.View;

import com.domoko.thumb.R;
import com.stx.xhb.xbanner.transformers.BasePageTransformer;

import com.blankj.utilcode.util.LogUtils;

public class ScalePageTransformer extends BasePageTransformer {

    public final int visiblePages = 2;
    public final float scaleFactor = 0.468f;
    public final float maskAlphaFactor = 1.25f;

    public ScalePageTransformer() {
    }

    @Override
    public void handleInvisiblePage(View view, float position) {
        LogUtils.d("handleInvisiblePage~~~~view:" + view + " position:" + position);
        // scale = 1 − |position| × (1 + 0.468) / 2. For example, position 0.5 gives 1 − 0.734/2 =
        // 0.633, and position 1 gives 0.266.
        float scale = 1 - Math.abs(position) * (1 + scaleFactor) / visiblePages;
        view.setScaleX(scale);
        view.setScaleY(scale);
        // alpha = min(1, |position| × 1.25). For example, 0.5 gives 0.625, and any |position| of
        // 0.8 or more is fully opaque. Each page layout must contain iv_mask.
        view.findViewById(R.id.iv_mask).setAlpha(Math.min(1f, Math.abs(position) * maskAlphaFactor));
    }

    @Override
    public void handleLeftPage(View view, float position) {
        LogUtils.d("handleLeftPage~~~~view:" + view + " position:" + position);
        float scale = 1 - Math.abs(position) * (1 + scaleFactor) / visiblePages;
        view.setScaleY(scale);
        view.setScaleX(scale);
        view.findViewById(R.id.iv_mask).setAlpha(Math.min(1f, Math.abs(position) * maskAlphaFactor));

    }

    @Override
    public void handleRightPage(View view, float position) {
        LogUtils.d("handleRightPage~~~~view:" + view + " position:" + position);
        float scale = 1 - Math.abs(position) * (1 + scaleFactor) / visiblePages;
        view.setScaleY(scale);
        view.setScaleX(scale);
        view.findViewById(R.id.iv_mask).setAlpha(Math.min(1f, Math.abs(position) * maskAlphaFactor));
    }

}
