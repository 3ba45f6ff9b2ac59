/*
 * Binds the add-address form: name, email, phone and address fields, a country card with its text,
 * a default switch, a submit button, a title, and included loading and toolbar views. Both inflate
 * paths end in bind, which checks the eleven children in declaration order. It either returns a
 * binding whose fields are all non-null or throws, naming the first missing one. The fields are
 * final and public, so callers read the views directly and the binding holds no other state.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CardView btnCountry;

  @NonNull
  public final EditText etAddress;

  /**
   * Typed as a TextView, unlike the other et-prefixed fields, which are EditText.
   */
  @NonNull
  public final TextView etCountry;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final SwitchCompat switchDefault;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull CardView btnCountry, @NonNull EditText etAddress, @NonNull TextView etCountry,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ProgressBarViewBinding loading, @NonNull SwitchCompat switchDefault,
      @NonNull ToolBarViewBinding toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCountry = btnCountry;
    this.etAddress = etAddress;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.loading = loading;
    this.switchDefault = switchDefault;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // the explicit addView below does any attaching, so attachToParent true with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCountry;
      // The generic findViewById casts to the declared type, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      CardView btnCountry = rootView.findViewById(id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCountry;
      TextView etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then wrapped in their own binding, so they
      // are exposed as nested bindings rather than as raw views.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.switchDefault;
      SwitchCompat switchDefault = rootView.findViewById(id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityAddAddressBinding((LinearLayout) rootView, btnAdd, btnCountry, etAddress,
          etCountry, etEmail, etName, etPhone, binding_loading, switchDefault, binding_toolbar,
          txtTitle);
    }
    // Reached only by a break; getResourceName turns the failing id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
