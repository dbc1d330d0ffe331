/*
 * Runs HomeActivity under Robolectric against a fake package manager holding two launchable apps
 * and one without a launcher activity, then drives it through grid taps, long presses, option taps
 * and key presses. The tests check the grid order, the launch counts and hide flags saved in the
 * app's shared preferences, and the intents the activity starts. Each test seeds preferences
 * before start(), because the grid is built from them when the activity comes up. Every
 * interaction helper ends with idle(), so work posted to the main looper finishes before the
 * assertions. installApp, gridLabels and HOME_INTENT are static and package-private so that
 * HomeStart can reuse them.
 */
package com.zenlador.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.launcher.databinding.ActivityHomeBinding;
import com.zenlador.launcher.databinding.CellAppGridBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A MAIN intent with the HOME category, as the system sends to a home screen; it is used both
     * to start the activity and to check that HomeActivity resolves for it.
     */
    static final Intent HOME_INTENT = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);

    private Context context;
    private SharedPreferences preferences;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Installs a package with one activity, a MAIN/LAUNCHER one when launchable is set. */
    static void installApp(String packageName, String label, boolean launchable) throws Exception {
        // nonLocalizedLabel gives the app a label without any string resources, so the grid shows
        // exactly the text passed in.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = packageName;
        activityInfo.name = packageName + ".Main";
        activityInfo.applicationInfo = packageInfo.applicationInfo;
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(packageInfo);
        // The activity is registered even when launchable is false, so the Sea app has an activity
        // but no MAIN/LAUNCHER filter and should never reach the grid.
        packageManager.addOrUpdateActivity(activityInfo);
        if (launchable) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(new ComponentName(packageName, activityInfo.name), filter);
        }
    }

    /** The label of each grid cell, in order. */
    static List<String> gridLabels(HomeActivity home) {
        List<String> labels = new ArrayList<>();
        // Reads only the children the grid has laid out; with a few apps this is every cell, and
        // position i matches adapter position i.
        for (int i = 0; i < home.gridView.getChildCount(); i++) {
            labels.add(((TextView) home.gridView.getChildAt(i).findViewById(R.id.app_name_text)).getText().toString());
        }
        return labels;
    }

    @Before
    public void setUp() throws Exception {
        this.context = RuntimeEnvironment.getApplication();
        // The same preferences file, named after the package, in which the tests expect
        // HomeActivity to keep its launchTimes. and isHide. keys.
        this.preferences = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        installApp("com.example.ay", "Ay", true);
        installApp("com.example.bee", "Bee", true);
        installApp("com.example.sea", "Sea", false);
    }

    private void start() {
        // setup() carries the activity through create, start and resume, so the grid exists once
        // it returns.
        this.controller = Robolectric.buildActivity(HomeActivity.class, HOME_INTENT).setup();
        this.home = this.controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int cellOf(String label) {
        // Returns -1 when the label is not shown, so the tap and long-press helpers need a visible
        // cell.
        return gridLabels(this.home).indexOf(label);
    }

    private void tapCell(String label) {
        int position = cellOf(label);
        // The id argument reuses the position, since the tests never read item ids.
        this.home.gridView.performItemClick(this.home.gridView.getChildAt(position), position, position);
        idle();
    }

    private void longPressCell(String label) {
        int position = cellOf(label);
        // Calls the grid's registered long-click listener directly with the same position-for-id
        // convention as tapCell.
        this.home.gridView.getOnItemLongClickListener()
                .onItemLongClick(this.home.gridView, this.home.gridView.getChildAt(position), position, position);
        idle();
    }

    private List<String> optionRows() {
        ListView list = this.home.appOptionsList;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Casts each row itself to TextView, so this relies on the option row's root view
            // being the text view.
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private void tapOption(int position) {
        this.home.appOptionsList.performItemClick(this.home.appOptionsList.getChildAt(position), position, position);
        idle();
    }

    private boolean pressKey(int keyCode) {
        // Only the key-down result is returned as consumed; the key-up is still sent so each key
        // press is complete.
        boolean consumed = this.home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        this.home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
        return consumed;
    }

    private boolean panelOpen() {
        boolean open = this.home.appOptionsLinear.getVisibility() == View.VISIBLE;
        // Also asserts that the grid and the options panel swap visibility, so exactly one of them
        // is ever showing when a test checks.
        assertEquals(open ? View.GONE : View.VISIBLE, this.home.appGridLinear.getVisibility());
        return open;
    }

    @Test
    public void homeScreenShowsLaunchableAppsMostLaunchedFirst() {
        // Bee starts with two launches against zero for the others, so it should lead the grid.
        this.preferences.edit().putInt("launchTimes.com.example.bee", 2).commit();
        assertEquals(HomeActivity.class.getName(),
                this.context.getPackageManager().resolveActivity(HOME_INTENT, 0).activityInfo.name);

        start();

        // Sea has no launcher activity; the rest keep the package manager's order behind Bee.
        assertEquals(Arrays.asList("Bee", "Launcher", "Ay"), gridLabels(this.home));
        assertNotNull(((ImageView) this.home.gridView.getChildAt(0).findViewById(R.id.app_icon_image)).getDrawable());
        // The grid is expected to lay the cells out four per row.
        assertEquals(4, this.home.gridView.getNumColumns());
        ActivityHomeBinding binding = ActivityHomeBinding.bind(this.home.masterLinear);
        assertEquals("HH:mm", binding.timeClock.getFormat24Hour().toString());
        assertEquals("EEE, d MMM", binding.dateClock.getFormat24Hour().toString());
    }

    @Test
    public void tapSavesCountStartsAppAndReorders() {
        start();
        // With no counts saved, the expected order is Launcher, Ay, Bee; Sea is left out because
        // it has no launcher activity.
        assertEquals(Arrays.asList("Launcher", "Ay", "Bee"), gridLabels(this.home));

        tapCell("Bee");

        // The tap raises Bee's stored count from 0 to 1, which puts it ahead of the apps still at
        // 0, as the next lines check.
        assertEquals(1, this.preferences.getInt("launchTimes.com.example.bee", 0));
        assertEquals(new ComponentName("com.example.bee", "com.example.bee.Main"),
                shadowOf(this.home).getNextStartedActivity().getComponent());
        assertEquals(Arrays.asList("Bee", "Launcher", "Ay"), gridLabels(this.home));
    }

    @Test
    public void optionsPanelOpensByLongPressOrMenuAndClosesByMenuOrBack() {
        start();
        longPressCell("Bee");
        assertTrue(panelOpen());
        assertEquals("Bee", this.home.appNameTextView.getText().toString());
        assertNotNull(this.home.appIconImageView.getDrawable());
        assertEquals(Arrays.asList("Hide", "Uninstall"), optionRows());

        // BACK should be consumed while the panel is open and should leave the selection on the
        // cell whose panel was closed.
        assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
        assertFalse(panelOpen());
        assertEquals(cellOf("Bee"), this.home.gridView.getSelectedItemPosition());

        // Key navigation moves the selection back to Ay, and MENU opens and closes its panel.
        pressKey(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(pressKey(KeyEvent.KEYCODE_MENU));
        assertTrue(panelOpen());
        assertEquals("Ay", this.home.appNameTextView.getText().toString());
        pressKey(KeyEvent.KEYCODE_MENU);
        assertFalse(panelOpen());
        assertEquals(cellOf("Ay"), this.home.gridView.getSelectedItemPosition());
    }

    @Test
    public void hideMovesAppToHiddenViewWhereItReadsUnhide() {
        start();
        longPressCell("Bee");
        // Row 0 of a visible app's panel is Hide, per the rows checked in the previous test.
        tapOption(0);

        assertTrue(this.preferences.getBoolean("isHide.com.example.bee", false));
        assertFalse(panelOpen());
        assertEquals(Arrays.asList("Launcher", "Ay"), gridLabels(this.home));

        // Tapping the Launcher cell opens its panel, whose first row leads to the hidden-apps
        // view.
        tapCell("Launcher");
        tapOption(0);
        longPressCell("Bee");
        assertEquals(Arrays.asList("Unhide", "Uninstall"), optionRows());
        tapOption(0);

        // The default of true makes this pass only if false was actually written, not if the key
        // were simply removed.
        assertFalse(this.preferences.getBoolean("isHide.com.example.bee", true));
        // Bee was the only hidden app, so the hidden view is left empty.
        assertEquals(Arrays.asList(), gridLabels(this.home));
    }

    @Test
    public void launcherCellOpensHiddenAppsViewAndBackLeavesIt() {
        this.preferences.edit().putBoolean("isHide.com.example.ay", true).commit();
        start();
        // The hidden-apps title stays hidden while the normal grid is showing.
        assertEquals(View.GONE, this.home.hiddenTitleTextView.getVisibility());

        tapCell("Launcher");
        // Unlike other cells, the Launcher cell should start no activity and should open its panel
        // instead.
        assertNull(shadowOf(this.home).getNextStartedActivity());
        assertTrue(panelOpen());
        assertEquals(Arrays.asList("Hidden apps"), optionRows());

        tapOption(0);
        assertFalse(panelOpen());
        assertEquals(View.VISIBLE, this.home.hiddenTitleTextView.getVisibility());
        // In the hidden view only hidden apps show, and there is no Launcher cell.
        assertEquals(Arrays.asList("Ay"), gridLabels(this.home));

        assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, this.home.hiddenTitleTextView.getVisibility());
        // Leaving the hidden view brings back the normal grid without the still-hidden Ay.
        assertEquals(Arrays.asList("Launcher", "Bee"), gridLabels(this.home));
    }

    @Test
    public void uninstallAsksSystemAndResumeDropsRemovedApp() {
        start();
        longPressCell("Bee");
        // Row 1 is Uninstall, which hands the removal to the system.
        tapOption(1);

        Intent delete = shadowOf(this.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The data URI has the form package: followed by the package name.
        assertEquals("package:com.example.bee", delete.getDataString());
        // The flag is tested as a bit, so other flags may also be set.
        assertTrue((delete.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Deletes the package from the fake package manager, as the system would after the user
        // confirms; the pause and resume then rebuild the grid without Bee.
        shadowOf(this.context.getPackageManager()).deletePackage("com.example.bee");
        this.controller.pause().resume();
        // The panel stays open over the rebuilt grid until Back closes it.
        pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals(Arrays.asList("Launcher", "Ay"), gridLabels(this.home));
    }

    @Test
    public void backWithNothingOpenIsConsumed() {
        start();
        // BACK on the plain grid is consumed and does not finish the activity.
        assertTrue(pressKey(KeyEvent.KEYCODE_BACK));
        assertFalse(this.home.isFinishing());
        assertEquals(Arrays.asList("Launcher", "Ay", "Bee"), gridLabels(this.home));
    }

    @Test
    public void bindingsBindTheirLayoutsOrNameTheMissingView() {
        ActivityHomeBinding binding = ActivityHomeBinding.inflate(LayoutInflater.from(this.context));
        // The root of the activity layout is master_linear, the same view the first test binds
        // from.
        assertEquals(R.id.master_linear, binding.getRoot().getId());
        assertEquals(R.id.app_grid, binding.appGrid.getId());
        assertEquals(R.id.app_options_list, binding.appOptionsList.getId());

        try {
            ActivityHomeBinding.bind(new LinearLayout(this.context));
            // AssertionError is not a NullPointerException, so it passes the catch and fails the
            // test when bind succeeds.
            throw new AssertionError("bound a layout without its views");
        } catch (NullPointerException e) {
            // The message names the first required view that bind failed to find; here that is
            // app_grid.
            assertEquals("Missing required view with ID: com.zenlador.launcher:id/app_grid", e.getMessage());
        }
        try {
            CellAppGridBinding.bind(new LinearLayout(this.context));
            throw new AssertionError("bound a cell without its views");
        } catch (NullPointerException e) {
            // For a grid cell, the first view that bind looks for is app_icon_image.
            assertEquals("Missing required view with ID: com.zenlador.launcher:id/app_icon_image", e.getMessage());
        }
    }
}
