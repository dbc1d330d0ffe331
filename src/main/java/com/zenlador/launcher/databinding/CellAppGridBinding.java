/*
 * Gives typed access to one app grid cell's icon and label views. inflate builds
 * R.layout.cell_app_grid and passes its root to bind. bind finds both children by id and casts the
 * root to LinearLayout. A missing child makes bind throw a NullPointerException that names its id.
 */
package com.zenlador.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlador.launcher.R;

public final class CellAppGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final TextView appNameText;

  private CellAppGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIconImage,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.appIconImage = appIconImage;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAppGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAppGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, goes to bind; addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_app_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAppGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Icon is checked before label, so when both are absent the error names app_icon_image.
    missingId: {
      id = R.id.app_icon_image;
      ImageView appIconImage = ViewBindings.findChildViewById(rootView, id);
      if (appIconImage == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      // The root itself is not looked up, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new CellAppGridBinding((LinearLayout) rootView, appIconImage, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
