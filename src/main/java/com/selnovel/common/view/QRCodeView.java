/*
 * Shows a bitmap inside a white rounded card whose height follows its width. The constructor reads
 * the radius and padding attributes and applies them to the card. It then builds a single image
 * child, inset by the padding on every side. Callers set the picture through setInnerBitmap or
 * reach the child through getQRImageView.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.selnovel.common.R;

/**
 * 二维码圆角卡片控件
 *
 */

public class QRCodeView extends CardView {
    public int radius;//卡片圆角大小
    public int padding;//卡片内容布局（在二维码图片基础上的内容边距）
    public ImageView qrImageView;
    public int cardBackgroundColor = Color.WHITE;//卡片背景色默认为白色

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    //dp转成px
    public static int dpToPx(final Context context, final float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public ImageView getQRImageView() {
        return qrImageView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the card measure square, so its height
        // is decided by its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);//宽确定高
    }

    /**
     * 设置二维码图片或背景图
     *
     * @param bitmap
     */
    public void setInnerBitmap(Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QRCodeView, 0, 0);
        // When an attribute is absent the defaults apply: a 10dp corner radius and a 28dp image
        // inset, both converted to pixels.
        this.radius = typedArray.getDimensionPixelSize(R.styleable.QRCodeView_radius, dpToPx(context, 10));
        this.padding = typedArray.getDimensionPixelSize(R.styleable.QRCodeView_padding, dpToPx(context, 28));
        typedArray.recycle();
        //卡片布局默认
        this.setPadding(0, 0, 0, 0);
        this.setCardBackgroundColor(cardBackgroundColor);
        this.setRadius(radius);
        // This has to run after padding is read, because initView uses padding for the image's
        // margins.
        this.initView(this.getContext());
    }


    public final void initView(Context context) {
        qrImageView = new AppCompatImageView(context);
        // CENTER_CROP fills the inset area and crops any part of the bitmap that does not match
        // its aspect ratio.
        qrImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The same margin on all four sides leaves a border of card background, white by default,
        // between the image and the card edge.
        lp.setMargins(padding, padding, padding, padding);
        this.addView(qrImageView, lp);
        this.requestLayout();
    }

}
