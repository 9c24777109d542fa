/*
 * A LinearLayout that builds a rounded icon and a text label in code from its XML attributes and
 * orders them by the icon_gravity value. initAttributes reads every attribute first. It then
 * creates a RoundedImageView sized by icon_width and icon_height with corner radius icon_radius,
 * and a TextView styled by textSize, textColor and isTextBold. icon_gravity picks a horizontal or
 * vertical orientation and which view comes first, with icon_margin as the gap between them.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovel.common.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IconTextView extends LinearLayout {

    public IconTextView(Context context) {
        super(context);
        // With no attributes, every value below falls back to its default.
        initAttributes(context,null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        Drawable  drawable = attributes.getDrawable(R.styleable.IconTextView_icon);
        // Every dimension here defaults to 30 raw pixels, not dp, because getDimensionPixelOffset
        // returns its default unconverted; this applies to the text size and the margin too.
        int iconWidth = attributes.getDimensionPixelOffset(R.styleable.IconTextView_icon_width,30);
        int iconHeight = attributes.getDimensionPixelOffset(R.styleable.IconTextView_icon_height,30);
        int iconRadius = attributes.getDimensionPixelOffset(R.styleable.IconTextView_icon_radius,30);
        int iconMargin = attributes.getDimensionPixelOffset(R.styleable.IconTextView_icon_margin,30);
        // Read as pixels and applied with COMPLEX_UNIT_PX, so a size given in sp or dp keeps its
        // converted pixel value.
        int textSize = attributes.getDimensionPixelOffset(R.styleable.IconTextView_android_textSize,30);
        int textColor = attributes.getColor(R.styleable.IconTextView_android_textColor, Color.BLACK);
        boolean textBold = attributes.getBoolean(R.styleable.IconTextView_isTextBold,false);
        String text = attributes.getString(R.styleable.IconTextView_android_text);
        // The default 2 puts the text above the icon in a vertical column; any value other than 1
        // to 4 adds neither view.
        int iconGravity = attributes.getInt(R.styleable.IconTextView_icon_gravity, 2);
        // Recycled only after every value has been copied out, since the TypedArray must not be
        // read afterwards.
        attributes.recycle();
        setGravity(Gravity.CENTER_HORIZONTAL);
        RoundedImageView iconView = new RoundedImageView(context);
        LayoutParams iconViewLayoutParams = new LayoutParams(iconWidth, iconHeight);
        iconView.setLayoutParams(iconViewLayoutParams);
        iconView.setImageDrawable(drawable);
        iconView.setCornerRadius(iconRadius);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        textView.setTypeface(textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        LayoutParams textLayoutParams = new LayoutParams(-2, -2);
        // The view keeps this same params object, so the margin set in the branches below still
        // applies at layout.
        textView.setLayoutParams(textLayoutParams);
        // 3 puts the icon left of the text, 4 right of it, 1 above it and 2 below it; in every
        // case the margin goes on the side of the text that faces the icon.
        if (iconGravity == 3) {
            setOrientation(HORIZONTAL);
            textLayoutParams.leftMargin = iconMargin;
            addView(iconView);
            addView(textView);
        } else if (iconGravity == 4) {
            setOrientation(HORIZONTAL);
            addView(textView);
            textLayoutParams.rightMargin = iconMargin;
            addView(iconView);
        } else if (iconGravity == 1) {
            setOrientation(VERTICAL);
            textLayoutParams.topMargin = iconMargin;
            addView(iconView);
            addView(textView);
        } else if (iconGravity == 2) {
            setOrientation(VERTICAL);
            addView(textView);
            textLayoutParams.bottomMargin = iconMargin;
            addView(iconView);
        }
    }
}
