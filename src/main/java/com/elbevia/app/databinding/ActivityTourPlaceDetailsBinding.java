/*
 * Gives typed access to the activity_tour_place_details layout: image buttons, two Buttons, a
 * rounded image, a rating bar, five TextViews and an included loading layout under a
 * RelativeLayout root. inflate inflates the layout, adds it to the parent only when attachToParent
 * is true, and passes the root to bind. bind looks up fourteen children in a fixed order, wraps
 * the loading view in its own binding, and throws with the resource name of the first id that is
 * not found. The result holds only final references and exposes the root through getRoot.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.elbevia.app.R;

public final class ActivityTourPlaceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, unlike btnBook and btnTours, which are Buttons, so click handling is
   * whatever the ImageView is given.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final Button btnTours;

  @NonNull
  public final ImageView btnVR;

  @NonNull
  public final ImageView btnVideos;

  /**
   * Holds the binding that ProgressBarViewBinding.bind builds from the included loading view, not
   * the raw view.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  /**
   * A view from the com.makeramen.roundedimageview library, looked up by id like the platform
   * widgets.
   */
  @NonNull
  public final RoundedImageView placeImage;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so instances exist only after bind has found all fourteen views.
   */
  private ActivityTourPlaceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button btnBook, @NonNull ImageView btnGallery,
      @NonNull Button btnTours, @NonNull ImageView btnVR, @NonNull ImageView btnVideos,
      @NonNull ProgressBarViewBinding loading, @NonNull RoundedImageView placeImage,
      @NonNull RatingBar rating, @NonNull TextView txtDate, @NonNull TextView txtDesc,
      @NonNull TextView txtLocation, @NonNull TextView txtRate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnBook = btnBook;
    this.btnGallery = btnGallery;
    this.btnTours = btnTours;
    this.btnVR = btnVR;
    this.btnVideos = btnVideos;
    this.loading = loading;
    this.placeImage = placeImage;
    this.rating = rating;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtLocation = txtLocation;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent=true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_tour_place_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation ends in bind, so a layout without a required view fails during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityTourPlaceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each lookup, so the break leaves the id of the view that was not found. If
    // btnVR and txtRate are both absent, btnVR is reported because it is looked up earlier.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnTours;
      Button btnTours = rootView.findViewById(id);
      if (btnTours == null) {
        break missingId;
      }

      id = R.id.btnVR;
      ImageView btnVR = rootView.findViewById(id);
      if (btnVR == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      ImageView btnVideos = rootView.findViewById(id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Checks on the loading layout's own children happen inside ProgressBarViewBinding.bind.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.placeImage;
      // findViewById is generic, so a view of another type under this id throws a
      // ClassCastException at this assignment rather than being treated as missing.
      RoundedImageView placeImage = rootView.findViewById(id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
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

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityTourPlaceDetailsBinding((RelativeLayout) rootView, backBtn, btnBook,
          btnGallery, btnTours, btnVR, btnVideos, binding_loading, placeImage, rating, txtDate,
          txtDesc, txtLocation, txtRate, txtTitle);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/txtTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
