package app.search;

import a.r.q;

import java.util.ArrayList;
import java.util.List;

public class SearchGameObserver implements q<List> {

    public final SearchGameFragment fragment;

    public SearchGameObserver(SearchGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List list) {
        // Only ArrayList results replace the grid; null or other List types keep the current
        // items.
        if (list instanceof ArrayList) {
            SearchGameFragment.getAdapter(fragment).setNewData(list);
        }
    }
}
