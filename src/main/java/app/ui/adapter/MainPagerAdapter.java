/*
 * Supplies the three search pages to a fragment pager, building a new game, video or album search
 * fragment for positions 0, 1 and 2.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import app.search.SearchAlbumFragment;
import app.search.SearchGameFragment;
import app.search.SearchVideoFragment;

public class MainPagerAdapter extends BaseFragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SearchGameFragment.newInstance();
            case 1:
                return SearchVideoFragment.newInstance();
            case 2:
                return SearchAlbumFragment.newInstance();
            // Any position outside 0 to 2 returns null; the getCount of 3 keeps the pager within
            // that range.
            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        return 3;
    }
}
