package com.zenlador.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's start, left out of the default test run: installs the packages named in -Dapps
 * (comma-separated) as launchable apps, starts HomeActivity as Android starts a home screen, and
 * prints each grid cell's label in order.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

    @Test
    public void start() throws Exception {
        for (String packageName : System.getProperty("apps", "").split(",")) {
            if (!packageName.isEmpty()) {
                HomeActivityTest.installApp(packageName, packageName, true);
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivityTest.HOME_INTENT).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String label : HomeActivityTest.gridLabels(home)) {
            System.out.println(label);
        }
    }
}
