/*
 * Sets spans for GridRowPresenterAlt's two-row grid: position 0 takes both spans and fills both
 * rows, and every later position takes one.
 */
package app.tv.row;

import androidx.recyclerview.widget.GridLayoutManager;

public class FirstItemSpanLookupAlt extends GridLayoutManager.SpanSizeLookup {

    public final GridRowPresenterAlt presenter;

    public FirstItemSpanLookupAlt(GridRowPresenterAlt presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
