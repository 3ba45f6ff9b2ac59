/*
 * Gives typed access to the views of the activity_save_order layout, so callers can reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and hands the
 * root to bind, or call bind directly on a root that is already inflated. bind looks up thirteen
 * children by id in a fixed order. It wraps the three included layouts (defAddress, loading,
 * toolbar) in their own binding objects and stops at the first id it cannot find, throwing with
 * that id's resource name. The result holds only final references, and getRoot returns the
 * RelativeLayout that bind received.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivitySaveOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnPromo;

  @NonNull
  public final TextView btnSetAddress;

  /**
   * Holds the binding that ItemAddressBinding.bind builds from the view found under
   * R.id.defAddress, not the raw view itself.
   */
  @NonNull
  public final ItemAddressBinding defAddress;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final RadioButton radioCard;

  @NonNull
  public final RadioButton radioCash;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDiscountPrice;

  @NonNull
  public final TextView txtSubTotalPrice;

  @NonNull
  public final TextView txtTotalPrice;

  /**
   * The constructor is private, so instances come only from bind, after every required view has
   * been found. It stores the references without checking them again.
   */
  private ActivitySaveOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheckout,
      @NonNull Button btnPromo, @NonNull TextView btnSetAddress,
      @NonNull ItemAddressBinding defAddress, @NonNull EditText etPromo,
      @NonNull ProgressBarViewBinding loading, @NonNull RadioButton radioCard,
      @NonNull RadioButton radioCash, @NonNull ToolBarViewBinding toolbar,
      @NonNull TextView txtAddress, @NonNull TextView txtDiscountPrice,
      @NonNull TextView txtSubTotalPrice, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnPromo = btnPromo;
    this.btnSetAddress = btnSetAddress;
    this.defAddress = defAddress;
    this.etPromo = etPromo;
    this.loading = loading;
    this.radioCard = radioCard;
    this.radioCash = radioCash;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtDiscountPrice = txtDiscountPrice;
    this.txtSubTotalPrice = txtSubTotalPrice;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the parent only supplies layout
    // params. The addView below does the attaching, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_save_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required view fails here, during
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySaveOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. When several views are missing, only the first in this order
    // is reported: with both btnPromo and etPromo absent, the message names btnPromo.
    missingId: {
      id = R.id.btnCheckout;
      Button btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      Button btnPromo = rootView.findViewById(id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.btnSetAddress;
      TextView btnSetAddress = rootView.findViewById(id);
      if (btnSetAddress == null) {
        break missingId;
      }

      id = R.id.defAddress;
      View defAddress = rootView.findViewById(id);
      if (defAddress == null) {
        break missingId;
      }
      // Checks on the included layout's own children happen inside ItemAddressBinding.bind, and
      // only after the null check above has passed.
      ItemAddressBinding binding_defAddress = ItemAddressBinding.bind(defAddress);

      id = R.id.etPromo;
      EditText etPromo = rootView.findViewById(id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.radioCard;
      RadioButton radioCard = rootView.findViewById(id);
      if (radioCard == null) {
        break missingId;
      }

      id = R.id.radioCash;
      RadioButton radioCash = rootView.findViewById(id);
      if (radioCash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDiscountPrice;
      TextView txtDiscountPrice = rootView.findViewById(id);
      if (txtDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txtSubTotalPrice;
      TextView txtSubTotalPrice = rootView.findViewById(id);
      if (txtSubTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new ActivitySaveOrderBinding((RelativeLayout) rootView, btnCheckout, btnPromo,
          btnSetAddress, binding_defAddress, etPromo, binding_loading, radioCard, radioCash,
          binding_toolbar, txtAddress, txtDiscountPrice, txtSubTotalPrice, txtTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing promo
    // button produces a message ending in id/btnPromo rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
