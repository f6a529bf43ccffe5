/*
 * Binds the activity_landing layout: a toolbar, bound through BaseToolbarBinding, and a
 * FrameLayout container, both inside a LinearLayout root. inflate builds the layout and hands the
 * root to bind, which checks the toolbar first and the container second. The root is exposed both
 * through getRoot and as contentLayout.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class LandingBinding implements ViewBinding {
    /**
     * Points at the same LinearLayout as getRoot, since bind passes the cast root view twice.
     */
    public final LinearLayout contentLayout;
    public final FrameLayout landingContainer;
    private final LinearLayout rootLayout;
    public final BaseToolbarBinding toolbar;

    private LandingBinding(LinearLayout rootView, BaseToolbarBinding toolbar, FrameLayout landingContainer, LinearLayout contentLayout) {
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.landingContainer = landingContainer;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static LandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation. The root is added to it by hand
     * when attachToParent is true, which requires a non-null parent or addView throws
     * NullPointerException.
     */
    public static LandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LandingBinding bind(View rootView) {
        // BaseToolbarBinding.bind runs before landingContainer is checked, so a missing toolbar child
        // is reported before a missing container.
        int i = R.id.baseToolbar;
        View toolbar = rootView.findViewById(R.id.baseToolbar);
        if (toolbar != null) {
            BaseToolbarBinding bind = BaseToolbarBinding.bind(toolbar);
            i = R.id.landingContainer;
            FrameLayout landingContainer = (FrameLayout) rootView.findViewById(R.id.landingContainer);
            if (landingContainer != null) {
                // The cast runs only after both lookups succeed. It throws ClassCastException if
                // the root is not a LinearLayout.
                LinearLayout contentLayout = (LinearLayout) rootView;
                return new LandingBinding(contentLayout, bind, landingContainer, contentLayout);
            }
        }
        // i still holds the ID that failed, baseToolbar or landingContainer, and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
