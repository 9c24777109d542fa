/*
 * Leanback vertical grid with two key-down shortcuts: Back from any item after the first selects
 * item 0 and consumes the key, and Down from the row above a partial last row jumps to the last
 * item when no cell sits directly below. The Down shortcut stays off until setColumnNumbers sets a
 * nonzero column count; every other key goes to the base grid.
 */
package com.callera.tvthumb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

public class AppVerticalGridView extends VerticalGridView {
    public AppVerticalGridView(Context context) {
        this(context,null);
    }

    public AppVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK: {
                    if (getSelectedPosition() > 0) {
                        setSelectedPosition(0);
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    if(columns!=0&&null!=getAdapter()) {
                        int itemCount = getAdapter().getItemCount();
                        // Very short lists and grids whose last row is full are left to the base
                        // grid; with 4 columns, 2 items give 3 < 4 and 8 items give 8 % 4 == 0.
                        if (itemCount + 1 < columns || itemCount % columns == 0) {
                            return super.dispatchKeyEvent(event);
                        }
                        int curPosition = getSelectedPosition();
                        // With more than one column and a position of 0 or more the test is false,
                        // so startRow is the selection's 1-based row: 4 columns and position 6
                        // give 2.
                        int startRow = 1 % columns + curPosition == 0 ? curPosition / columns : curPosition / columns + 1;
                        // The test is false for any count of 0 or more, so lastRow is the 1-based
                        // number of rows including the partial one: 10 items in 4 columns give 3.
                        int lastRow = itemCount % columns + 1 == 0 ? itemCount / columns : itemCount / columns + 1;
                        // With 10 items in 4 columns, position 6 has nothing below and jumps to 9,
                        // while position 5 has item 9 below and is left to the base grid.
                        if (startRow == lastRow - 1 && curPosition + 1 + columns > itemCount) {
                            setSelectedPositionSmooth(itemCount - 1);
                            return true;
                        }
                    }
                    break;
                }

            }
        }
        return super.dispatchKeyEvent(event);
    }

    public int columns;
    /**
     * Sets both the field the Down shortcut reads and the grid's own column count.
     */
    public void setColumnNumbers(int number){
        this.columns = number;
        setNumColumns(number);
    }
}
