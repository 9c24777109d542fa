/*
 * Starts ImagePreviewActivity with a file Uri and a title. It checks the title in the toolbar's
 * second child, waits for the PhotoView's drawable and closes the screen through the toolbar's
 * left text. pngFile is package-visible so BigImagePreviewActivityTest can write its image the
 * same way.
 */
package com.selnovel.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.callera.tvthumb.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The zoomable image preview, started by intent with a "uri" and a "title".
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Writes a small PNG into the app's cache and returns its file. */
    static File pngFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 by 8 bitmap filled with one opaque colour keeps the file tiny. For PNG, the quality
        // value of 100 has no effect, because the format is lossless.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2e7d32);
        // try-with-resources closes the stream before the file is returned, so the activity reads
        // a complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void showsTheImageOfTheUriUnderItsTitle() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("title", "证书")
                .putExtra("uri", Uri.fromFile(pngFile("preview.png")));
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        assertEquals("证书", ((TextView) activity.toolBar.getChildAt(1)).getText().toString());
        StandIn.waitUntil("the image", () -> activity.photoView.getDrawable() != null);

        // The toolbar's left text acts as back and finishes the activity.
        activity.toolBar.getLeft_tv().performClick();
        assertTrue(activity.isFinishing());
    }
}
