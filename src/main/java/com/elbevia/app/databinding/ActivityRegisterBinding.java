/*
 * Binds the registration screen's views to typed, non-null fields. inflate creates the layout and
 * hands its root to bind. bind finds the ten required views in field order and passes them to the
 * private constructor, which only stores them. The loading indicator and tool bar come from
 * included layouts, so their fields hold nested bindings built from the found views. Any missing
 * view ends binding with an exception naming it, so a successful result has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_register, whose root is a LinearLayout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  /**
   * Nested binding of the included progress bar layout, created in bind from the view with id
   * R.id.loading.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolBar;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull Button btnRegister, @NonNull CountryCodePicker ccp, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etRePassword, @NonNull ProgressBarViewBinding loading,
      @NonNull ToolBarViewBinding toolBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.loading = loading;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent. Attaching is
    // handled separately below, so bind always receives the right view.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it. Normal
    // completion never reaches that code, because the block's last statement returns.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRePassword;
      EditText etRePassword = rootView.findViewById(id);
      if (etRePassword == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside it surfaces
      // before the tool bar is checked.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnLogin, btnRegister, ccp,
          etEmail, etMobile, etName, etPassword, etRePassword, binding_loading, binding_toolBar);
    }
    // Resolves the id left by the failed lookup, for example R.id.etRePassword, to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
