/*
 * Gives ten rounds of half a second, five simulated seconds in all, for the start-up screens to
 * pass. Within each round it builds every activity that was requested. It prints each screen as it
 * starts and then the last screen that is not finishing.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does (README: "Start the app"), under Robolectric: the manifest's
 * launcher activity is opened, every activity the app starts is opened in turn while the splash
 * time passes, and the screen left showing is printed. An example, not a test: the default test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launcher entry for this app is where the run begins.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        Intent next = launch;
        for (int step = 0; step < 10; step++) {
            // Drains every start request made so far, including ones made while the activities
            // just built were being set up.
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs the activity through create, start and resume, as a launch would.
                screens.add(Robolectric.buildActivity(type, next).setup().get());
                System.out.println("Started " + type.getSimpleName());
            }
            // Advancing the main looper fires delayed work such as a splash timer, which may start
            // the next screen.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
        // Screens that finished themselves are dropped, so the last one left is the one in front.
        // If every screen finished, get throws.
        screens.removeIf(Activity::isFinishing);
        System.out.println("Showing: " + screens.get(screens.size() - 1).getClass().getSimpleName());
    }
}
