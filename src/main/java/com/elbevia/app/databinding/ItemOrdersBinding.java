/*
 * Binds the item_orders layout, a LinearLayout that holds order details, a nested RecyclerView for
 * the order's items and a pay area. inflate creates the view tree and then calls bind. bind finds
 * eight children by id and throws a NullPointerException naming the first one that is absent. The
 * binding only looks up the RecyclerView and gives it no adapter or layout manager.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPay is typed as a TextView, so without a cast only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * This RelativeLayout is looked up as its own field, so callers can act on the whole container
   * independently of btnPay.
   */
  @NonNull
  public final RelativeLayout payView;

  @NonNull
  public final RecyclerView recyclerOrderItems;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderID;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtTotal;

  private ItemOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull RelativeLayout payView, @NonNull RecyclerView recyclerOrderItems,
      @NonNull TextView txtOrderDate, @NonNull TextView txtOrderID, @NonNull TextView txtOrderState,
      @NonNull TextView txtPaid, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.payView = payView;
    this.recyclerOrderItems = recyclerOrderItems;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderID = txtOrderID;
    this.txtOrderState = txtOrderState;
    this.txtPaid = txtPaid;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while still letting bind receive the root itself. The optional addView then attaches it.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, and each one sets id first, so a break leaves id at
    // the missing view. For example, if txtOrderState is absent, btnPay through txtOrderID are
    // found, the break happens at txtOrderState, and its name is reported.
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.payView;
      RelativeLayout payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.recyclerOrderItems;
      RecyclerView recyclerOrderItems = rootView.findViewById(id);
      if (recyclerOrderItems == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderID;
      TextView txtOrderID = rootView.findViewById(id);
      if (txtOrderID == null) {
        break missingId;
      }

      id = R.id.txtOrderState;
      TextView txtOrderState = rootView.findViewById(id);
      if (txtOrderState == null) {
        break missingId;
      }

      id = R.id.txtPaid;
      TextView txtPaid = rootView.findViewById(id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemOrdersBinding((LinearLayout) rootView, btnPay, payView, recyclerOrderItems,
          txtOrderDate, txtOrderID, txtOrderState, txtPaid, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
