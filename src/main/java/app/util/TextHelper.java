/*
 * Small EditText and string helpers: set text with the cursor at its end, read the trimmed text,
 * or mask a range of a string with one asterisk per masked character.
 */
package app.util;

import android.text.TextUtils;
import android.widget.EditText;

public class TextHelper {
    public static void setTextAndSelectEnd(EditText editText, CharSequence text) {
        // The selection is set after setText so that it uses the new text's length.
        editText.setText(text);
        //保持光标在文本末尾
        editText.setSelection(editText.getText().length());
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * @param startIndex 起始位置（从0开始）
     * @param endIndex   结束位置（不包含）
     */
    public static String maskString(String input, int startIndex, int endIndex) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both return "".
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // 校验索引合法性
        if (endIndex <= startIndex) {
            // endIndex equal to startIndex also throws, so at least one character is always
            // masked.
            throw new IllegalArgumentException("startIndex is lager than endIndex");
        }
        // A negative startIndex is not checked here; the subSequence call below throws for it.
        if (endIndex > input.length()) {
            throw new IndexOutOfBoundsException();
        }
        StringBuilder builder = new StringBuilder();
        // For example, maskString("13812345678", 3, 7) keeps "138", appends four asterisks, then
        // "5678", giving "138****5678".
        CharSequence subSequence = input.subSequence(0, startIndex);
        builder.append(subSequence);
        for (int i = 0; i < endIndex - startIndex; i++) {
            String replacement = "*";
            builder.append(replacement);
        }
        CharSequence subSequence1 = input.subSequence(endIndex, input.length());
        builder.append(subSequence1);
        return builder.toString();
    }
}
