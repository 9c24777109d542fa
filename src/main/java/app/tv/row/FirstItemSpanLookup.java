/*
 * Makes the first item of GridRowPresenter's two-span grid take both spans, so it fills both rows,
 * while every other item takes one.
 */
package app.tv.row;

import androidx.recyclerview.widget.GridLayoutManager;

public class FirstItemSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridRowPresenter presenter;

    public FirstItemSpanLookup(GridRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
