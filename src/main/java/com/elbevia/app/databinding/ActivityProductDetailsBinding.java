/*
 * Gives typed, non-null access to the views of the product details screen. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or from bind on a root they
 * already hold. bind looks up each view by id in field order, then hands the found views to the
 * private constructor, so every public field is set once and is never null. The tool bar is an
 * included layout, so its field holds a nested ToolBarViewBinding built from the found view.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_product_details, whose root is a RelativeLayout.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final RatingBar rating;

  /**
   * Binding of the included tool bar layout, built by ToolBarViewBinding.bind from the view found
   * under R.id.toolBar.
   */
  @NonNull
  public final ToolBarViewBinding toolBar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddCart, @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull ImageView itemImage, @NonNull TextView itemPrice, @NonNull RatingBar rating,
      @NonNull ToolBarViewBinding toolBar, @NonNull TextView txtDesc, @NonNull TextView txtQuantity,
      @NonNull TextView txtRate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.rating = rating;
    this.toolBar = toolBar;
    this.txtDesc = txtDesc;
    this.txtQuantity = txtQuantity;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so inflate returns the layout root itself rather than the parent, which is what
    // bind needs. Attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a lookup returns null, the break leaves
   * id naming that view, for example R.id.itemPrice if the price text is absent.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.btnAddCart;
      Button btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageView btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View, because ToolBarViewBinding handles the type of the included
      // layout's root.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      id = R.id.txtDesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityProductDetailsBinding((RelativeLayout) rootView, btnAddCart, btnMinus,
          btnPlus, itemImage, itemPrice, rating, binding_toolBar, txtDesc, txtQuantity, txtRate,
          txtTitle);
    }
    // getResourceName turns the failing id into its full resource name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
