/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentStatePagerAdapter. The
 * page count is the list size, and each position returns the fragment at the same index. The list
 * is kept by reference, so it must not be null.
 */
package fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> data) {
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
        // Returns the title at the position when titles has entries, otherwise an empty string.
        if (ObjectUtils.isNotEmpty(titles)) {
            return titles.get(position);
        }
        return "";
    }
}
