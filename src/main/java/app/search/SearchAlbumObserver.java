package app.search;

import a.r.q;

import java.util.ArrayList;
import java.util.List;

public class SearchAlbumObserver implements q<List> {

    public final SearchAlbumFragment fragment;

    public SearchAlbumObserver(SearchAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List list) {
        // Only ArrayList results replace the grid; null or other List types keep the current
        // items.
        if (list instanceof ArrayList) {
            SearchAlbumFragment.getAdapter(fragment).setNewData(list);
        }
    }
}
