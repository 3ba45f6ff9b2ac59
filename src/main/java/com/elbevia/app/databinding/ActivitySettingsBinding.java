/*
 * Gives typed access to the activity_settings layout: four TextViews, a welcome TextView and an
 * included toolbar, all under a LinearLayout root. inflate inflates the layout, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up the six children in a fixed
 * order and fails with the resource name of the first id it cannot find.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddress;

  @NonNull
  public final TextView btnFavs;

  @NonNull
  public final TextView btnOrders;

  @NonNull
  public final TextView btnProfile;

  /**
   * Holds the binding that ToolBarViewBinding.bind builds from the included view, not the view
   * itself.
   */
  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtWelcome;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddress,
      @NonNull TextView btnFavs, @NonNull TextView btnOrders, @NonNull TextView btnProfile,
      @NonNull ToolBarViewBinding toolbar, @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnFavs = btnFavs;
    this.btnOrders = btnOrders;
    this.btnProfile = btnProfile;
    this.toolbar = toolbar;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is updated before each lookup, so the break carries the id of the first missing view; for
    // example, if btnFavs and btnOrders are both absent, btnFavs is named.
    missingId: {
      id = R.id.btnAddress;
      TextView btnAddress = rootView.findViewById(id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnFavs;
      TextView btnFavs = rootView.findViewById(id);
      if (btnFavs == null) {
        break missingId;
      }

      id = R.id.btnOrders;
      TextView btnOrders = rootView.findViewById(id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own inner views are resolved inside ToolBarViewBinding.bind, after this null
      // check.
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      id = R.id.txtWelcome;
      TextView txtWelcome = rootView.findViewById(id);
      if (txtWelcome == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws a
      // ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnAddress, btnFavs, btnOrders,
          btnProfile, binding_toolbar, txtWelcome);
    }
    // Converts the failed id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
