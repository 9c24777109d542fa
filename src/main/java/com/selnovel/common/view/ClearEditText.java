/*
 * An edit text that draws a clear icon bitmap at its right end and empties the field when a touch
 * is released over that icon. initAttributes reads the icon, the scale and the clearable flag from
 * XML, and attaches a ClearTextWatcher when the field is clearable. showClear, set through the
 * static setShowClear, gates both onDraw and onTouchEvent. onMeasure stores the view size and
 * iconOffset, which place the icon inside a square of side viewHeight at the right edge, shrunk by
 * scaleSize.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.selnovel.common.R;

import app.view.listener2.ClearTextWatcher;

public class ClearEditText extends AppCompatEditText {
    /**
     * Decoded once in initAttributes, either from the clearIcon attribute or from the default
     * close drawable.
     */
    public Bitmap clearBitmap;

    // 清除按钮大小缩放比例（根据使用的图标自行设定）
    public float scaleSize;

    /**
     * Set by setShowClear, and checked before the icon is drawn and before a tap can clear the
     * text.
     */
    public boolean showClear;

    public int viewWidth;
    public int viewHeight;
    public Paint paint;

    /**
     * Pixel inset from the top, bottom and right edges to the icon, recomputed on every measure
     * pass from viewHeight and scaleSize.
     */
    public float iconOffset;

    /**
     * Defaults to true and is overwritten from the isClear attribute; when false, no text watcher
     * is attached.
     */
    public boolean clearable = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        // This is the only constructor, so the view is always built with an AttributeSet, as when
        // it is inflated from XML.
        super(context, attrs, R.style.ClearEditTextStyle);
        initAttributes(context, attrs);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showClear) {
            // The source is the whole bitmap, scaled into the destination square.
            Rect src = new Rect(0, 0, clearBitmap.getWidth(), clearBitmap.getHeight());
            // With viewWidth 300, viewHeight 100 and scaleSize 0.5, iconOffset is 25 and dst spans
            // x 225 to 275 and y 25 to 75: a 50 pixel square set 25 pixels in from the right edge.
            RectF dst = new RectF(viewWidth - (viewHeight - iconOffset), iconOffset, viewWidth - iconOffset, viewHeight - iconOffset);
            // The rectangle is shifted by the scroll position so the icon stays at the visible
            // right end while the text scrolls.
            dst.offset(getScrollX(), getScrollY());
            canvas.drawBitmap(clearBitmap, src, dst, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize  = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 对wrap_content（<= 某一值）做特殊处理
        if (widthMode != MeasureSpec.EXACTLY) {
            // wrap_content (AT_MOST) is capped at 100 pixels, and UNSPECIFIED gets exactly 100.
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(100, widthSize);
            } else {
                widthSize = 100;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(100, heightSize);
            } else {
                heightSize = 100;
            }
        }

        // super.onMeasure is not called, so the measured size is exactly these values.
        viewWidth = widthSize;
        viewHeight = heightSize;
        // 保存清除按钮相关参数
        iconOffset = viewHeight * (1.0f - scaleSize) / 2;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // The hit box uses the same offsets as the drawn square; in the 300 by 100 example, a
            // release at x 250, y 50 falls inside and clears the text.
            case MotionEvent.ACTION_UP:
                // 判断手指抬起的位置是否在清除按钮范围内，若是则清空输入框内容
                if (showClear
                        && event.getX() > getWidth() - getHeight() + iconOffset
                        && event.getX() < getWidth() - iconOffset
                        && event.getY() > iconOffset
                        && event.getY() < getHeight() - iconOffset) {
                    setText("");
                }
                break;
            default:
                break;
        }
        // The event still reaches the superclass after clearing, so normal cursor and focus
        // handling runs for the same touch.
        return super.onTouchEvent(event);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        int clearIconResId = 0;
        // With no attributes, the default icon, a 0.5 scale and clearable true are used.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.XClearEditText);
            try {
                clearIconResId = typedArray.getResourceId(R.styleable.XClearEditText_clearIcon, 0);
                scaleSize = typedArray.getFloat(R.styleable.XClearEditText_scaleSize, 0);
                clearable = typedArray.getBoolean(R.styleable.XClearEditText_isClear,true);
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                typedArray.recycle();
            }
        }
        if (clearIconResId != 0) {
            clearBitmap = BitmapFactory.decodeResource(getResources(), clearIconResId);
        } else {
            clearBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close);
        }
        // A scaleSize of 0, whether absent or written explicitly, becomes 0.5, which makes the
        // icon half the view height.
        if (scaleSize == 0) {
            scaleSize = 0.5f;
        }
        paint = new Paint();
        if (clearable){
            // Only clearable fields get the ClearTextWatcher, which is handed this view.
            addTextChangedListener(new ClearTextWatcher(this));
        }

    }

    /**
     * A static setter that returns the value it stored, so a call can sit inline in an expression.
     */
    public static boolean setShowClear(ClearEditText editText, boolean show) {
        editText.showClear = show;
        return show;
    }
}
