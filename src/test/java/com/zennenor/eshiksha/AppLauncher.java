package com.zennenor.eshiksha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenor.eshiksha.stubserver.StubServer;
import com.zennenor.eshiksha.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): runs the app the way its host does, with Robolectric as the host. Starts the
 * server stand-in (stubs/server) on a loopback port and points the app at it, starts the launcher activity
 * that the manifest names (view/NlicSplashScreenActivity) as Android would, prints the texts the screen
 * shows and writes a PNG of it to the build folder's screenshots/ (target/screenshots/). Not part of the
 * normal test run: surefire leaves it out, and the pom's "start" profile runs only it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        System.out.println("Server stand-in at " + server.url() + " (organisation, users and passwords: stubs/server/data.json)");

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen;
        try {
            // The launch intent's component names the class the manifest marks as launcher.
            // asSubclass throws ClassCastException if that class is not an Activity. A missing
            // class becomes an AssertionError that names it, so the run stops with a readable
            // message.
            screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The launcher activity " + e.getMessage() + " is not in the build yet (pom.xml <excludes>)");
        }
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs whatever setup posted to the main thread, so the texts and the picture show the
        // screen after that work, not before it.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen.getSimpleName() + " shows:");
        printTexts(root);

        // The decor view may not have been laid out under Robolectric. createBitmap rejects a zero
        // width or height, so the view is measured with EXACTLY specs and laid out at the display
        // size first.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = context.getResources().getDisplayMetrics().widthPixels, h = context.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the screenshots.dir system property, or target/screenshots
        // relative to the working directory. The file is named after the activity's simple name,
        // so a rerun overwrites the previous picture.
        File png = new File(System.getProperty("screenshots.dir", "target/screenshots"), screen.getSimpleName() + ".png");
        // mkdirs' result is ignored; if the folder cannot be made, the FileOutputStream below
        // fails with FileNotFoundException.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped with its whole subtree, so texts
     * inside GONE or INVISIBLE containers never print. Buttons and EditTexts are TextViews, so
     * they print too, labelled with their class name; empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
