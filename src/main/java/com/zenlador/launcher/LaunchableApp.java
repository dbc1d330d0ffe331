/*
 * Holds one launchable app's label, icon, launch intent and stored count and hidden flag.
 */
package com.zenlador.launcher;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class LaunchableApp implements Comparable<LaunchableApp> {
    String packageName;
    String appName;
    ApplicationInfo applicationInfo;
    Drawable icon;
    Intent intent;
    int launchTimes;
    boolean isHide;

    public int compareTo(LaunchableApp app) {
        // Sorts descending: counts 5 and 2 give 2 - 5 = -3, so 5 comes first.
        return app.launchTimes - this.launchTimes;
    }
}
