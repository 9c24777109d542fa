/*
 * Copies game result lists from the event bus into SearchGameFragment's adapter through
 * setNewData. Non-ArrayList values, null among them, are skipped.
 */
package app.search;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class SearchGameObserver implements Observer<List> {

    public final SearchGameFragment fragment;

    public SearchGameObserver(SearchGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List list) {
        if (list instanceof ArrayList) {
            SearchGameFragment.getAdapter(fragment).setNewData(list);
        }
    }
}
