/*
 * Gives an activity typed access to the views of activity_my_tours: the included loading and
 * toolbar layouts, the list of tour places and an empty-state text. inflate creates the tree and
 * always hands it to bind. bind resolves the views in field order, wraps each include in its own
 * binding, and throws instead of returning a partial object when one is absent.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_my_tours, whose root is a LinearLayout.
 */
public final class ActivityMyToursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included progress layout, so its views are reached through this field.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerTourPlaces;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtEmpty;

  private ActivityMyToursBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerTourPlaces,
      @NonNull ToolBarViewBinding toolbar, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerTourPlaces = recyclerTourPlaces;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyToursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. When attachToParent is true, the root
    // is added to parent in the next step, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyToursBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // bind on the nested class treats the included view as its root and checks that layout's own
      // children.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerTourPlaces;
      RecyclerView recyclerTourPlaces = rootView.findViewById(id);
      if (recyclerTourPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      // Checked last, so this text view is only looked up once the loading, recycler and toolbar
      // views have all been found.
      id = R.id.txtEmpty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyToursBinding((LinearLayout) rootView, binding_loading,
          recyclerTourPlaces, binding_toolbar, txtEmpty);
    }
    // getResourceName turns the failed id into its package:id/name form, so a missing txtEmpty is
    // reported as com.elbevia.app:id/txtEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
