/*
 * Inflates the activity_favorites layout, or wraps a view tree that is already inflated, and
 * exposes a TabLayout, two RecyclerViews, an empty-state text view and the nested loading and
 * toolbar bindings as public final fields. The inflate overloads delegate to bind, which checks
 * every child for null in a fixed order before calling the private constructor, so a returned
 * instance never holds a null field.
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

import com.google.android.material.tabs.TabLayout;
import com.elbevia.app.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout favsTab;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerProducts;

  /**
   * recyclerProducts and recyclerTourPlaces are both required, so bind fails if the layout lacks
   * either one.
   */
  @NonNull
  public final RecyclerView recyclerTourPlaces;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtEmpty;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout favsTab,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerProducts,
      @NonNull RecyclerView recyclerTourPlaces, @NonNull ToolBarViewBinding toolbar,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.favsTab = favsTab;
    this.loading = loading;
    this.recyclerProducts = recyclerProducts;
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
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated tree stays detached and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the layout's own root. When attachToParent is true, parent must be non-null for that addView
    // call.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared before this labeled block so that, after a break, it still names the failed
    // lookup. For example, if favsTab is absent, the loop stops there and id equals R.id.favsTab.
    missingId: {
      id = R.id.favsTab;
      TabLayout favsTab = rootView.findViewById(id);
      if (favsTab == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ProgressBarViewBinding.bind is
      // never given null here.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = rootView.findViewById(id);
      if (recyclerProducts == null) {
        break missingId;
      }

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

      id = R.id.txtEmpty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed, so a root of another
      // type fails with ClassCastException.
      return new ActivityFavoritesBinding((LinearLayout) rootView, favsTab, binding_loading,
          recyclerProducts, recyclerTourPlaces, binding_toolbar, txtEmpty);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
