/*
 * Supplies a two-page fragment pager: position 0 builds a new history fragment and every other
 * position builds a new collect fragment, so even an out-of-range index returns the collect page.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.callera.tvthumb.fragment.AlbumHistoryFragment;

public class AlbumPagerAdapter extends BaseFragmentPagerAdapter {
    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return AlbumHistoryFragment.newInstance();
        }
        return AlbumCollectFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
