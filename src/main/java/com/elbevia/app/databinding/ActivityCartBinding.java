/*
 * Binds the cart screen: a checkout button, a total price, a RecyclerView of items, a cartFullView
 * LinearLayout, an empty-cart text, and included loading and toolbar views. Both inflate overloads
 * end in bind, which searches the tree for each id in a fixed order, wraps included layouts in
 * their own bindings and returns the populated object. The first id not found stops the search and
 * becomes the message of a NullPointerException, so a partly built binding never escapes.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckout;

  /**
   * A nested LinearLayout found by id, distinct from rootView, which is the layout's own root.
   */
  @NonNull
  public final LinearLayout cartFullView;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerCartItems;

  @NonNull
  public final ToolBarViewBinding toolBar;

  @NonNull
  public final TextView txtCartEmpty;

  @NonNull
  public final TextView txtTotalPrice;

  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckout,
      @NonNull LinearLayout cartFullView, @NonNull ProgressBarViewBinding loading,
      @NonNull RecyclerView recyclerCartItems, @NonNull ToolBarViewBinding toolBar,
      @NonNull TextView txtCartEmpty, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.cartFullView = cartFullView;
    this.loading = loading;
    this.recyclerCartItems = recyclerCartItems;
    this.toolBar = toolBar;
    this.txtCartEmpty = txtCartEmpty;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // addView runs only on request because the inflater was told not to attach; calling with
    // attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every lookup updates id first, so a break
    // leaves the failing id for the message below.
    missingId: {
      id = R.id.btnCheckout;
      Button btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cartFullView;
      LinearLayout cartFullView = rootView.findViewById(id);
      if (cartFullView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerCartItems;
      RecyclerView recyclerCartItems = rootView.findViewById(id);
      if (recyclerCartItems == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      id = R.id.txtCartEmpty;
      TextView txtCartEmpty = rootView.findViewById(id);
      if (txtCartEmpty == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching getRoot; all seven children have been found
      // by this point.
      return new ActivityCartBinding((LinearLayout) rootView, btnCheckout, cartFullView,
          binding_loading, recyclerCartItems, binding_toolBar, txtCartEmpty, txtTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
