/*
 * Binds the lp_employment_list_header layout: a LinearLayout root containing a LinearLayout used
 * as a filter button and two text views, filterText and textFilter. inflate inflates the layout
 * unattached, optionally adds it to a parent, and passes it to bind. bind resolves the three
 * children by id and throws a NullPointerException naming the first missing one.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView textFilter;

  private LpEmploymentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterButton, @NonNull TextView filterText,
      @NonNull TextView textFilter) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lp_employment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return.
    missingId: {
      id = R.id.filterButton;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      // The header's root view must itself be a LinearLayout, separate from the filterButton
      // child.
      return new LpEmploymentListHeaderBinding((LinearLayout) rootView, filterButton, filterText,
          textFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first id not found, in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
