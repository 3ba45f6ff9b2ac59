/*
 * Binds activity_tour_video, a LinearLayout root with a Button, a TextView and an included
 * toolbar. inflate builds the tree, and bind resolves btnBack, toolBar and txtIntro in that order
 * before constructing the binding.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityTourVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Holds the nested binding built from the view under R.id.toolBar, so callers get a
   * ToolBarViewBinding rather than the raw view.
   */
  @NonNull
  public final ToolBarViewBinding toolBar;

  @NonNull
  public final TextView txtIntro;

  private ActivityTourVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ToolBarViewBinding toolBar, @NonNull TextView txtIntro) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.txtIntro = txtIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tour_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after toolBar is known to be non-null, so an absent toolbar is reported below by
      // its own ID instead of reaching the nested bind.
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      id = R.id.txtIntro;
      TextView txtIntro = rootView.findViewById(id);
      if (txtIntro == null) {
        break missingId;
      }

      return new ActivityTourVideoBinding((LinearLayout) rootView, btnBack, binding_toolBar,
          txtIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
