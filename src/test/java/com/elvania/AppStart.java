/*
 * Starts the app's launcher activity under Robolectric and reports its first screen. It asks the
 * package manager which activity in this package answers MAIN with the LAUNCHER category, and runs
 * that activity through its whole start-up. It then lays the window out at 480 by 800, prints the
 * visible text views under the content frame and saves the drawn window as a PNG. It asserts
 * nothing, so it fails only when a step throws, for example when no launcher is found.
 */
package com.elvania;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start of the app under Robolectric (README.md): opens the activity that the manifest names as
 * launcher, prints what its first screen holds and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is used. Class.forName throws if the name is not on the test classpath,
        // and asSubclass throws if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the screen is in its shown
        // state.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + "; its screen holds:");
        View root = activity.getWindow().getDecorView();
        // The sizes are set by hand so that views have bounds before they are drawn. The bitmap
        // below uses the same 480 by 800.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(activity.findViewById(android.R.id.content));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/start-screen.png");
    }

    /**
     * Walks the tree depth first. Each visible TextView is printed with its resource entry name,
     * its text and any hint, and EditText and Button count because they are subclasses. Visibility
     * is checked only on the view itself, so the visible children of a hidden parent are still
     * printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " (hint \"" + text.getHint() + "\")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
