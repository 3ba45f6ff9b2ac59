/*
 * Binds the addresses screen, whose root is a RelativeLayout holding an add button, a RecyclerView
 * of addresses, and included loading and toolbar views. inflate creates the tree and hands it to
 * bind. bind resolves each child in turn and returns a binding only when all four are present;
 * otherwise it throws for the first missing id.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityAddressesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RecyclerView recyclerOtherAddress;

  @NonNull
  public final ToolBarViewBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAddressesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull ProgressBarViewBinding loading, @NonNull RecyclerView recyclerOtherAddress,
      @NonNull ToolBarViewBinding toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.loading = loading;
    this.recyclerOtherAddress = recyclerOtherAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens just below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.recyclerOtherAddress;
      RecyclerView recyclerOtherAddress = rootView.findViewById(id);
      if (recyclerOtherAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      // rootView must be a RelativeLayout here, matching getRoot's return type; another root type
      // throws ClassCastException.
      return new ActivityAddressesBinding((RelativeLayout) rootView, btnAdd, binding_loading,
          recyclerOtherAddress, binding_toolbar);
    }
    // For example, if recyclerOtherAddress is missing, id still equals R.id.recyclerOtherAddress
    // and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
