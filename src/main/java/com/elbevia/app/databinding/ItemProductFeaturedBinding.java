/*
 * Gives direct references to the btnAddCart icon and the image, price, reviews and title views of
 * the item_product_featured layout. Either inflate overload creates the view tree and passes its
 * root to bind. bind can also wrap a view inflated elsewhere, as long as it contains all five
 * child ids. The private constructor only stores the views, and no field changes afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemProductFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so without a cast only View and ImageView methods are available on it.
   */
  @NonNull
  public final ImageView btnAddCart;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtReviews;

  @NonNull
  public final TextView txtTitle;

  private ItemProductFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddCart, @NonNull ImageView itemImage, @NonNull TextView txtPrice,
      @NonNull TextView txtReviews, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.itemImage = itemImage;
    this.txtPrice = txtPrice;
    this.txtReviews = txtReviews;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects, and attaching later with addView keeps that so. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_product_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnAddCart, itemImage, txtPrice, txtReviews, txtTitle. On the first
    // null, control leaves the block with id set to that view's id, and getResourceName turns it
    // into a readable name for the message.
    missingId: {
      id = R.id.btnAddCart;
      ImageView btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtReviews;
      TextView txtReviews = rootView.findViewById(id);
      if (txtReviews == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ItemProductFeaturedBinding((LinearLayout) rootView, btnAddCart, itemImage, txtPrice,
          txtReviews, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
