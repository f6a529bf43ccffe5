/*
 * Gives typed access to the views of the widget_reply_comment_dialog layout: the frame1
 * FrameLayout, a WidgetCommentInput and a WidgetCommentBody under a LinearLayout root. inflate
 * builds the layout, optionally attaches it, and hands its root to bind. bind finds the three
 * views in order and throws a NullPointerException naming the first missing ID.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.posts.view.customviews.WidgetCommentBody;
import com.raltalor.android.posts.view.customviews.WidgetCommentInput;

/**
 * Diálogo para responder un comentario. Muestra el comentario al que se responde.
 */
public final class WidgetReplyCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final WidgetCommentInput replyInput;

  @NonNull
  public final WidgetCommentBody replyParentComment;

  private WidgetReplyCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame1, @NonNull WidgetCommentInput replyInput,
      @NonNull WidgetCommentBody replyParentComment) {
    this.rootView = rootView;
    this.frame1 = frame1;
    this.replyInput = replyInput;
    this.replyParentComment = replyParentComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but with attachToParent true it must not be, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.widget_reply_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetReplyCommentDialogBinding bind(@NonNull View rootView) {
    // id is updated ahead of each lookup so that, when a break leaves the block, it identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.frame1;
      FrameLayout frame1 = rootView.findViewById(id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.replyInput;
      // The result is assigned to a WidgetCommentInput, so a view of another class under
      // replyInput fails with a ClassCastException instead of the missing-view exception.
      WidgetCommentInput replyInput = rootView.findViewById(id);
      if (replyInput == null) {
        break missingId;
      }

      id = R.id.replyParentComment;
      WidgetCommentBody replyParentComment = rootView.findViewById(id);
      if (replyParentComment == null) {
        break missingId;
      }

      return new WidgetReplyCommentDialogBinding((LinearLayout) rootView, frame1, replyInput,
          replyParentComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
