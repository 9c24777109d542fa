/*
 * Starts BigImagePreviewActivity with only a title and a file path, with no Uri, using pngFile
 * from ImagePreviewActivityTest to write the image. It reads the toolbar's second child as the
 * title and then waits for the ImageView to get a drawable.
 */
package com.selnovel.common.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.callera.tvthumb.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The full-size image preview, started by intent with a file "path" and a "title".
 */
@RunWith(RobolectricTestRunner.class)
public class BigImagePreviewActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void showsTheImageOfThePathWhenNoUriIsGiven() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImagePreviewActivity.class)
                .putExtra("title", "海报")
                .putExtra("path", ImagePreviewActivityTest.pngFile("big.png").getAbsolutePath());
        BigImagePreviewActivity activity = Robolectric.buildActivity(BigImagePreviewActivity.class, intent).setup().get();

        assertEquals("海报", ((TextView) activity.toolBar.getChildAt(1)).getText().toString());
        // The test waits instead of reading the drawable at once, so an image loaded after setup
        // returns is still seen.
        StandIn.waitUntil("the image", () -> activity.imageView.getDrawable() != null);
    }
}
