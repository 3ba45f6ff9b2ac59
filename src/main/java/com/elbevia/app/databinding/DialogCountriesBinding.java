/*
 * Binds dialog_countries, a RelativeLayout root with a TextView, a ProgressBar and a RecyclerView.
 * bind checks the three IDs in order and constructs the binding only when all are present.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class DialogCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView rather than an image or button, and this class attaches no click
   * handling to it.
   */
  @NonNull
  public final TextView btnClose;

  /**
   * A direct ProgressBar, unlike the R.id.progressBar in ActivityVRVideosBinding, which is wrapped
   * in a nested binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCountry;

  private DialogCountriesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCountry) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.progressBar = progressBar;
    this.recyclerCountry = recyclerCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached, so both cases share
    // one lookup path.
    return bind(root);
  }

  @NonNull
  public static DialogCountriesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerCountry;
      RecyclerView recyclerCountry = rootView.findViewById(id);
      if (recyclerCountry == null) {
        break missingId;
      }

      // Example: when all three lookups succeed, control returns here and the throw is skipped.
      // Had recyclerCountry been absent, control would have left the block with id set to
      // R.id.recyclerCountry.
      return new DialogCountriesBinding((RelativeLayout) rootView, btnClose, progressBar,
          recyclerCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
