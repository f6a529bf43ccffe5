/*
 * Wraps a view that is itself a WidgetCommentBody, with no child lookups: bind rejects null, casts
 * the root and stores it as both rootView and body, so the two fields name the same object.
 */
package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.posts.view.customviews.WidgetCommentBody;

public final class CommentBodyBinding implements ViewBinding {
  @NonNull
  private final WidgetCommentBody rootView;

  @NonNull
  public final WidgetCommentBody body;

  private CommentBodyBinding(@NonNull WidgetCommentBody rootView, @NonNull WidgetCommentBody body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public WidgetCommentBody getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBodyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    WidgetCommentBody body = (WidgetCommentBody) rootView;

    return new CommentBodyBinding((WidgetCommentBody) rootView, body);
  }
}
