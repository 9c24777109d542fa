package com.callera.tvthumb.fragment.setting;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.callera.tvthumb.StandIn;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * About us (nothing in this version opens it; it is opened as MGroupActivity opens the
 * others): the picture shows and back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void showsThePictureAndBackCloses() {
        AboutUsFragment page = SettingPages.openWithStarter(AboutUsFragment.class);
        ImageView image = page.getView().findViewById(R.id.iv_img);
        StandIn.waitUntil("the picture", () -> image.getDrawable() != null);
        StandIn.click(page.getView().findViewById(R.id.iv_back));
        assertTrue(page.requireActivity().isFinishing());
    }
}
