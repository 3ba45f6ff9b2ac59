/*
 * Binds dialog_promo, a LinearLayout root with two Buttons, an ImageView and an EditText. inflate
 * builds the tree, and bind resolves btnBook, btnClose, btnSkip and etCode in that order,
 * constructing the binding only when all four exist.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class DialogPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSkip;

  /**
   * Holds only the EditText reference, and this class keeps no copy of its text, so callers read
   * input from the view.
   */
  @NonNull
  public final EditText etCode;

  private DialogPromoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBook,
      @NonNull ImageView btnClose, @NonNull Button btnSkip, @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.btnClose = btnClose;
    this.btnSkip = btnSkip;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before searching, so at a break id names exactly the view not
    // found, and earlier successes leave no trace.
    missingId: {
      id = R.id.btnBook;
      Button btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // Example: a layout with btnBook, btnClose and btnSkip but no etCode breaks on the fourth
      // check, leaving id at R.id.etCode, so this line is never reached.
      return new DialogPromoBinding((LinearLayout) rootView, btnBook, btnClose, btnSkip, etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
