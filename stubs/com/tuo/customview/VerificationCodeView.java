// Stand-in for the VerificationCodeView widget (com.tuo.customview), not served by the registry:
// a row of N digit boxes fed by one number-only EditText laid over them. N comes from the layout
// attribute app:icv_et_number (default 4).
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    private final int mEtNumber;
    private final TextView[] mBoxes;
    private final EditText mEditText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only icv_et_number is read from the layout here, so box size (48dp), gap (12dp), text
        // size and the grey and blue outlines are fixed, unlike the library, which takes box
        // width, text colour and size, and the normal and focused box backgrounds from its other
        // icv_et_ attributes.
        mEtNumber = Math.max(1, readEtNumber(attrs));
        float density = context.getResources().getDisplayMetrics().density;
        int boxSize = (int) (48 * density);
        int gap = (int) (12 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke((int) (2 * density), Color.GRAY);
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEtNumber)});
        mEditText.setCursorVisible(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setLongClickable(false);
        addView(mEditText, new LayoutParams(boxSize * mEtNumber + gap * (mEtNumber - 1), boxSize));
        // The boxes are outlined in blue while the input has focus.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            for (TextView box : mBoxes) {
                ((GradientDrawable) box.getBackground()).setStroke((int) (2 * density),
                        hasFocus ? Color.rgb(0x17, 0x9B, 0xD5) : Color.GRAY);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshBoxes();
            }
        });
    }

    /**
     * Number of digits the view takes.
     */
    public int getEtNumber() {
        return mEtNumber;
    }

    /**
     * The digits typed so far.
     */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    /**
     * Empties every box.
     */
    public void clearInputContent() {
        mEditText.setText("");
    }

    /**
     * app:icv_et_number, looked up by name (the app namespace URI differs between builds), else 4.
     */
    private static int readEtNumber(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("icv_et_number".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, 4);
                }
            }
        }
        return 4;
    }

    private void refreshBoxes() {
        String content = getInputContent();
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
    }
}
