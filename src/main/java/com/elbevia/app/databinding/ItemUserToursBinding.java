/*
 * Gives typed access to the LinearLayout root of the item_user_tours layout and its four buttons,
 * one image and five text views, so callers use fields instead of searching by id. Both inflate
 * overloads produce a root view and hand it to bind, which resolves all ten children in a fixed
 * order and builds the instance through the private constructor. bind can also wrap a view
 * inflated elsewhere. A layout missing any one of the ten views cannot be bound at all, since each
 * field is required.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ItemUserToursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdminOpen;

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtGuide;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTour;

    private ItemUserToursBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdminOpen,
            @NonNull Button btnJoin, @NonNull Button btnPay, @NonNull Button btnPlay,
            @NonNull ImageView itemImage, @NonNull TextView txtDate, @NonNull TextView txtGuide,
            @NonNull TextView txtStatus, @NonNull TextView txtTitle, @NonNull TextView txtTour) {
        this.rootView = rootView;
        this.btnAdminOpen = btnAdminOpen;
        this.btnJoin = btnJoin;
        this.btnPay = btnPay;
        this.btnPlay = btnPlay;
        this.itemImage = itemImage;
        this.txtDate = txtDate;
        this.txtGuide = txtGuide;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
        this.txtTour = txtTour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserToursBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserToursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's root instead
        // of parent, and that root is what bind receives; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_user_tours, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true, and parent must then be non-null because addView
            // is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserToursBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // id is updated before every lookup, so a break leaves it naming the view that was not
            // found. For example, if btnPay is absent, the block exits with id equal to
            // R.id.btnPay and the later buttons are never looked up.
            id = R.id.btnAdminOpen;
            Button btnAdminOpen = rootView.findViewById(id);
            if (btnAdminOpen == null) {
                break missingId;
            }

            id = R.id.btnJoin;
            Button btnJoin = rootView.findViewById(id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.btnPay;
            Button btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            Button btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.itemImage;
            // The result type comes from findViewById's generic return, so a view with this id but
            // of another class fails with ClassCastException instead of returning null.
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtGuide;
            TextView txtGuide = rootView.findViewById(id);
            if (txtGuide == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = rootView.findViewById(id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTour;
            TextView txtTour = rootView.findViewById(id);
            if (txtTour == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ItemUserToursBinding((LinearLayout) rootView, btnAdminOpen, btnJoin, btnPay,
                    btnPlay, itemImage, txtDate, txtGuide, txtStatus, txtTitle, txtTour);
        }
        // getResourceName gives the full name, such as package:id/txtStatus, so the exception
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
