/*
 * Binds the lp_employment_list_fragment layout: a FrameLayout root with an empty-state
 * LinearLayout, a new-search button, a RecyclerView and a SwipeRefreshLayout. inflate inflates the
 * layout unattached, adds it to the parent on request, then calls bind. bind resolves the four
 * children by id in declaration order and throws a NullPointerException naming the first one it
 * cannot find, so a binding is never returned with a missing view.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Button newSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private LpEmploymentListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull Button newSearch, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.empty = empty;
    this.newSearch = newSearch;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below instead of through the inflater, so bind always gets the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lp_employment_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the constructor call to the error path at the end of the method.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.newSearch;
      Button newSearch = ViewBindings.findChildViewById(rootView, id);
      if (newSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
      return new LpEmploymentListFragmentBinding((FrameLayout) rootView, empty, newSearch,
          recyclerView, swipe);
    }
    // The message reports the resource name of the id whose lookup failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
