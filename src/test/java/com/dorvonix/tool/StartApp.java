/*
 * Looks up the launch intent for the package, loads its activity class by name and takes it
 * through the full Robolectric setup. The decor view is then measured and laid out at exactly 1080
 * by 1920 pixels and drawn into an ARGB bitmap. The text scan walks the view tree depth first, in
 * child order.
 */
package com.dorvonix.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the launcher activity as the launcher does, writes the screen to
 * target/start.png and prints the texts it shows. Run by name (README), not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set up before the activity starts, so utilities that call Utils.getApp() work during its
        // setup.
        Utils.init(RuntimeEnvironment.getApplication());
        // Null if the package has no launcher activity, which makes the next line throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sjklsc.dkydk");
        // asSubclass fails if the launcher class is not an Activity; setup() runs create, start
        // and resume.
        View screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 1920 screen whatever size the layout asks for.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout must come after measure and before draw, or the views have no size.
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist; the stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // Only visible TextViews with text are printed; hidden or empty ones, and other views that
        // are not groups, print nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
