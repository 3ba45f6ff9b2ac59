/*
 * Gives typed access to the btnAddFav icon, image, rating bar, rating text and title of the
 * item_tour_places layout, whose root is a RelativeLayout. The inflate overloads create the view
 * tree and pass the root to bind. bind finds five children by id. It either returns a binding
 * holding all of them or throws, naming the first missing id.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemTourPlacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddFav;

  @NonNull
  public final ImageView placeImage;

  /**
   * The RatingBar and txtRating are stored separately, and the binding does nothing to keep them
   * in step, so each must be set on its own.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtTitle;

  private ItemTourPlacesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddFav,
      @NonNull ImageView placeImage, @NonNull RatingBar rating, @NonNull TextView txtRating,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAddFav = btnAddFav;
    this.placeImage = placeImage;
    this.rating = rating;
    this.txtRating = txtRating;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root. addView handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tour_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnAddFav, placeImage, rating, txtRating, txtTitle. For example, if
    // rating is missing, the first two succeed, id is left at R.id.rating, and its resource name
    // appears in the message.
    missingId: {
      id = R.id.btnAddFav;
      ImageView btnAddFav = rootView.findViewById(id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.placeImage;
      ImageView placeImage = rootView.findViewById(id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = rootView.findViewById(id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new ItemTourPlacesBinding((RelativeLayout) rootView, btnAddFav, placeImage, rating,
          txtRating, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
