/*
 * Binds the lp_employment_list_loading_item layout, whose root is a single ProgressBar with no
 * child views to look up. inflate creates it unattached, optionally adds it to a parent, and bind
 * wraps the root after a null check.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentListLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LpEmploymentListLoadingItemBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lp_employment_list_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentListLoadingItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ProgressBar.
    return new LpEmploymentListLoadingItemBinding((ProgressBar) rootView);
  }
}
