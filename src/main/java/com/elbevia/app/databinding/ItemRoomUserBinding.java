/*
 * Holds the btnRemove and btnSelect icons and the userName text of the item_room_user layout,
 * whose root is a CardView. The inflate overloads create the view tree and then call bind. bind
 * looks up the three children by id and builds the binding only when every lookup succeeds.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemRoomUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final TextView userName;

  private ItemRoomUserBinding(@NonNull CardView rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView btnSelect, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSelect = btnSelect;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here gives the root its layout parameters without attaching it, so bind
    // gets the root. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnRemove, btnSelect, userName. id tracks the current lookup, so
    // the NullPointerException names the first view that is absent.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ImageView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CardView.
      return new ItemRoomUserBinding((CardView) rootView, btnRemove, btnSelect, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
