/*
 * Gives an activity the views of the activity_market layout as typed fields: the category tabs,
 * the product list, and the included loading and toolbar layouts. inflate builds the view tree and
 * passes it to bind. bind looks up each view by id, wraps the two included layouts in their own
 * binding classes, and throws if any view is absent. Callers reach the views through the public
 * fields and the root through getRoot.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_market, whose root is a LinearLayout.
 */
public final class ActivityMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoriesTab;

  /**
   * Wraps the included progress layout; its inner views are reached through this nested binding.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final ToolBarViewBinding toolBar;

  private ActivityMarketBinding(@NonNull LinearLayout rootView, @NonNull TabLayout categoriesTab,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerProducts,
      @NonNull ToolBarViewBinding toolBar) {
    this.rootView = rootView;
    this.categoriesTab = categoriesTab;
    this.loading = loading;
    this.recyclerProducts = recyclerProducts;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.categoriesTab;
      TabLayout categoriesTab = rootView.findViewById(id);
      if (categoriesTab == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The view found for the include becomes the root of the nested binding, which checks its
      // own children in turn.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = rootView.findViewById(id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMarketBinding((LinearLayout) rootView, categoriesTab, binding_loading,
          recyclerProducts, binding_toolBar);
    }
    // id still holds the last id checked. For example, a missing recyclerProducts yields a message
    // ending in com.elbevia.app:id/recyclerProducts, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
