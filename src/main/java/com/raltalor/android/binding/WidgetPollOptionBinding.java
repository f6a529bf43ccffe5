/*
 * Holds the views of one poll option on a FrameLayout root. These are add and remove icons, a
 * creation row, an option text and its container, and a visualize frame with show and hide
 * containers, texts, a percent label, and two plain views named for the empty and filled parts of
 * a votes bar. inflate builds widget_poll_option and hands the root to bind. bind looks up all
 * thirteen children in a fixed order, then either returns a holder with each field set or throws a
 * NullPointerException naming the first missing id. The holder only keeps references; showing,
 * hiding or sizing these views is left to the caller.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class WidgetPollOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pollOptionAdd;

  @NonNull
  public final LinearLayout pollOptionCreation;

  @NonNull
  public final ImageView pollOptionRemove;

  @NonNull
  public final TextView pollOptionText;

  @NonNull
  public final LinearLayout pollOptionTextContainer;

  @NonNull
  public final FrameLayout pollOptionVHideContainer;

  @NonNull
  public final TextView pollOptionVHideText;

  @NonNull
  public final TextView pollOptionVPercent;

  @NonNull
  public final LinearLayout pollOptionVShowContainer;

  @NonNull
  public final TextView pollOptionVText;

  @NonNull
  public final FrameLayout pollOptionVisualize;

  /**
   * This field and the fill bar are typed as plain View, so any View subclass with these ids in
   * the layout is accepted and only generic View calls apply.
   */
  @NonNull
  public final View pollOptionVotesBarEmpty;

  @NonNull
  public final View pollOptionVotesBarFill;

  private WidgetPollOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView pollOptionAdd,
      @NonNull LinearLayout pollOptionCreation, @NonNull ImageView pollOptionRemove,
      @NonNull TextView pollOptionText, @NonNull LinearLayout pollOptionTextContainer,
      @NonNull FrameLayout pollOptionVHideContainer, @NonNull TextView pollOptionVHideText,
      @NonNull TextView pollOptionVPercent, @NonNull LinearLayout pollOptionVShowContainer,
      @NonNull TextView pollOptionVText, @NonNull FrameLayout pollOptionVisualize,
      @NonNull View pollOptionVotesBarEmpty, @NonNull View pollOptionVotesBarFill) {
    this.rootView = rootView;
    this.pollOptionAdd = pollOptionAdd;
    this.pollOptionCreation = pollOptionCreation;
    this.pollOptionRemove = pollOptionRemove;
    this.pollOptionText = pollOptionText;
    this.pollOptionTextContainer = pollOptionTextContainer;
    this.pollOptionVHideContainer = pollOptionVHideContainer;
    this.pollOptionVHideText = pollOptionVHideText;
    this.pollOptionVPercent = pollOptionVPercent;
    this.pollOptionVShowContainer = pollOptionVShowContainer;
    this.pollOptionVText = pollOptionVText;
    this.pollOptionVisualize = pollOptionVisualize;
    this.pollOptionVotesBarEmpty = pollOptionVotesBarEmpty;
    this.pollOptionVotesBarFill = pollOptionVotesBarFill;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params but is told not to attach, so the
    // layout root, not parent, is what gets bound. Attaching happens next, and a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.widget_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPollOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and each miss breaks here with id unchanged. If only the two bar
    // views are absent, eleven lookups succeed and the message names pollOptionVotesBarEmpty,
    // which is checked before pollOptionVotesBarFill.
    missingId: {
      id = R.id.pollOptionAdd;
      ImageView pollOptionAdd = rootView.findViewById(id);
      if (pollOptionAdd == null) {
        break missingId;
      }

      id = R.id.pollOptionCreation;
      LinearLayout pollOptionCreation = rootView.findViewById(id);
      if (pollOptionCreation == null) {
        break missingId;
      }

      id = R.id.pollOptionRemove;
      ImageView pollOptionRemove = rootView.findViewById(id);
      if (pollOptionRemove == null) {
        break missingId;
      }

      id = R.id.pollOptionText;
      TextView pollOptionText = rootView.findViewById(id);
      if (pollOptionText == null) {
        break missingId;
      }

      id = R.id.pollOptionTextContainer;
      LinearLayout pollOptionTextContainer = rootView.findViewById(id);
      if (pollOptionTextContainer == null) {
        break missingId;
      }

      id = R.id.pollOptionVHideContainer;
      FrameLayout pollOptionVHideContainer = rootView.findViewById(id);
      if (pollOptionVHideContainer == null) {
        break missingId;
      }

      id = R.id.pollOptionVHideText;
      TextView pollOptionVHideText = rootView.findViewById(id);
      if (pollOptionVHideText == null) {
        break missingId;
      }

      id = R.id.pollOptionVPercent;
      TextView pollOptionVPercent = rootView.findViewById(id);
      if (pollOptionVPercent == null) {
        break missingId;
      }

      id = R.id.pollOptionVShowContainer;
      LinearLayout pollOptionVShowContainer = rootView.findViewById(id);
      if (pollOptionVShowContainer == null) {
        break missingId;
      }

      id = R.id.pollOptionVText;
      TextView pollOptionVText = rootView.findViewById(id);
      if (pollOptionVText == null) {
        break missingId;
      }

      id = R.id.pollOptionVisualize;
      FrameLayout pollOptionVisualize = rootView.findViewById(id);
      if (pollOptionVisualize == null) {
        break missingId;
      }

      id = R.id.pollOptionVotesBarEmpty;
      // findViewById searches the root and all its descendants, so if an id is used more than
      // once, the first match found is kept.
      View pollOptionVotesBarEmpty = rootView.findViewById(id);
      if (pollOptionVotesBarEmpty == null) {
        break missingId;
      }

      id = R.id.pollOptionVotesBarFill;
      View pollOptionVotesBarFill = rootView.findViewById(id);
      if (pollOptionVotesBarFill == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed. The cast then requires the
      // root passed to bind to be a FrameLayout.
      return new WidgetPollOptionBinding((FrameLayout) rootView, pollOptionAdd,
          pollOptionCreation, pollOptionRemove, pollOptionText, pollOptionTextContainer,
          pollOptionVHideContainer, pollOptionVHideText, pollOptionVPercent, pollOptionVShowContainer,
          pollOptionVText, pollOptionVisualize, pollOptionVotesBarEmpty, pollOptionVotesBarFill);
    }
    // getResourceName turns the id kept from the failed step into its full name for the message,
    // and no partial holder is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
