/*
 * Binds one row of the lp_employment_item layout: a RelativeLayout root holding four TextViews for
 * job title, company, contract types, and city with date. inflate creates the row unattached,
 * optionally adds it to a parent, and passes it to bind. bind finds each text view by id and fails
 * with a NullPointerException naming the first absent one, so a built binding always has all four
 * views.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityAndDate;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView contractTypes;

  @NonNull
  public final TextView jobTitle;

  private LpEmploymentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityAndDate,
      @NonNull TextView company, @NonNull TextView contractTypes, @NonNull TextView jobTitle) {
    this.rootView = rootView;
    this.cityAndDate = cityAndDate;
    this.company = company;
    this.contractTypes = contractTypes;
    this.jobTitle = jobTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the row take its layout parameters from the parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.lp_employment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentItemBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block, so the constructor call is
    // reached only when all four views were found.
    missingId: {
      id = R.id.cityAndDate;
      TextView cityAndDate = ViewBindings.findChildViewById(rootView, id);
      if (cityAndDate == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.contractTypes;
      TextView contractTypes = ViewBindings.findChildViewById(rootView, id);
      if (contractTypes == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout, otherwise this cast throws.
      return new LpEmploymentItemBinding((RelativeLayout) rootView, cityAndDate, company,
          contractTypes, jobTitle);
    }
    // id still holds the id of the lookup that failed, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
