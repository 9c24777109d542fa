/*
 * Starts the app under Robolectric with native graphics, goes from the splash to the main screen,
 * prints its view tree and writes a PNG screenshot. main runs the class through JUnitCore, prints
 * each failure's trace and exits with 0 on success, 1 otherwise. The start method points the
 * settings at StandInServer, passes the privacy dialogs through StandIn.mainScreen, and waits for
 * the first tab. It then lets pending work settle before print walks the decor view and the view
 * is drawn into a bitmap.
 */
package com.callera.tvthumb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callera.tvthumb.activity.TVMainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the program from its launcher under Robolectric against the
 * stand-in server, accepts the privacy dialog, reaches the main screen, prints its view tree and
 * saves a screenshot to target/start-screen.png. Not a test (Surefire does not pick it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    public static void main(String[] args) {
        // Running through JUnitCore lets the class's RobolectricTestRunner set up the Android
        // environment, which a bare main method would not have.
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StandIn.start());
        TVMainActivity main = StandIn.mainScreen();
        StandIn.waitUntil("the first tab's rows", () -> main.viewPager.getChildCount() > 0);
        // Twenty rounds of one idle pass (the condition is always true) and a 50 ms sleep give
        // about a second for loads on other threads to post their results back.
        for (int i = 0; i < 20; i++) {
            StandIn.waitUntil("the rows", () -> true);
            Thread.sleep(50);
        }
        View root = main.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, so the screen must be set up and
        // visible before this runs.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        String id = "";
        try {
            // Ids without a resource entry make getResourceEntryName throw; the catch then prints
            // the raw number instead.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Empty for a visible view, otherwise " (gone)" or " (invisible)".
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown
                + " [" + view.getWidth() + "x" + view.getHeight() + "]");
        // Children of a gone group are not printed, so a hidden subtree shows as a single line.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
