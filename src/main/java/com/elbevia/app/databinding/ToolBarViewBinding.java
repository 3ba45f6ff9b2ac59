/*
 * Gives typed access to the RelativeLayout root of the tool_bar_view layout, two image views and a
 * title text view, so callers use fields instead of id lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds the three children and constructs the instance.
 * bind can also wrap a view tree inflated elsewhere. All fields are final and set only in the
 * private constructor.
 */
package com.elbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevia.app.R;

public final class ToolBarViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final TextView pageTitleTxt;

    private ToolBarViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView moreBtn, @NonNull TextView pageTitleTxt) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.moreBtn = moreBtn;
        this.pageTitleTxt = pageTitleTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root instead of parent; a non-null
        // parent still gives the root its layout params.
        View root = inflater.inflate(R.layout.tool_bar_view, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null since addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarViewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the missing view; if
            // moreBtn is absent, id ends as R.id.moreBtn and pageTitleTxt is never looked up.
            id = R.id.backBtn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.moreBtn;
            ImageView moreBtn = rootView.findViewById(id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.pageTitleTxt;
            TextView pageTitleTxt = rootView.findViewById(id);
            if (pageTitleTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ToolBarViewBinding((RelativeLayout) rootView, backBtn, moreBtn,
                    pageTitleTxt);
        }
        // getResourceName gives the full name, such as package:id/backBtn, used in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
