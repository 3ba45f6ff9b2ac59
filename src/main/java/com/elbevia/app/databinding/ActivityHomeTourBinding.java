/*
 * Binds the tour home layout, R.layout.activity_home_tour, to typed final fields for its buttons,
 * images and text views, with a LinearLayout as root. The inflate methods build the tree and hand
 * it to bind; bind resolves every id in declaration order and feeds the private constructor, or
 * throws naming the first id it cannot find. No view here is an included layout, so no nested
 * binding is created.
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

public final class ActivityHomeTourBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  /**
   * btnShop, btnTour and btnVR are LinearLayout containers, not image or button widgets, so the
   * layout must give these ids a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnShop;

  @NonNull
  public final LinearLayout btnTour;

  @NonNull
  public final LinearLayout btnVR;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final ImageView placesImage;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView titlePlaces;

  @NonNull
  public final ImageView vrImage;

  private ActivityHomeTourBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMore, @NonNull LinearLayout btnShop, @NonNull LinearLayout btnTour,
      @NonNull LinearLayout btnVR, @NonNull ImageView headerImage, @NonNull TextView pageName,
      @NonNull ImageView placesImage, @NonNull ImageView storeImage, @NonNull TextView titlePlaces,
      @NonNull ImageView vrImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnShop = btnShop;
    this.btnTour = btnTour;
    this.btnVR = btnVR;
    this.headerImage = headerImage;
    this.pageName = pageName;
    this.placesImage = placesImage;
    this.storeImage = storeImage;
    this.titlePlaces = titlePlaces;
    this.vrImage = vrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root while still using parent, if any,
    // for LayoutParams; attaching is done by hand below, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id naming the view that was not
      // found, e.g. R.id.pageName when every earlier view exists.
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShop;
      LinearLayout btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btnTour;
      LinearLayout btnTour = rootView.findViewById(id);
      if (btnTour == null) {
        break missingId;
      }

      id = R.id.btnVR;
      LinearLayout btnVR = rootView.findViewById(id);
      if (btnVR == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.pageName;
      TextView pageName = rootView.findViewById(id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.placesImage;
      ImageView placesImage = rootView.findViewById(id);
      if (placesImage == null) {
        break missingId;
      }

      id = R.id.storeImage;
      ImageView storeImage = rootView.findViewById(id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.titlePlaces;
      TextView titlePlaces = rootView.findViewById(id);
      if (titlePlaces == null) {
        break missingId;
      }

      id = R.id.vrImage;
      ImageView vrImage = rootView.findViewById(id);
      if (vrImage == null) {
        break missingId;
      }

      // The root cast to LinearLayout is applied only once all eleven lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ActivityHomeTourBinding((LinearLayout) rootView, btnBack, btnMore, btnShop,
          btnTour, btnVR, headerImage, pageName, placesImage, storeImage, titlePlaces, vrImage);
    }
    // getResourceName converts the numeric id into its resource name for the message; the
    // exception is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
