// Stand-in for the view-binding runtime's ViewBindings, which no registry here serves: only the
// member that this project calls.
package android.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lookups that the generated binding classes use.
 */
public final class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Finds the view with the given id among the root's children and their descendants, not the
   * root itself. Returns null when there is none or the root has no children.
   */
  @Nullable
  public static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
      T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
