package fragment;

import a.o.a.m_2;
import a.o.a.z;

import androidx.fragment.app.Fragment;

import e.e.a.b.F;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is kept by reference, not copied, so later changes to it show in the pager. A null list
 * makes getCount throw.
 */
public class TabPagerAdapter extends z {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public TabPagerAdapter(m_2 fm, List<? extends Fragment> data) {
        super(fm);
        this.fragments = data;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title when the check on titles fails.
        if (F.b(titles)) {
            return titles.get(position);
        }
        return "";
    }
}
