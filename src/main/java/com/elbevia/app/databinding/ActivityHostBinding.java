/*
 * Binds the host screen layout, R.layout.activity_host, whose root is a LinearLayout, to typed
 * final fields. Two entries, admin and talker, are included layouts: bind finds each as a plain
 * View and wraps it with ItemRoomUserBinding.bind, so those fields hold bindings, while the rest
 * hold widgets from the platform, AndroidX, Material and the Google VR SDK. inflate builds the
 * tree and calls bind, which throws naming the first missing id.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.elbevia.app.R;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included view with id admin, not the view itself; talker below is
   * built the same way.
   */
  @NonNull
  public final ItemRoomUserBinding admin;

  @NonNull
  public final LinearLayout adminView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FloatingActionButton btnHand;

  @NonNull
  public final FloatingActionButton btnMic;

  @NonNull
  public final SwitchCompat questionSwitch;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final ItemRoomUserBinding talker;

  /**
   * A VrVideoView from the Google VR SDK, looked up like any other view; the layout must give
   * vrPlayer this class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VrVideoView vrPlayer;

  private ActivityHostBinding(@NonNull LinearLayout rootView, @NonNull ItemRoomUserBinding admin,
      @NonNull LinearLayout adminView, @NonNull ImageView btnClose,
      @NonNull FloatingActionButton btnHand, @NonNull FloatingActionButton btnMic,
      @NonNull SwitchCompat questionSwitch, @NonNull RecyclerView recyclerUsers,
      @NonNull ItemRoomUserBinding talker, @NonNull VrVideoView vrPlayer) {
    this.rootView = rootView;
    this.admin = admin;
    this.adminView = adminView;
    this.btnClose = btnClose;
    this.btnHand = btnHand;
    this.btnMic = btnMic;
    this.questionSwitch = questionSwitch;
    this.recyclerUsers = recyclerUsers;
    this.talker = talker;
    this.vrPlayer = vrPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; when attachToParent is true
    // a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.admin;
      View admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }
      // Runs only after the null check above, so ItemRoomUserBinding.bind always receives a found
      // view.
      ItemRoomUserBinding binding_admin = ItemRoomUserBinding.bind(admin);

      id = R.id.adminView;
      LinearLayout adminView = rootView.findViewById(id);
      if (adminView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHand;
      FloatingActionButton btnHand = rootView.findViewById(id);
      if (btnHand == null) {
        break missingId;
      }

      id = R.id.btnMic;
      FloatingActionButton btnMic = rootView.findViewById(id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.questionSwitch;
      SwitchCompat questionSwitch = rootView.findViewById(id);
      if (questionSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerUsers;
      RecyclerView recyclerUsers = rootView.findViewById(id);
      if (recyclerUsers == null) {
        break missingId;
      }

      id = R.id.talker;
      View talker = rootView.findViewById(id);
      if (talker == null) {
        break missingId;
      }
      // Same pattern as admin: the talker view is checked for null before it is wrapped.
      ItemRoomUserBinding binding_talker = ItemRoomUserBinding.bind(talker);

      id = R.id.vrPlayer;
      VrVideoView vrPlayer = rootView.findViewById(id);
      if (vrPlayer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is then cast to LinearLayout, which
      // throws ClassCastException for a root of another class.
      return new ActivityHostBinding((LinearLayout) rootView, binding_admin, adminView, btnClose,
          btnHand, btnMic, questionSwitch, recyclerUsers, binding_talker, vrPlayer);
    }
    // The numeric id is turned into its resource name so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
