/*
 * Gives typed access to the views of activity_password: a save button, three text fields for the
 * old password, the new one and its repeat, and the included loading and toolbar layouts. inflate
 * creates the layout and passes its root to bind. bind looks up the views in a fixed order,
 * starting with btnSave and ending with the toolbar. It wraps the two includes in their own
 * binding classes and throws when a view is missing, so callers only ever get a binding with all
 * fields set.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

/**
 * Typed holder for the views of activity_password, whose root is a LinearLayout.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The three EditTexts are separate fields, and comparing or checking their text is left to the
   * activity.
   */
  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  /**
   * Nested binding for the included progress layout; its views are reached through it.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolbar;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etOldPassword, @NonNull EditText etPassword, @NonNull EditText etRePassword,
      @NonNull ProgressBarViewBinding loading, @NonNull ToolBarViewBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root. When attachToParent is true, it is added to
    // parent just after, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // If only this field is absent, btnSave, etOldPassword and etPassword have already passed,
      // and loading and toolbar are never looked up.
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
      // The included view is handed to the nested bind, which treats it as that layout's root.
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnSave, etOldPassword,
          etPassword, etRePassword, binding_loading, binding_toolbar);
    }
    // getResourceName gives the package:id/name form of the id checked last, so a missing
    // etRePassword is reported as com.elbevia.app:id/etRePassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
