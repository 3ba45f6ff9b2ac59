/*
 * Gives typed access to the views of activity_orders: the included loading and toolbar layouts and
 * the orders list. inflate builds the views and passes the root to bind. bind finds each view by
 * id in turn, binds the two includes through their own classes, and throws NullPointerException
 * naming the first id it cannot find.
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

import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_orders, whose root is a LinearLayout.
 */
public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included progress layout rather than the raw view.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final ToolBarViewBinding toolbar;

  private ActivityOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerOrders,
      @NonNull ToolBarViewBinding toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerOrders = recyclerOrders;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root to parent is done
    // separately, so bind gets the root itself.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The included view is bound as the root of its own layout, whose children are checked
      // there.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerOrders;
      RecyclerView recyclerOrders = rootView.findViewById(id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      // A root that is not a LinearLayout fails at this cast.
      return new ActivityOrdersBinding((LinearLayout) rootView, binding_loading, recyclerOrders,
          binding_toolbar);
    }
    // id is the last one assigned. For example, if loading and recyclerOrders are found but
    // toolbar is not, the message ends in com.elbevia.app:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
