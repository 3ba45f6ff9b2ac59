/*
 * Wraps the about screen's view tree so its children can be reached as typed fields instead of
 * repeated lookups. Callers either inflate the layout, which then hands the new root to bind, or
 * call bind on a root they already have. bind finds each required child, wraps the included
 * loading and toolbar views in their own bindings, and builds the object once through the private
 * constructor. Every field is final and set only there, so an instance always points at one view
 * tree.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarViewBinding loading;

  @NonNull
  public final ToolBarViewBinding toolbar;

  @NonNull
  public final TextView txtAbout;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarViewBinding loading, @NonNull ToolBarViewBinding toolbar,
      @NonNull TextView txtAbout) {
    this.rootView = rootView;
    this.loading = loading;
    this.toolbar = toolbar;
    this.txtAbout = txtAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.txtAbout;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, binding_loading, binding_toolbar,
          txtAbout);
    }
    // id still holds the lookup that failed, so the message names the first missing view in check
    // order; with both toolbar and txtAbout absent, only toolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
