/*
 * Holds the image, subtitle and title views of the item_popular_video layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass the root to bind. bind finds
 * the three children by id and returns a binding only when all of them are present.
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

public final class ItemPopularVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoSub;

  @NonNull
  public final TextView videoTitle;

  private ItemPopularVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoImage,
      @NonNull TextView videoSub, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoImage = videoImage;
    this.videoSub = videoSub;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the layout root. The addView below is
    // the only place attachment happens, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_popular_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularVideoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the labeled block with id holding its resource id. The exception
    // therefore names whichever of videoImage, videoSub or videoTitle is missing first, in that
    // order.
    missingId: {
      id = R.id.videoImage;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoSub;
      TextView videoSub = rootView.findViewById(id);
      if (videoSub == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemPopularVideoBinding((LinearLayout) rootView, videoImage, videoSub, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
