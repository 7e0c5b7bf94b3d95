/*
 * Holds typed references to the views of the lp_employment_fragment layout: a FrameLayout root
 * with a scroll view, a recycler list, a search button, an autocomplete job-title field and a
 * title text. inflate builds the view tree and hands it to bind, which looks up each required
 * child by id in a fixed order and then calls the private constructor. If any child is absent,
 * bind throws a NullPointerException that names the first missing id, so a binding object never
 * exists with a null field.
 */
package fr.zenberel.modules.employment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.employment.R;

public final class LpEmploymentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final AutoCompleteTextView searchJobTitle;

  @NonNull
  public final TextView searchTitle;

  private LpEmploymentFragmentBinding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull RecyclerView list, @NonNull ImageButton searchButton,
      @NonNull AutoCompleteTextView searchJobTitle, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.searchButton = searchButton;
    this.searchJobTitle = searchJobTitle;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpEmploymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpEmploymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so bind gets the layout's own root rather
    // than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lp_employment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpEmploymentFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out past the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchJobTitle;
      AutoCompleteTextView searchJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchJobTitle == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises a
      // ClassCastException here.
      return new LpEmploymentFragmentBinding((FrameLayout) rootView, content, list, searchButton,
          searchJobTitle, searchTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
