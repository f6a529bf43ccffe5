/*
 * Wraps the views of R.layout.fragment_competition_chat in one object with a typed final field for
 * each. inflate builds the tree from that layout, optionally adds it to a parent, and passes its
 * root to bind. bind can also be called on a root inflated elsewhere. bind finds each child by id
 * and calls the private constructor only when every lookup succeeded; otherwise it throws with the
 * resource name of the first id not found. The root LinearLayout ends up in two fields, the
 * private one behind getRoot and the public container.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.posts.view.customviews.WidgetCommentInput;

/**
 * Binds a layout whose root is a LinearLayout.
 */
public final class FragmentCompetitionChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerError and noContentView share a type but are distinct views with their own ids.
   */
  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetCommentInput messageInput;

  @NonNull
  public final FrameLayout messagesBackground;

  @NonNull
  public final ProgressBar messagesLoading;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView recyclerMessages;

  /**
   * Stores its arguments without checks. Being private, it is reached only from bind, after every
   * lookup has returned non-null.
   */
  private FragmentCompetitionChatBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetNoContent containerError, @NonNull WidgetCommentInput messageInput,
      @NonNull FrameLayout messagesBackground, @NonNull ProgressBar messagesLoading,
      @NonNull LinearLayout container, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerMessages) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.messageInput = messageInput;
    this.messagesBackground = messagesBackground;
    this.messagesLoading = messagesLoading;
    this.container = container;
    this.noContentView = noContentView;
    this.recyclerMessages = recyclerMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentCompetitionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent, which is what bind needs. A non-null parent still lends that root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_competition_chat, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but the cast comes only after the first four lookups. With a
   * wrong root type, a missing one of those four views ends in NullPointerException; if they are
   * all present, it ends in ClassCastException.
   */
  @NonNull
  public static FragmentCompetitionChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById tests rootView and then its descendants, so a repeated id binds the first
      // match. A match of another type throws ClassCastException at the assignment instead of
      // breaking.
      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.messageInput;
      WidgetCommentInput messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messagesBackground;
      FrameLayout messagesBackground = rootView.findViewById(id);
      if (messagesBackground == null) {
        break missingId;
      }

      id = R.id.messagesLoading;
      ProgressBar messagesLoading = rootView.findViewById(id);
      if (messagesLoading == null) {
        break missingId;
      }

      // container is the root itself, so it needs no id lookup and no null check. It leaves id
      // unchanged, so a later break still reports the right view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerMessages;
      WidgetRecyclerView recyclerMessages = rootView.findViewById(id);
      if (recyclerMessages == null) {
        break missingId;
      }

      // rootView and container refer to the same LinearLayout.
      return new FragmentCompetitionChatBinding((LinearLayout) rootView, containerError, messageInput,
          messagesBackground, messagesLoading, container, noContentView, recyclerMessages);
    }
    // Only reached by break. id then names the first view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means any binding handed out has all seven public fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
