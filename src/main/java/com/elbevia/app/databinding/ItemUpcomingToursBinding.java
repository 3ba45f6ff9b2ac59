/*
 * Gives typed access to the CardView root and the image and three text views of the
 * item_upcoming_tours layout, so callers use fields instead of looking views up by id. Both
 * inflate overloads produce a root view and pass it to bind, which finds each child, casts the
 * root and builds the instance. bind can also wrap a view inflated elsewhere. All fields are final
 * and set once in the private constructor, so each instance stays tied to one view tree.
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

public final class ItemUpcomingToursBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView upcomingDate;

    private ItemUpcomingToursBinding(@NonNull CardView rootView, @NonNull ImageView itemImage,
            @NonNull TextView txtLocation, @NonNull TextView txtTitle,
            @NonNull TextView upcomingDate) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.txtLocation = txtLocation;
        this.txtTitle = txtTitle;
        this.upcomingDate = upcomingDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpcomingToursBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpcomingToursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_upcoming_tours, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpcomingToursBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.itemImage;
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.txtLocation;
            TextView txtLocation = rootView.findViewById(id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.upcomingDate;
            TextView upcomingDate = rootView.findViewById(id);
            if (upcomingDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CardView.
            return new ItemUpcomingToursBinding((CardView) rootView, itemImage, txtLocation,
                    txtTitle, upcomingDate);
        }
        // getResourceName returns the full resource name, for example package:id/txtTitle, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
