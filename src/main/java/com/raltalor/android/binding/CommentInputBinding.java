/*
 * Holds typed references to the avatar, message field and send container of the
 * widget_comment_input layout. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id and either returns a binding or throws with the resource name of the
 * first view it could not find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WidgetAvatar createCommentAvatar;

    @NonNull
    public final EditText createCommentMessage;

    @NonNull
    public final FrameLayout createCommentSend;

    private CommentInputBinding(@NonNull FrameLayout rootView,
                                @NonNull WidgetAvatar createCommentAvatar,
                                @NonNull EditText createCommentMessage,
                                @NonNull FrameLayout createCommentSend) {
        this.rootView = rootView;
        this.createCommentAvatar = createCommentAvatar;
        this.createCommentMessage = createCommentMessage;
        this.createCommentSend = createCommentSend;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only shapes layout
        // params. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.widget_comment_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentInputBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            // id is set before each lookup so that a break reports the right view. With both
            // message and send missing, the message's id is the one reported, since it is checked
            // first.
            id = R.id.createCommentAvatar;
            WidgetAvatar createCommentAvatar = rootView.findViewById(id);
            if (createCommentAvatar == null) {
                break missingId;
            }

            id = R.id.createCommentMessage;
            EditText createCommentMessage = rootView.findViewById(id);
            if (createCommentMessage == null) {
                break missingId;
            }

            id = R.id.createCommentSend;
            FrameLayout createCommentSend = rootView.findViewById(id);
            if (createCommentSend == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after all three
            // lookups have succeeded.
            return new CommentInputBinding((FrameLayout) rootView, createCommentAvatar,
                    createCommentMessage, createCommentSend);
        }
        // getResourceName turns the int id into a readable name for the message, such as
        // <package>:id/createCommentSend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
