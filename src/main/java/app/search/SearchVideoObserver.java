/*
 * Forwards video result lists from the event bus to SearchVideoFragment's adapter. Only ArrayList
 * values are applied; null or other list types leave the current data unchanged.
 */
package app.search;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoObserver implements Observer<List> {

    public final SearchVideoFragment fragment;

    public SearchVideoObserver(SearchVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List list) {
        if (list instanceof ArrayList) {
            SearchVideoFragment.getAdapter(fragment).setNewData(list);
        }
    }
}
