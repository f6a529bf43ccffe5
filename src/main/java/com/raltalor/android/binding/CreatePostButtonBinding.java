/*
 * Adopts an existing view whose root is the floating action button itself, exposing it both as
 * root and as a typed field. There is no inflate, so the view must come from elsewhere;
 * HomeScreenBinding calls bind on a child it finds by id.
 */
package com.raltalor.android.binding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CreatePostButtonBinding implements ViewBinding {
    @NonNull
    private final FloatingActionButton rootView;

    @NonNull
    public final FloatingActionButton createPostButton;

    private CreatePostButtonBinding(@NonNull FloatingActionButton rootView,
                                    @NonNull FloatingActionButton createPostButton) {
        this.rootView = rootView;
        this.createPostButton = createPostButton;
    }

    @Override
    @NonNull
    public FloatingActionButton getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatePostButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other class fails here with ClassCastException.
        FloatingActionButton view = (FloatingActionButton) rootView;

        return new CreatePostButtonBinding(view, view);
    }
}
