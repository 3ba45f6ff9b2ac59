/*
 * Binds activity_v_r_player, a RelativeLayout root holding an ImageView and a VrVideoView from the
 * Google VR SDK. bind locates both by ID and builds the binding, and both inflate overloads route
 * through it.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.elbevia.app.R;

public final class ActivityVRPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as VrVideoView, so the view found under R.id.vrPlayer must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VrVideoView vrPlayer;

  private ActivityVRPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull VrVideoView vrPlayer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.vrPlayer = vrPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVRPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVRPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_v_r_player, parent, false);
    // addView is called on the parent itself, so attaching needs a non-null parent even though the
    // parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVRPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.vrPlayer;
      VrVideoView vrPlayer = rootView.findViewById(id);
      if (vrPlayer == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the root must be a RelativeLayout
      // for this cast to succeed.
      return new ActivityVRPlayerBinding((RelativeLayout) rootView, btnClose, vrPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
