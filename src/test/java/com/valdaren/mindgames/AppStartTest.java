/*
 * Robolectric test with one case. It fails if the manifest's launcher activity changes, or if the
 * menu's button labels stop matching the English strings.
 */
package com.valdaren.mindgames;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity is resolved from the manifest
 * and started, and the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensTheMainMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the resolved component, so the test follows the manifest instead of
        // assuming MainActivity. It throws if the package has no launch intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, menu.getClass());
        // These literals expect the English strings from values/, the default locale.
        assertEquals("PLAY", ((Button) menu.findViewById(R.id.oyna)).getText().toString());
        assertEquals("RESTART", ((Button) menu.findViewById(R.id.allres)).getText().toString());
        assertEquals("EXIT", ((Button) menu.findViewById(R.id.exit)).getText().toString());
    }
}
