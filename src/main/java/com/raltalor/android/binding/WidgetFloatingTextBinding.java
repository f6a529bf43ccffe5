/*
 * Binds the widget_floating_text layout, a FrameLayout root holding one TextView named info.
 * inflate builds the layout and passes its root to bind, which throws if info is absent.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class WidgetFloatingTextBinding implements ViewBinding {
    public final TextView info;
    private final FrameLayout rootLayout;

    private WidgetFloatingTextBinding(FrameLayout rootView, TextView info) {
        this.rootLayout = rootView;
        this.info = info;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without attaching and then adds the root by hand when attachToParent is true, so
     * parent must be non-null in that case.
     */
    public static WidgetFloatingTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_floating_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetFloatingTextBinding bind(View rootView) {
        // Only one view is required, so its ID is used directly in the message instead of being
        // tracked in a variable.
        TextView info = (TextView) rootView.findViewById(R.id.info);
        if (info == null) {
            String missingId = rootView.getResources().getResourceName(R.id.info);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout after info is found. Any other root type raises
        // ClassCastException.
        return new WidgetFloatingTextBinding((FrameLayout) rootView, info);
    }
}
