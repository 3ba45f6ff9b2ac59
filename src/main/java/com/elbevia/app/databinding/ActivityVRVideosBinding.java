/*
 * Binds activity_v_r_videos, a LinearLayout root with a NestedScrollView, a RecyclerView, a
 * LinearLayout, two TextViews and two included layouts. inflate produces the tree and passes it to
 * bind, which resolves seven children in declaration order. The progressBar and toolBar fields are
 * nested bindings, so the class holds both direct views and sub-bindings.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ActivityVRVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnViewAllNow;

  @NonNull
  public final NestedScrollView dataView;

  /**
   * Built from the view under R.id.progressBar through ProgressBarViewBinding.bind.
   * DialogCountriesBinding binds a plain ProgressBar under the same ID name directly, so what the
   * ID resolves to depends on the layout.
   */
  @NonNull
  public final ProgressBarViewBinding progressBar;

  @NonNull
  public final RecyclerView recyclerPopularVideo;

  @NonNull
  public final ToolBarViewBinding toolBar;

  @NonNull
  public final LinearLayout topVideoView;

  @NonNull
  public final TextView txtEmpty;

  private ActivityVRVideosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewAllNow, @NonNull NestedScrollView dataView,
      @NonNull ProgressBarViewBinding progressBar, @NonNull RecyclerView recyclerPopularVideo,
      @NonNull ToolBarViewBinding toolBar, @NonNull LinearLayout topVideoView,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnViewAllNow = btnViewAllNow;
    this.dataView = dataView;
    this.progressBar = progressBar;
    this.recyclerPopularVideo = recyclerPopularVideo;
    this.toolBar = toolBar;
    this.topVideoView = topVideoView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVRVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVRVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_v_r_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVRVideosBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnViewAllNow;
      TextView btnViewAllNow = rootView.findViewById(id);
      if (btnViewAllNow == null) {
        break missingId;
      }

      id = R.id.dataView;
      NestedScrollView dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View, and its typed form comes from the nested bind on the next line
      // once the null check passes.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarViewBinding binding_progressBar = ProgressBarViewBinding.bind(progressBar);

      id = R.id.recyclerPopularVideo;
      RecyclerView recyclerPopularVideo = rootView.findViewById(id);
      if (recyclerPopularVideo == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarViewBinding binding_toolBar = ToolBarViewBinding.bind(toolBar);

      id = R.id.topVideoView;
      LinearLayout topVideoView = rootView.findViewById(id);
      if (topVideoView == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two nested bindings take the
      // place of the raw views found for progressBar and toolBar.
      return new ActivityVRVideosBinding((LinearLayout) rootView, btnViewAllNow, dataView,
          binding_progressBar, recyclerPopularVideo, binding_toolBar, topVideoView, txtEmpty);
    }
    // Example: with the first three views present and recyclerPopularVideo absent, id still equals
    // R.id.recyclerPopularVideo here. The exception message then ends with that resource's
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
