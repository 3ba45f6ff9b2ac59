/*
 * Wraps the RelativeLayout root of the progress_bar_view layout. It exposes no child views, so
 * bind only checks and casts the root. Both inflate overloads end in bind.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ProgressBarViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ProgressBarViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, which bind expects, rather
        // than parent.
        View root = inflater.inflate(R.layout.progress_bar_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarViewBinding bind(@NonNull View rootView) {
        // The only validation, since no child views are looked up; a null root fails with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a RelativeLayout.
        return new ProgressBarViewBinding((RelativeLayout) rootView);
    }
}
