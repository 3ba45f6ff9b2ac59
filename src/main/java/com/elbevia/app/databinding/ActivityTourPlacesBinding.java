/*
 * Binds the activity_tour_places layout, whose root must be a LinearLayout, to typed fields. Both
 * inflate overloads build the view tree and pass it to bind, and bind is also the entry point for
 * a root that is already inflated. bind resolves six children in declaration order and then calls
 * the private constructor, which is the only place the fields are set.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.elbevia.app.R;

public final class ActivityTourPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Not a raw view but a nested binding, created by passing the view under R.id.loading to
   * ProgressBarViewBinding.bind once it is known to exist.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final TabLayout locationsTab;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView pageTitleTxt;

  @NonNull
  public final RecyclerView recyclerTourPlaces;

  private ActivityTourPlacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ProgressBarViewBinding loading, @NonNull TabLayout locationsTab,
      @NonNull ImageView moreBtn, @NonNull TextView pageTitleTxt,
      @NonNull RecyclerView recyclerTourPlaces) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loading = loading;
    this.locationsTab = locationsTab;
    this.moreBtn = moreBtn;
    this.pageTitleTxt = pageTitleTxt;
    this.recyclerTourPlaces = recyclerTourPlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated for the root, and attaching
    // is left to addView below. A true attachToParent with a null parent therefore fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tour_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourPlacesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every failed lookup to one error path while id still holds the ID
    // being searched. A full run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.locationsTab;
      TabLayout locationsTab = rootView.findViewById(id);
      if (locationsTab == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.pageTitleTxt;
      TextView pageTitleTxt = rootView.findViewById(id);
      if (pageTitleTxt == null) {
        break missingId;
      }

      id = R.id.recyclerTourPlaces;
      RecyclerView recyclerTourPlaces = rootView.findViewById(id);
      if (recyclerTourPlaces == null) {
        break missingId;
      }

      return new ActivityTourPlacesBinding((LinearLayout) rootView, backBtn, binding_loading,
          locationsTab, moreBtn, pageTitleTxt, recyclerTourPlaces);
    }
    // Example: if backBtn is found but loading is not, id was last set to R.id.loading, so
    // getResourceName yields a name of the form package:id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
