/*
 * Collects a six-digit numeric password. A transparent EditText under the boxes takes the keyboard
 * input, and a row of six equal TextView boxes is drawn over it. PasswordTextWatcher is told of
 * each text change, and PasswordClickListener of each tap on the row. The password value, the
 * boxes and transformationMethod are reachable through the static accessors.
 */
package com.selnovel.common.view.keybord;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.view.listener.password.PasswordClickListener;
import app.view.listener.password.PasswordTextWatcher;

/**
 * Password input shown as one box per digit. The typing goes to a transparent EditText under the
 * boxes; PasswordTextWatcher copies each character into its box, as a bullet while the password
 * is masked.
 */
public class PasswordInputEditText extends FrameLayout {

    /**
     * Sets both the input cap and the number of boxes, so the two stay equal.
     */
    public static final int PASSWORD_LENGTH = 6;

    public final EditText editText;
    public final List<TextView> textViewList = new ArrayList<>();
    public String password = "";
    /**
     * Starts true; read through isTransformationMethod.
     */
    public boolean transformationMethod = true;

    public PasswordInputEditText(Context context) {
        this(context, null);
    }

    public PasswordInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // Numeric keyboard; the password variation keeps the typed digits hidden in the field
        // itself.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the typed text at six characters, so it never outruns the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // Text, background and cursor are all hidden, so only the boxes show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            textViewList.add(box);
            // Width 0 with weight 1 gives each box an equal sixth of the row.
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        boxes.setOnClickListener(new PasswordClickListener(this));
        // Added after the EditText, so the FrameLayout draws the boxes on top and the row receives
        // taps.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added last, once all six boxes are in textViewList.
        editText.addTextChangedListener(new PasswordTextWatcher(this));
    }

    public static void setPassword(PasswordInputEditText view, String password) {
        // Only stores the value; the EditText and the boxes are not changed here.
        view.password = password;
    }

    public static String getPassword(PasswordInputEditText view) {
        return view.password;
    }

    public static List<TextView> getTextViewList(PasswordInputEditText view) {
        return view.textViewList;
    }

    public static boolean isTransformationMethod(PasswordInputEditText view) {
        return view.transformationMethod;
    }
}
