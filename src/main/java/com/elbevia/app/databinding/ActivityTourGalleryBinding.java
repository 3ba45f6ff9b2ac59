/*
 * Gives typed access to the activity_tour_gallery layout: a back button, two image arrows, a
 * RecyclerView and an included toolBar under a LinearLayout root. inflate inflates the layout,
 * attaches it to the parent only when asked, and calls bind. bind resolves the five children in
 * order and throws with the name of the first missing id.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityTourGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnNextComing;

  @NonNull
  public final ImageView btnPrevComing;

  /**
   * Only the view reference is held; no adapter or layout manager is set up here.
   */
  @NonNull
  public final RecyclerView recyclerGallery;

  /**
   * Holds the binding that ToolBarViewBinding.bind builds from the included view.
   */
  @NonNull
  public final ToolBarViewBinding toolBar;

  private ActivityTourGalleryBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView btnNextComing, @NonNull ImageView btnPrevComing,
      @NonNull RecyclerView recyclerGallery, @NonNull ToolBarViewBinding toolBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextComing = btnNextComing;
    this.btnPrevComing = btnPrevComing;
    this.recyclerGallery = recyclerGallery;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_tour_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Because id is set before each lookup, the exception names the first missing view; for
    // example, if btnNextComing and recyclerGallery are both absent, btnNextComing is named.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextComing;
      ImageView btnNextComing = rootView.findViewById(id);
      if (btnNextComing == null) {
        break missingId;
      }

      id = R.id.btnPrevComing;
      ImageView btnPrevComing = rootView.findViewById(id);
      if (btnPrevComing == null) {
        break missingId;
      }

      id = R.id.recyclerGallery;
      RecyclerView recyclerGallery = rootView.findViewById(id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Inner toolbar views are resolved inside ToolBarViewBinding.bind, after this null check.
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      // The cast requires a LinearLayout root; anything else throws a ClassCastException here.
      return new ActivityTourGalleryBinding((LinearLayout) rootView, btnBack, btnNextComing,
          btnPrevComing, recyclerGallery, binding_toolBar);
    }
    // Builds the exception message from the readable resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
