/*
 * Stand-in for androidx.viewbinding (not served by the registry): only what the app's generated
 * bindings call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that binds the views of one layout
 */
public interface ViewBinding {

  @NonNull
  View getRoot();
}
