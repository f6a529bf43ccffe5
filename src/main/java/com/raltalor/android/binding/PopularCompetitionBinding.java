/*
 * Binds an already-inflated FrameLayout item showing an avatar, a background image, a full name
 * and a click target. bind finds each child by id in a fixed order, takes container as the root
 * itself, and throws, naming the first child it cannot find. There is no inflate, so callers
 * inflate the layout themselves.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PopularCompetitionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WidgetAvatar popularCompetitionAvatar;

    @NonNull
    public final SimpleDraweeView popularCompetitionBackground;

    @NonNull
    public final TextView popularCompetitionFullName;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout popularCompetitionViewClick;

    private PopularCompetitionBinding(@NonNull FrameLayout rootView,
                                      @NonNull WidgetAvatar popularCompetitionAvatar,
                                      @NonNull SimpleDraweeView popularCompetitionBackground,
                                      @NonNull TextView popularCompetitionFullName,
                                      @NonNull FrameLayout container,
                                      @NonNull FrameLayout popularCompetitionViewClick) {
        this.rootView = rootView;
        this.popularCompetitionAvatar = popularCompetitionAvatar;
        this.popularCompetitionBackground = popularCompetitionBackground;
        this.popularCompetitionFullName = popularCompetitionFullName;
        this.container = container;
        this.popularCompetitionViewClick = popularCompetitionViewClick;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularCompetitionBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves the id of the view that was
            // not found.
            id = R.id.popularCompetitionAvatar;
            // If a view with this id exists but is not a WidgetAvatar, the assignment throws
            // ClassCastException instead of reaching the missing-id path.
            WidgetAvatar popularCompetitionAvatar = rootView.findViewById(id);
            if (popularCompetitionAvatar == null) {
                break missingId;
            }

            id = R.id.popularCompetitionBackground;
            SimpleDraweeView popularCompetitionBackground = rootView.findViewById(id);
            if (popularCompetitionBackground == null) {
                break missingId;
            }

            id = R.id.popularCompetitionFullName;
            TextView popularCompetitionFullName = rootView.findViewById(id);
            if (popularCompetitionFullName == null) {
                break missingId;
            }

            // container is the root itself and is found without an id. A root that is not a
            // FrameLayout throws ClassCastException here, before the click target is checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.popularCompetitionViewClick;
            FrameLayout popularCompetitionViewClick = rootView.findViewById(id);
            if (popularCompetitionViewClick == null) {
                break missingId;
            }

            // rootView and container are the same object, passed twice.
            return new PopularCompetitionBinding((FrameLayout) rootView, popularCompetitionAvatar,
                    popularCompetitionBackground, popularCompetitionFullName, container,
                    popularCompetitionViewClick);
        }
        // If, say, only popularCompetitionViewClick is absent, every earlier lookup succeeded and
        // id holds its id, giving a message ending in id/popularCompetitionViewClick.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
