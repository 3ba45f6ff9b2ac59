/*
 * Gives typed access to the LinearLayout root of the nav_header_main layout and to a login/logout
 * text view, a user-name text view and a RoundedImageView. Both inflate overloads produce a root
 * and pass it to bind, which finds the three children by id and builds the instance. bind can also
 * wrap a view inflated elsewhere. The fields are final, so each instance refers to one view tree
 * for its whole life.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.elbevia.app.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLoginLogout;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final RoundedImageView userImage;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLoginLogout,
            @NonNull TextView txtUserName, @NonNull RoundedImageView userImage) {
        this.rootView = rootView;
        this.btnLoginLogout = btnLoginLogout;
        this.txtUserName = txtUserName;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than parent, and bind
        // receives that root.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Assigning id before each lookup means that after a break it names the missing view,
            // e.g. R.id.txtUserName if only that view is absent.
            id = R.id.btnLoginLogout;
            TextView btnLoginLogout = rootView.findViewById(id);
            if (btnLoginLogout == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            TextView txtUserName = rootView.findViewById(id);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.userImage;
            // Typed through findViewById's generic return, so a view with this id that is not a
            // RoundedImageView throws ClassCastException.
            RoundedImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new NavHeaderMainBinding((LinearLayout) rootView, btnLoginLogout, txtUserName,
                    userImage);
        }
        // getResourceName returns a full name like package:id/userImage for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
