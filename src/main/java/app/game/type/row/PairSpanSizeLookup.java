/*
 * Puts positions 1 and 2 in one span each, so they stack in a single column; every other position
 * spans both rows.
 */
package app.game.type.row;

import androidx.recyclerview.widget.GridLayoutManager;

public class PairSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridRowPresenter presenter;

    public PairSpanSizeLookup(GridRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getSpanSize(int position) {
        if (position >= 1 && position <= 2)
            return 1;
        return 2;
    }
}
