/*
 * Binds activity_youtube_stream, a RelativeLayout root with an ImageView and a YouTubePlayerView
 * from an imported player library. The inflate and bind flow ends in the private constructor once
 * both views are found.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubeStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The lookup in bind uses the snake_case R.id.youtube_player_view, so renaming the resource
   * means updating that line, not just this field.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubeStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_stream, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root as the new view, because inflate
      // with attachToRoot true returns the parent, which bind could not use as this layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeStreamBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The RelativeLayout cast depends on the root of activity_youtube_stream being that class.
      return new ActivityYoutubeStreamBinding((RelativeLayout) rootView, btnClose,
          youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
