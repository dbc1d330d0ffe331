/*
 * Wraps the option list cell, whose whole layout is a single TextView. Both getRoot and
 * appOptionsCellText return that same view. bind does no id lookup, so it fails only on a null
 * root or one that is not a TextView.
 */
package com.zenlador.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlador.launcher.R;

public final class CellOptionListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView appOptionsCellText;

  private CellOptionListBinding(@NonNull TextView rootView, @NonNull TextView appOptionsCellText) {
    this.rootView = rootView;
    this.appOptionsCellText = appOptionsCellText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself reaches bind; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.cell_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOptionListBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only case that raises the
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, cast once here and again for the rootView field.
    TextView appOptionsCellText = (TextView) rootView;

    return new CellOptionListBinding((TextView) rootView, appOptionsCellText);
  }
}
