/*
 * Positions 1 to 4 take one of the two spans each and stack as half-height pairs; all other
 * positions fill both spans.
 */
package app.game.type.row;

import androidx.recyclerview.widget.GridLayoutManager;

public class SecondRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SecondRowPresenter presenter;

    public SecondRowSpanSizeLookup(SecondRowPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getSpanSize(int position) {
        if (position >= 1 && position <= 4)
            return 1;
        return 2;
    }
}
