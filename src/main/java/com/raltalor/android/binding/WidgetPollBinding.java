/*
 * Binds the widget_poll layout's creation and visualization containers, their option containers,
 * the two duration texts and the duration container, the delete container and the vote count text.
 * inflate builds the tree from the layout, optionally adds it to the parent and hands the root to
 * bind. bind casts the root, checks nine child ids in order and constructs the instance. It throws
 * a NullPointerException naming the first id it does not find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class WidgetPollBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView, exposed as a second field.
   */
  public final FrameLayout pollFrame;

  public final LinearLayout pollCreation;

  public final LinearLayout pollCreationOptions;

  public final LinearLayout pollDeleteContainer;

  public final TextView pollDuration;

  public final FrameLayout pollDurationContainer;

  /**
   * A second duration text, separate from pollDuration; both ids must exist for bind to succeed.
   */
  public final TextView pollVDuration;

  public final LinearLayout pollVisualization;

  public final LinearLayout pollVisualizationOptions;

  public final TextView pollVotes;

  private WidgetPollBinding(FrameLayout rootView, FrameLayout pollFrame,
      LinearLayout pollCreation, LinearLayout pollCreationOptions,
      LinearLayout pollDeleteContainer, TextView pollDuration,
      FrameLayout pollDurationContainer, TextView pollVDuration,
      LinearLayout pollVisualization, LinearLayout pollVisualizationOptions,
      TextView pollVotes) {
    this.rootView = rootView;
    this.pollFrame = pollFrame;
    this.pollCreation = pollCreation;
    this.pollCreationOptions = pollCreationOptions;
    this.pollDeleteContainer = pollDeleteContainer;
    this.pollDuration = pollDuration;
    this.pollDurationContainer = pollDurationContainer;
    this.pollVDuration = pollVDuration;
    this.pollVisualization = pollVisualization;
    this.pollVisualizationOptions = pollVisualizationOptions;
    this.pollVotes = pollVotes;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here takes an explicit parent; null is accepted when attachToParent is false,
   * but true with null fails at addView.
   */
  public static WidgetPollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout's root, which bind casts to
    // FrameLayout; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetPollBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is set, so a root of another type throws
      // ClassCastException at once instead of reaching the missing-view error.
      FrameLayout pollFrame = (FrameLayout) rootView;

      id = R.id.pollCreation;
      LinearLayout pollCreation = rootView.findViewById(id);
      if (pollCreation == null) {
        break missingId;
      }

      id = R.id.pollCreationOptionsContainer;
      LinearLayout pollCreationOptions = rootView.findViewById(id);
      if (pollCreationOptions == null) {
        break missingId;
      }

      id = R.id.pollDeleteContainer;
      LinearLayout pollDeleteContainer = rootView.findViewById(id);
      if (pollDeleteContainer == null) {
        break missingId;
      }

      id = R.id.pollDuration;
      TextView pollDuration = rootView.findViewById(id);
      if (pollDuration == null) {
        break missingId;
      }

      id = R.id.pollDurationContainer;
      FrameLayout pollDurationContainer = rootView.findViewById(id);
      if (pollDurationContainer == null) {
        break missingId;
      }

      id = R.id.pollVDuration;
      TextView pollVDuration = rootView.findViewById(id);
      if (pollVDuration == null) {
        break missingId;
      }

      id = R.id.pollVisualization;
      LinearLayout pollVisualization = rootView.findViewById(id);
      if (pollVisualization == null) {
        break missingId;
      }

      id = R.id.pollVisualizationOptionsContainer;
      LinearLayout pollVisualizationOptions = rootView.findViewById(id);
      if (pollVisualizationOptions == null) {
        break missingId;
      }

      id = R.id.pollVotes;
      TextView pollVotes = rootView.findViewById(id);
      if (pollVotes == null) {
        break missingId;
      }

      return new WidgetPollBinding((FrameLayout) rootView, pollFrame, pollCreation,
          pollCreationOptions, pollDeleteContainer, pollDuration, pollDurationContainer,
          pollVDuration, pollVisualization, pollVisualizationOptions, pollVotes);
    }
    // Reached only by a break, with id set to the failed lookup's id; a layout lacking pollVotes,
    // for example, passes eight lookups and then reports pollVotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
