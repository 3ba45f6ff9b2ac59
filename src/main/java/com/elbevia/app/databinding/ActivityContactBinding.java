/*
 * Inflates the activity_contact layout, or wraps a view tree that is already inflated, and gives
 * each required child a typed public final field so callers need no lookups of their own. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds non-null references. The loading and toolbar fields are nested bindings: bind
 * finds their child views and passes them to ProgressBarViewBinding.bind and
 * ToolBarViewBinding.bind.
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

import com.elbevia.app.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  /**
   * This constructor only stores its arguments, and bind calls it only after every lookup has
   * returned a view.
   */
  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etEmail, @NonNull EditText etMessage, @NonNull EditText etName,
      @NonNull ProgressBarViewBinding loading, @NonNull ToolBarViewBinding toolbar,
      @NonNull TextView txtEmail, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.loading = loading;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false), so the new tree is not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so its layout parameters come from that parent, but it
   * is attached only afterwards through addView. If attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside this labeled block, so after a break it still holds the id of the
    // first view that was not found. When several views are missing, the earliest in this order is
    // reported; for example, btnSend is named before txtPhone.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_loading = ProgressBarViewBinding.bind(loading);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolbar = ToolBarViewBinding.bind(toolbar);

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityContactBinding((LinearLayout) rootView, btnSend, etEmail, etMessage,
          etName, binding_loading, binding_toolbar, txtEmail, txtPhone);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view; for example, it names the etEmail entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
