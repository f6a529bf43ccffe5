/*
 * Gives typed access to the views of the widget_comment_body layout, a FrameLayout root holding
 * the comment's author header, message, actions and reply controls. inflate creates the view tree
 * and passes its root to bind. bind looks up twelve children by id in a fixed order and returns a
 * binding only if all are present; otherwise it throws with the resource name of the first child
 * it could not find. Several fields share a class, so only the ids decide which view lands in
 * which field.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class WidgetCommentBodyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout commentBodyActions;

    @NonNull
    public final WidgetAvatar commentBodyAvatar;

    @NonNull
    public final LinearLayout commentBodyContainerReply;

    @NonNull
    public final TextView commentBodyDate;

    @NonNull
    public final LinearLayout commentBodyHeader;

    @NonNull
    public final TextView commentBodyMessage;

    @NonNull
    public final TextView commentBodyName;

    @NonNull
    public final FrameLayout commentBodyRepliesContainer;

    @NonNull
    public final TextView commentBodyRepliesCount;

    @NonNull
    public final LinearLayout commentBodyReply;

    @NonNull
    public final LinearLayout commentBodySubHeader;

    @NonNull
    public final TextView commentBodyUserName;

    private WidgetCommentBodyBinding(@NonNull FrameLayout rootView,
                                @NonNull FrameLayout commentBodyActions,
                                @NonNull WidgetAvatar commentBodyAvatar,
                                @NonNull LinearLayout commentBodyContainerReply,
                                @NonNull TextView commentBodyDate,
                                @NonNull LinearLayout commentBodyHeader,
                                @NonNull TextView commentBodyMessage,
                                @NonNull TextView commentBodyName,
                                @NonNull FrameLayout commentBodyRepliesContainer,
                                @NonNull TextView commentBodyRepliesCount,
                                @NonNull LinearLayout commentBodyReply,
                                @NonNull LinearLayout commentBodySubHeader,
                                @NonNull TextView commentBodyUserName) {
        this.rootView = rootView;
        this.commentBodyActions = commentBodyActions;
        this.commentBodyAvatar = commentBodyAvatar;
        this.commentBodyContainerReply = commentBodyContainerReply;
        this.commentBodyDate = commentBodyDate;
        this.commentBodyHeader = commentBodyHeader;
        this.commentBodyMessage = commentBodyMessage;
        this.commentBodyName = commentBodyName;
        this.commentBodyRepliesContainer = commentBodyRepliesContainer;
        this.commentBodyRepliesCount = commentBodyRepliesCount;
        this.commentBodyReply = commentBodyReply;
        this.commentBodySubHeader = commentBodySubHeader;
        this.commentBodyUserName = commentBodyUserName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCommentBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so a non-null parent only provides
        // layout params. The attach below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_comment_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCommentBodyBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            // id is set before each lookup, so the break leaves the id of the view that failed.
            // Moving an assignment after its lookup would report the previous view instead.
            id = R.id.commentBodyActions;
            FrameLayout commentBodyActions = rootView.findViewById(id);
            if (commentBodyActions == null) {
                break missingId;
            }

            id = R.id.commentBodyAvatar;
            // If a view with this id is not a WidgetAvatar, the assignment throws
            // ClassCastException rather than taking the missing-id path.
            WidgetAvatar commentBodyAvatar = rootView.findViewById(id);
            if (commentBodyAvatar == null) {
                break missingId;
            }

            id = R.id.commentBodyContainerReply;
            // The reply container, header, reply and sub-header lookups all use LinearLayout. A
            // wrong id in the layout that points at another LinearLayout binds the wrong view
            // without failing.
            LinearLayout commentBodyContainerReply = rootView.findViewById(id);
            if (commentBodyContainerReply == null) {
                break missingId;
            }

            id = R.id.commentBodyDate;
            // Date, message, name, replies count and user name are all TextView and are told apart
            // only by id.
            TextView commentBodyDate = rootView.findViewById(id);
            if (commentBodyDate == null) {
                break missingId;
            }

            id = R.id.commentBodyHeader;
            LinearLayout commentBodyHeader = rootView.findViewById(id);
            if (commentBodyHeader == null) {
                break missingId;
            }

            id = R.id.commentBodyMessage;
            TextView commentBodyMessage = rootView.findViewById(id);
            if (commentBodyMessage == null) {
                break missingId;
            }

            id = R.id.commentBodyName;
            TextView commentBodyName = rootView.findViewById(id);
            if (commentBodyName == null) {
                break missingId;
            }

            id = R.id.commentBodyRepliesContainer;
            // A view found under this id that is not a FrameLayout throws ClassCastException at
            // the assignment rather than taking the missing-id path.
            FrameLayout commentBodyRepliesContainer = rootView.findViewById(id);
            if (commentBodyRepliesContainer == null) {
                break missingId;
            }

            id = R.id.commentBodyRepliesCount;
            TextView commentBodyRepliesCount = rootView.findViewById(id);
            if (commentBodyRepliesCount == null) {
                break missingId;
            }

            id = R.id.commentBodyReply;
            LinearLayout commentBodyReply = rootView.findViewById(id);
            if (commentBodyReply == null) {
                break missingId;
            }

            id = R.id.commentBodySubHeader;
            LinearLayout commentBodySubHeader = rootView.findViewById(id);
            if (commentBodySubHeader == null) {
                break missingId;
            }

            id = R.id.commentBodyUserName;
            // This is the last check. If only this view is absent, every field above was already
            // found, yet nothing is returned and the method still throws.
            TextView commentBodyUserName = rootView.findViewById(id);
            if (commentBodyUserName == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root cast then throws
            // ClassCastException if the root is not a FrameLayout.
            return new WidgetCommentBodyBinding((FrameLayout) rootView, commentBodyActions, commentBodyAvatar,
                    commentBodyContainerReply, commentBodyDate, commentBodyHeader, commentBodyMessage,
                    commentBodyName, commentBodyRepliesContainer, commentBodyRepliesCount, commentBodyReply,
                    commentBodySubHeader, commentBodyUserName);
        }
        // For example, if commentBodyReply and commentBodyUserName are both absent,
        // commentBodyReply is checked first, so its id is reported, in the form
        // <package>:id/commentBodyReply.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
