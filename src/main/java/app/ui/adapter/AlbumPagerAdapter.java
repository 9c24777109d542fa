package app.ui.adapter;

import a.o.a.m_2;

import androidx.fragment.app.Fragment;

import com.callera.tvthumb.fragment.AlbumCollectFragment;
import com.callera.tvthumb.fragment.AlbumHistoryFragment;

public class AlbumPagerAdapter extends BaseFragmentPagerAdapter {
    public AlbumPagerAdapter(m_2 fm) {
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
