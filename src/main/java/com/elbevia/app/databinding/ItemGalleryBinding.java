/*
 * Wraps the item_gallery layout, whose root is itself the only view of interest, an ImageView.
 * Unlike the other item bindings here, bind does no id lookup. It casts the given view and stores
 * it as both the root and galleyImage, so both fields refer to the same object.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView galleyImage;

  private ItemGalleryBinding(@NonNull ImageView rootView, @NonNull ImageView galleyImage) {
    this.rootView = rootView;
    this.galleyImage = galleyImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not an ImageView.
    ImageView galleyImage = (ImageView) rootView;

    return new ItemGalleryBinding((ImageView) rootView, galleyImage);
  }
}
