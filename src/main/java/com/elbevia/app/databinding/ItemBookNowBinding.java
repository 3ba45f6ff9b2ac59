/*
 * Binds item_book_now, a LinearLayout root holding one ImageView and two TextViews. inflate
 * creates the views, and bind finds itemImage, txtCity and txtTitle in that order before building
 * the binding.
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

public final class ItemBookNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a bare ImageView, and this class sets no image, so loading content into it is left
   * to callers.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtTitle;

  private ItemBookNowBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView txtCity, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.txtCity = txtCity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and then no layout parameters are generated for the root; the
    // one-argument overload takes this path.
    View root = inflater.inflate(R.layout.item_book_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookNowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // txtCity and txtTitle share the TextView type, so their positions in this call are all that
      // tie each field to its own view.
      return new ItemBookNowBinding((LinearLayout) rootView, itemImage, txtCity, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
