/*
 * Binds an already-inflated LinearLayout row with a title, a body text and an arrow image. Each is
 * found by id, and a missing one fails with the first absent view's resource name. There is no
 * inflate here.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class TitleBodyArrowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageViewArrow;

    @NonNull
    public final TextView textViewBody;

    @NonNull
    public final TextView textViewTitle;

    private TitleBodyArrowBinding(@NonNull LinearLayout rootView,
                                  @NonNull AppCompatImageView imageViewArrow,
                                  @NonNull TextView textViewBody,
                                  @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewArrow = imageViewArrow;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBodyArrowBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets the exception name the right view.
            // Moving a lookup above its assignment would report the previous id.
            id = R.id.imageViewArrow;
            AppCompatImageView imageViewArrow = rootView.findViewById(id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.textViewBody;
            TextView textViewBody = rootView.findViewById(id);
            if (textViewBody == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            // Title and body are both TextView, so a layout that swapped their ids would bind
            // without error but with the fields reversed.
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a LinearLayout.
            return new TitleBodyArrowBinding((LinearLayout) rootView, imageViewArrow, textViewBody,
                    textViewTitle);
        }
        // For example, with only textViewBody absent, id holds textViewBody's id and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
