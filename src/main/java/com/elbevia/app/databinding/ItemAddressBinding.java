/*
 * Binds item_address, a layout rooted in a CardView with seven TextViews and a LinearLayout.
 * inflate creates one card, and bind resolves its eight children in declaration order before
 * calling the private constructor, which is the only place the fields are assigned.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final TextView addressTxt;

  /**
   * btnDelete, btnEdit and btnSelect are TextViews, not Buttons, and this class attaches no
   * listeners to them.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSelect;

  /**
   * A LinearLayout child distinct from the root that callers can show, hide or change as a single
   * group.
   */
  @NonNull
  public final LinearLayout btnsView;

  @NonNull
  public final TextView txtDefault;

  private ItemAddressBinding(@NonNull CardView rootView, @NonNull TextView addressName,
      @NonNull TextView addressPhone, @NonNull TextView addressTxt, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull TextView btnSelect, @NonNull LinearLayout btnsView,
      @NonNull TextView txtDefault) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressTxt = addressTxt;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSelect = btnSelect;
    this.btnsView = btnsView;
    this.txtDefault = txtDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach false gives the card layout parameters from that
    // container without adding it, which is the form RecyclerView expects for item views.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addressName;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressPhone;
      TextView addressPhone = rootView.findViewById(id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.addressTxt;
      TextView addressTxt = rootView.findViewById(id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnsView;
      LinearLayout btnsView = rootView.findViewById(id);
      if (btnsView == null) {
        break missingId;
      }

      id = R.id.txtDefault;
      TextView txtDefault = rootView.findViewById(id);
      if (txtDefault == null) {
        break missingId;
      }

      // The nine arguments follow the constructor's order with the cast root first. Six of them
      // share the TextView type, so swapping two would mix up fields without a compile error.
      return new ItemAddressBinding((CardView) rootView, addressName, addressPhone, addressTxt,
          btnDelete, btnEdit, btnSelect, btnsView, txtDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
