/*
 * Builds one pager page per MainMenu entry, choosing the fragment type from the menu's display
 * name through an intermediate tag. The list is held by reference, so getCount follows the list's
 * current size.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import com.callera.tvthumb.bean.MainMenu;
import com.callera.tvthumb.fragment.AlbumContentFragment;
import com.callera.tvthumb.fragment.ComplexContentFragment;
import com.callera.tvthumb.fragment.GameContentFragment;
import com.callera.tvthumb.fragment.SettingFragment;

import java.util.List;

public class MenuPagerAdapter extends BaseFragmentPagerAdapter {
    public List<MainMenu> menus;

    public MenuPagerAdapter(FragmentManager fm, List<MainMenu> menus) {
        super(fm);
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mFragment = null;
        int fragmentTag = -1;
        String menuName = menus.get(position).getName();
        // Switching on a null name throws NullPointerException; a name that matches none of the
        // four cases leaves the tag at -1.
        switch (menuName) {
            case "热门推荐":
                fragmentTag = 0;
                break;
            case "爱动手指":
                fragmentTag = 1;
                break;
            case "爱看动画":
                fragmentTag = 2;
                break;
            case "家长设置":
                fragmentTag = 3;
                break;
            default:
                break;
        }
        // Tag -1 falls to default and leaves mFragment null; only the settings page is built
        // without its MainMenu.
        switch (fragmentTag) {
            case 0:
                mFragment = ComplexContentFragment.newInstance(menus.get(position));
                break;
            case 1:
                mFragment = GameContentFragment.newInstance(menus.get(position));
                break;
            case 2:
                mFragment = AlbumContentFragment.newInstance(menus.get(position));
                break;
            case 3:
                mFragment = SettingFragment.newInstance();
                break;
            default:
                break;
        }
        return mFragment;
    }
}
