/*
 * Wraps the LinearLayout root of the layout_menu_country layout. It exposes no child views, so
 * binding only checks the root and casts it. Both inflate overloads end in bind.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class LayoutMenuCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutMenuCountryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root, not parent; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_menu_country, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuCountryBinding bind(@NonNull View rootView) {
        // With no children to look up, this check is the only guard against a null root, which
        // fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when rootView is not a LinearLayout.
        return new LayoutMenuCountryBinding((LinearLayout) rootView);
    }
}
