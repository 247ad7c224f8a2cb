/*
 * Boots the launcher activity under Robolectric with native graphics and dumps what it shows. Each
 * TestApps.install call settles on its own, so every package is registered and announced before
 * the activity is built. The settle after setup lets background loading and the ad load reach the
 * views before they are read and drawn.
 */
package com.meldedex.icon.changer;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.meldedex.icon.changer.ui.AppListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start (not one of the tests): Robolectric is the host. It creates ICApp from the
 * manifest; this class installs three sample apps and a launcher, starts the launcher activity,
 * prints what the home screen shows and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApps.installHome(app, "com.example.launcher");
        TestApps.install(app, "com.example.notes", "Notes");
        TestApps.install(app, "com.example.camera", "Camera");
        TestApps.install(app, "com.example.maps", "Maps");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives create, start, postCreate, resume and visible, so the window is attached
        // and sized before the drawing below.
        AppListActivity home = Robolectric.buildActivity(AppListActivity.class, launch).setup().get();
        TestApps.settle();

        System.out.println("Toolbar: " + home.toolbar.getTitle());
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            System.out.println("Grid: " + ((TextView) home.recyclerView.getChildAt(i).findViewById(R.id.app_label)).getText());
        }
        // AdLoaderBuilderService.loadAd posts the ad to the main handler, so this text appears
        // only after a looper idle such as the one in settle.
        System.out.println("Ad: " + ((TemplateView) home.findViewById(R.id.my_template)).headline.getText());

        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/home-screen.png");
    }
}
