/*
 * Runs a home screen that shows installed apps with a launcher entry in a grid, most-launched
 * first, and offers hide, unhide, uninstall and a hidden-apps view through an options panel.
 * setLaunchableApps scans the package manager and reads each package's launch count and hidden
 * flag from shared preferences. setGrid filters that scan to visible or hidden apps, sorts it and
 * wires the grid listeners. Grid events record selectedIndex and selectedApp, which toggleMenu
 * reads to build that app's options. Options that change state write through the shared editor or
 * flag, then call setGrid again.
 */
package com.zenlador.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends Activity {

    LinearLayout masterLinear;
    LinearLayout leftLinear;
    LinearLayout appGridLinear;
    LinearLayout appOptionsLinear;
    LinearLayout dateTimeLinear;

    TextView appNameTextView;
    ImageView appIconImageView;

    TextView hiddenTitleTextView;

    GridView gridView;
    ListView appOptionsList;

    /**
     * Every app found by the last scan, hidden or not; replaced on each setGrid.
     */
    List<LaunchableApp> launchableApps;
    /**
     * The subset shown in the grid, in display order; grid positions index straight into this
     * list.
     */
    List<LaunchableApp> currentLaunchableApps;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Set by grid click, select or long-click; toggleMenu does nothing while this is null.
     */
    LaunchableApp selectedApp;

    int selectedIndex = 0;

    boolean isMenuOpened = false;
    /**
     * When true the grid shows only hidden apps instead of only visible ones, and the hidden-apps
     * title appears.
     */
    boolean isShowHidden = false;

    /**
     * Preference keys are one of these prefixes plus a package name, so each package keeps its own
     * count and hidden flag.
     */
    String launchTimesPrefix = "launchTimes.";
    String isHidePrefix = "isHide.";

    @Override
    protected void onResume() {
        super.onResume();
        // Fades the left panel from transparent to opaque over 350 ms each time the home screen
        // returns.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(350);
        leftLinear.startAnimation(fadeIn);
        // Rebuilding here picks up installs, removals and count changes made while away; since
        // onResume follows onCreate, the grid is built twice at first start.
        setGrid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // One private preference file named after this package holds all counts and flags; the
        // single editor is reused by every write.
        this.sharedPreferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();

        this.masterLinear = findViewById(R.id.master_linear);
        this.leftLinear = findViewById(R.id.left_linear);
        this.appGridLinear = findViewById(R.id.app_grid_linear);
        this.appOptionsLinear = findViewById(R.id.app_options_linear);
        this.dateTimeLinear = findViewById(R.id.date_time_linear);

        this.appNameTextView = findViewById(R.id.app_name);
        this.appIconImageView = findViewById(R.id.app_icon_image);
        this.hiddenTitleTextView = findViewById(R.id.hidden_apps_title);
        this.gridView = findViewById(R.id.app_grid);

        // The options list is looked up after this, which works because toggleMenu, its only user,
        // runs only from later key or grid events.
        setGrid();

        this.appOptionsList = findViewById(R.id.app_options_list);
    }

    void setLaunchableApps() {
        PackageManager packageManager = this.getPackageManager();
        // GET_ACTIVITIES fills packageInfo.activities, so packages declaring none are skipped
        // before the launcher query.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        this.launchableApps = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            if ((packageInfo.activities == null) || (packageInfo.activities.length == 0)) {
                continue;
            }
            // Matches only this package's activities declaring MAIN and LAUNCHER, the ones a home
            // screen may start.
            Intent queryActIntent = new Intent(Intent.ACTION_MAIN, null);
            queryActIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            queryActIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveInfoList =  packageManager.queryIntentActivities(queryActIntent, 0);

            if ((resolveInfoList == null) || resolveInfoList.isEmpty()) {
                continue;
            }

            // Only the first match is null-checked; the loop below reads every match's activity
            // name.
            ResolveInfo resolveinfo = resolveInfoList.iterator().next();

            if (resolveinfo == null) {
                continue;
            }

            String actClsName = resolveinfo.activityInfo.name;

            if (actClsName == null) {
                continue;
            }

            LaunchableApp launchableApp = new LaunchableApp();
            launchableApp.packageName = packageInfo.packageName;
            launchableApp.applicationInfo = packageInfo.applicationInfo;
            // Label and icon come from the application, not from the chosen activity.
            launchableApp.appName = packageManager.getApplicationLabel(launchableApp.applicationInfo).toString();
            launchableApp.icon = packageManager.getApplicationIcon(launchableApp.applicationInfo);
            // The last launcher activity of the package wins
            for(ResolveInfo resolveInfo : resolveInfoList) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageInfo.packageName, resolveInfo.activityInfo.name));
                launchableApp.intent = intent;
            }
            // Missing keys default to 0 launches and not hidden, so a newly installed app sorts
            // among the least launched.
            launchableApp.launchTimes = this.sharedPreferences.getInt(this.launchTimesPrefix + launchableApp.packageName, 0);
            launchableApp.isHide = this.sharedPreferences.getBoolean(this.isHidePrefix + launchableApp.packageName, false);
            this.launchableApps.add(launchableApp);
        }
    }

    void setGrid() {
        // The column count is stored as a string resource and parsed; a non-numeric value would
        // throw NumberFormatException.
        this.gridView.setNumColumns(Integer.parseInt(this.getString(R.string.app_grid_columns)));

        this.hiddenTitleTextView.setVisibility(this.isShowHidden ? View.VISIBLE : View.GONE);

        // Rescanning each time is how hide, unhide and launch-count changes written to preferences
        // get read back.
        this.setLaunchableApps();

        this.currentLaunchableApps = new ArrayList<>();
        for (LaunchableApp launchableApp : this.launchableApps) {
            // Shows exactly one side: hidden apps when isShowHidden is set, visible apps
            // otherwise.
            if (this.isShowHidden ? launchableApp.isHide : !launchableApp.isHide) {
                this.currentLaunchableApps.add(launchableApp);
            }
        }

        // Uses LaunchableApp.compareTo, so the most-launched app lands at position 0.
        Collections.sort(this.currentLaunchableApps);

        AppGridViewAdapter appGridViewAdapter = new AppGridViewAdapter(this, R.layout.cell_app_grid, this.currentLaunchableApps);
        this.gridView.setAdapter(appGridViewAdapter);

        // Each call replaces the previous listeners, which captured nothing but this activity's
        // fields.
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                selectedApp = currentLaunchableApps.get(position);
                // Counts up from the value loaded at the last scan; commit writes synchronously so
                // the setGrid below reads the new number.
                editor.putInt(launchTimesPrefix + selectedApp.packageName, selectedApp.launchTimes + 1);
                editor.commit();
                // Clicking this launcher's own entry opens its menu, which offers the hidden-apps
                // view, instead of starting it again.
                if (getPackageName().equals(selectedApp.packageName)) {
                    toggleMenu();
                }
                else {
                    startActivity(selectedApp.intent);
                    // Rebuilding reorders by the updated count, e.g. an app going from 2 to 3
                    // launches moves ahead of one still at 2.
                    setGrid();
                }
            }
        });

        this.gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id){
                selectedIndex = position;
                selectedApp = currentLaunchableApps.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent){
                // Keeps a D-pad cursor on the grid by falling back to the first cell.
                parent.setSelection(0);
                parent.requestFocus();
            }
        });

        this.gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                selectedApp = currentLaunchableApps.get(position);
                toggleMenu();
                // Returning true consumes the long press so the click listener does not also
                // launch the app.
                return true;
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Menu key opens or closes the options for the currently selected app.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleMenu();
            return true;
        }
        // Back first closes the menu, then leaves the hidden-apps view; otherwise it is swallowed,
        // so Back never finishes the home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isMenuOpened) {
                toggleMenu();
                return true;
            }
            if (this.isShowHidden) {
                this.isShowHidden = false;
                setGrid();
                return true;
            }
            return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode,event);
    }

    void toggleMenu() {
        // Nothing to show options for until some cell has been clicked, selected or long-clicked.
        if (selectedApp == null) return;
        this.isMenuOpened = !this.isMenuOpened;
        // The options panel and grid are shown one at a time, and only the visible one stays
        // focusable so D-pad input goes there.
        this.appOptionsLinear.setVisibility(this.isMenuOpened ? View.VISIBLE : View.GONE);
        this.appGridLinear.setVisibility(this.isMenuOpened ? View.GONE : View.VISIBLE);
        this.appOptionsList.setFocusable(this.isMenuOpened);
        this.gridView.setFocusable(!this.isMenuOpened);

        // The header is refreshed on close as well, so it keeps showing the last selected app.
        this.appNameTextView.setText(selectedApp.appName);
        this.appIconImageView.setImageDrawable(selectedApp.icon);

        if (this.isMenuOpened) {
            // Child views are indexed relative to the first visible cell
            View selectedChild = this.gridView.getChildAt(selectedIndex - this.gridView.getFirstVisiblePosition());
            // The cell may be scrolled out of view, in which case there is no child to focus.
            if (selectedChild != null) {
                selectedChild.requestFocus();
            }

            final List<AppOption> options = new ArrayList<>();

            // This launcher's own entry offers only the hidden-apps view; any other app gets hide
            // or unhide plus uninstall.
            if ((this.selectedApp != null) && this.getPackageName().equals(this.selectedApp.packageName)) {
                AppOption showHidden = new AppOption();
                showHidden.title = this.getString(R.string.title_hidden);
                showHidden.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setGrid builds the hidden-only list, then toggleMenu closes the menu and
                        // returns focus to that grid.
                        isShowHidden = true;
                        setGrid();
                        toggleMenu();
                    }
                };
                options.add(showHidden);
            }
            else {
                AppOption hide = new AppOption();
                // The label follows the app's current flag, so a hidden app offers unhide.
                hide.title = this.getString(this.selectedApp.isHide ? R.string.option_unhide: R.string.option_hide);
                hide.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the flipped flag; setGrid then rereads it, moving the app between
                        // the visible and hidden lists.
                        editor.putBoolean(isHidePrefix + selectedApp.packageName, !selectedApp.isHide);
                        editor.commit();
                        setGrid();
                        toggleMenu();
                    }
                };
                options.add(hide);

                AppOption remove = new AppOption();
                remove.title = this.getString(R.string.option_uninstall);
                remove.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the package URI to the system uninstall screen; the menu stays
                        // open and the grid is rebuilt by onResume on return.
                        Intent intent = new Intent(Intent.ACTION_DELETE);
                        intent.setData(Uri.parse("package:" + selectedApp.packageName));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };
                options.add(remove);
            }


            AppOptionListViewAdapter appOptionListViewAdapter = new AppOptionListViewAdapter(this, R.layout.cell_option_list, options);
            this.appOptionsList.setAdapter(appOptionListViewAdapter);

            this.appOptionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row positions match the options list order, so each row runs its own
                    // option's listener.
                    options.get(position).onClickListener.onClick(view);
                }
            });

            // Starts the cursor on the first option so keys act on the menu at once.
            this.appOptionsList.setSelection(0);
            this.appOptionsList.requestFocus();

        }
        else {
            // Moves the grid cursor back to selectedIndex after the panel closes.
            this.gridView.setSelection(selectedIndex);
        }
    }
}
