/*
 * Holds typed references to the home screen's views, so callers reach them without repeated id
 * searches. Both inflate methods build R.layout.activity_home and pass the root to bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first id it
 * cannot find. The root must be a LinearLayout, since bind casts it and also exposes it as
 * masterLinear. Fields are final, so a binding always points at the views it was built with.
 */
package com.zenlador.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlador.launcher.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView appGrid;

  @NonNull
  public final LinearLayout appGridLinear;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout appOptionsLinear;

  @NonNull
  public final ListView appOptionsList;

  @NonNull
  public final TextClock dateClock;

  @NonNull
  public final LinearLayout dateTimeLinear;

  @NonNull
  public final TextView hiddenAppsTitle;

  @NonNull
  public final LinearLayout leftLinear;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout masterLinear;

  @NonNull
  public final TextClock timeClock;

  /**
   * Private, so instances come only from bind; views are stored as given, without further checks.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull GridView appGrid,
      @NonNull LinearLayout appGridLinear, @NonNull ImageView appIconImage,
      @NonNull TextView appName, @NonNull LinearLayout appOptionsLinear,
      @NonNull ListView appOptionsList, @NonNull TextClock dateClock,
      @NonNull LinearLayout dateTimeLinear, @NonNull TextView hiddenAppsTitle,
      @NonNull LinearLayout leftLinear, @NonNull LinearLayout masterLinear,
      @NonNull TextClock timeClock) {
    this.rootView = rootView;
    this.appGrid = appGrid;
    this.appGridLinear = appGridLinear;
    this.appIconImage = appIconImage;
    this.appName = appName;
    this.appOptionsLinear = appOptionsLinear;
    this.appOptionsList = appOptionsList;
    this.dateClock = dateClock;
    this.dateTimeLinear = dateTimeLinear;
    this.hiddenAppsTitle = hiddenAppsTitle;
    this.leftLinear = leftLinear;
    this.masterLinear = masterLinear;
    this.timeClock = timeClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, because attaching would make inflate return the parent
    // rather than the layout's root. The parent is still passed so the root gets matching layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it holds the
    // first missing view. Example: if app_grid is found but app_grid_linear is not, id is
    // R.id.app_grid_linear, and only that name reaches the message.
    missingId: {
      id = R.id.app_grid;
      GridView appGrid = ViewBindings.findChildViewById(rootView, id);
      if (appGrid == null) {
        break missingId;
      }

      id = R.id.app_grid_linear;
      LinearLayout appGridLinear = ViewBindings.findChildViewById(rootView, id);
      if (appGridLinear == null) {
        break missingId;
      }

      id = R.id.app_icon_image;
      ImageView appIconImage = ViewBindings.findChildViewById(rootView, id);
      if (appIconImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_options_linear;
      LinearLayout appOptionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (appOptionsLinear == null) {
        break missingId;
      }

      id = R.id.app_options_list;
      ListView appOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (appOptionsList == null) {
        break missingId;
      }

      id = R.id.date_clock;
      TextClock dateClock = ViewBindings.findChildViewById(rootView, id);
      if (dateClock == null) {
        break missingId;
      }

      id = R.id.date_time_linear;
      LinearLayout dateTimeLinear = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLinear == null) {
        break missingId;
      }

      id = R.id.hidden_apps_title;
      TextView hiddenAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (hiddenAppsTitle == null) {
        break missingId;
      }

      id = R.id.left_linear;
      LinearLayout leftLinear = ViewBindings.findChildViewById(rootView, id);
      if (leftLinear == null) {
        break missingId;
      }

      // Not searched by id: the root itself is taken, and a root that is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout masterLinear = (LinearLayout) rootView;

      id = R.id.time_clock;
      TextClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, appGrid, appGridLinear, appIconImage,
          appName, appOptionsLinear, appOptionsList, dateClock, dateTimeLinear, hiddenAppsTitle,
          leftLinear, masterLinear, timeClock);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
