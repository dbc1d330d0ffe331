// Stand-in for the view-binding runtime's ViewBinding, which no registry here serves: only the
// member that this project calls.
package android.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds typed references to the views of one layout.
 */
public interface ViewBinding {
  /** The root view of the bound layout. */
  @NonNull
  View getRoot();
}
