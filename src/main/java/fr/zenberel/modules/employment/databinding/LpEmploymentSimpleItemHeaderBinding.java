/*
 * Binds the lp_employment_simple_item_header layout, whose root is a single TextView and which has
 * no children to find. inflate builds it unattached, optionally adds it to a parent, and bind
 * wraps the root after checking it is not null.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentSimpleItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LpEmploymentSimpleItemHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentSimpleItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentSimpleItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lp_employment_simple_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentSimpleItemHeaderBinding bind(@NonNull View rootView) {
    // Rejecting null here gives a clear NullPointerException before the cast and constructor run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header's root must be a TextView, otherwise this cast throws ClassCastException.
    return new LpEmploymentSimpleItemHeaderBinding((TextView) rootView);
  }
}
