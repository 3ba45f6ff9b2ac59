/*
 * Holds typed, non-null references to the views of the profile screen. inflate inflates the layout
 * and passes the root to bind. bind looks up each view by id and passes them to the private
 * constructor, so no public field is left null. Two entries, the loading indicator and the
 * toolbar, are included layouts, and each is wrapped in its own nested binding.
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
 * Typed holder for the views of activity_profile, whose root is a LinearLayout.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final Button btnSave;

  /**
   * Country picker from the com.hbb20 library, found and cast like any other view.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding for the included progress bar layout, not a view; its views are reached through
   * this object.
   */
  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolbar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPass,
      @NonNull Button btnSave, @NonNull CountryCodePicker ccp, @NonNull EditText etEmail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull ProgressBarViewBinding loading,
      @NonNull ToolBarViewBinding toolbar) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root that bind needs.
    // Attaching, when requested, is the addView below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each writes its id first, so the exception below reports the
   * first absent view. For example, a layout without etEmail fails there even if later views are
   * also absent.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing, and the error names that view.
    int id;
    missingId: {
      id = R.id.btnPass;
      TextView btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.loading;
      // Only null is checked here; the view found under this id is handed to
      // ProgressBarViewBinding.bind, which resolves the included layout's own children.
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

      // Reached only when all eight lookups succeeded. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityProfileBinding((LinearLayout) rootView, btnPass, btnSave, ccp, etEmail,
          etMobile, etName, binding_loading, binding_toolbar);
    }
    // id still holds the id of the lookup that broke out, so the resource name identifies that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
