/*
 * Shows the screen the app settles on after a cold start as a picture. Start.fromLauncher follows
 * the launch intents to the activity that stays, and its decor view is drawn into a bitmap with
 * native graphics on a 360x640dp xhdpi screen. The bitmap is written as PNG to the file named by
 * the screenshot system property, or screenshot.png, and the class reached and window size are
 * printed.
 */
package com.lordefen.start;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (surefire does not pick it up): run by Launcher. Starts the launcher activity, follows where it goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test public void start() throws Exception {
        Activity reached = Start.fromLauncher();
        View root = reached.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the view must already be laid out
        // when fromLauncher returns; a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "screenshot.png"))) {
            // Quality 100 is ignored for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached " + reached.getClass().getName() + ", window " + root.getWidth() + "x" + root.getHeight()
                + ", screenshot " + System.getProperty("screenshot", "screenshot.png"));
    }
}
