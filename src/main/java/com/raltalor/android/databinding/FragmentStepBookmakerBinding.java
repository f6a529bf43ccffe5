/*
 * Holds references to the views of the fragment_step_bookmaker layout, all under a LinearLayout
 * root: two WidgetRecyclerViews with their containers, loading, error and no-content views for the
 * books list and for the competition list, expand rows with icons, and several texts. bind looks
 * each one up by id in a fixed order and throws on the first that is absent, so a binding object
 * exists only when all twenty looked-up children are present. inflate creates the tree from the
 * layout and delegates to bind. Callers then reach the views through the public final fields.
 */
package com.raltalor.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;

public final class FragmentStepBookmakerBinding implements ViewBinding {
  /**
   * The fields carry no nullness annotations. However, the private constructor is only called from
   * bind after every lookup succeeded, so none of them is null on an instance built there.
   */
  private final LinearLayout rootView;

  public final WidgetRecyclerView stepBookBooks;

  public final FrameLayout stepBookBooksContainer;

  public final WidgetRecyclerView stepBookCompetition;

  public final FrameLayout stepBookCompetitionContainer;

  public final LinearLayout stepBookCompetitionError;

  public final LinearLayout stepBookCompetitionExpand;

  public final ImageView stepBookCompetitionExpandIcon;

  public final ProgressBar stepBookCompetitionLoading;

  public final LinearLayout stepBookCompetitionNoContent;

  public final FrameLayout stepBookCompetitionParent;

  public final TextView stepBookCompetitionTitle;

  public final LinearLayout stepBookError;

  public final TextView stepBookExplanationText;

  public final ProgressBar stepBookLoading;

  /**
   * Same object as rootView: bind assigns the root itself here rather than a found child.
   */
  public final LinearLayout stepBookLayout;

  public final LinearLayout stepBookManual;

  public final TextView stepBookManualText;

  public final LinearLayout stepBookNoContent;

  public final LinearLayout stepBookVerifiedOddExpand;

  public final ImageView stepBookVerifiedOddExpandIcon;

  public final TextView stepBookVerifiedOddTitle;

  /**
   * Takes the views in the same order as the fields. Arguments are only positional, so swapping
   * two views of the same type, such as the two WidgetRecyclerViews, would compile but wire the
   * wrong view.
   */
  private FragmentStepBookmakerBinding(LinearLayout rootView, WidgetRecyclerView stepBookBooks,
      FrameLayout stepBookBooksContainer, WidgetRecyclerView stepBookCompetition,
      FrameLayout stepBookCompetitionContainer, LinearLayout stepBookCompetitionError,
      LinearLayout stepBookCompetitionExpand, ImageView stepBookCompetitionExpandIcon,
      ProgressBar stepBookCompetitionLoading, LinearLayout stepBookCompetitionNoContent,
      FrameLayout stepBookCompetitionParent, TextView stepBookCompetitionTitle,
      LinearLayout stepBookError, TextView stepBookExplanationText, ProgressBar stepBookLoading,
      LinearLayout stepBookLayout, LinearLayout stepBookManual, TextView stepBookManualText,
      LinearLayout stepBookNoContent, LinearLayout stepBookVerifiedOddExpand,
      ImageView stepBookVerifiedOddExpandIcon, TextView stepBookVerifiedOddTitle) {
    // Stores references only; no view is created or changed here.
    this.rootView = rootView;
    this.stepBookBooks = stepBookBooks;
    this.stepBookBooksContainer = stepBookBooksContainer;
    this.stepBookCompetition = stepBookCompetition;
    this.stepBookCompetitionContainer = stepBookCompetitionContainer;
    this.stepBookCompetitionError = stepBookCompetitionError;
    this.stepBookCompetitionExpand = stepBookCompetitionExpand;
    this.stepBookCompetitionExpandIcon = stepBookCompetitionExpandIcon;
    this.stepBookCompetitionLoading = stepBookCompetitionLoading;
    this.stepBookCompetitionNoContent = stepBookCompetitionNoContent;
    this.stepBookCompetitionParent = stepBookCompetitionParent;
    this.stepBookCompetitionTitle = stepBookCompetitionTitle;
    this.stepBookError = stepBookError;
    this.stepBookExplanationText = stepBookExplanationText;
    this.stepBookLoading = stepBookLoading;
    this.stepBookLayout = stepBookLayout;
    this.stepBookManual = stepBookManual;
    this.stepBookManualText = stepBookManualText;
    this.stepBookNoContent = stepBookNoContent;
    this.stepBookVerifiedOddExpand = stepBookVerifiedOddExpand;
    this.stepBookVerifiedOddExpandIcon = stepBookVerifiedOddExpandIcon;
    this.stepBookVerifiedOddTitle = stepBookVerifiedOddTitle;
  }

  /**
   * Returns the LinearLayout cast from the view passed to bind, the same object as stepBookLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepBookmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBookmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it, while attaching is left to addView. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_step_bookmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with NullPointerException at the first findViewById call.
   */
  public static FragmentStepBookmakerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so only one absent view is reported
      // even when several are absent. For example, if both stepBookCompetition and stepBookError
      // are absent, only stepBookCompetition is named.
      id = R.id.stepBookBooks;
      // findViewById searches rootView and its descendants, and the result is cast by the
      // assignment. A view with this id but another class throws ClassCastException here rather
      // than breaking out.
      WidgetRecyclerView stepBookBooks = rootView.findViewById(id);
      if (stepBookBooks == null) {
        break missingId;
      }

      id = R.id.stepBookBooksContainer;
      FrameLayout stepBookBooksContainer = rootView.findViewById(id);
      if (stepBookBooksContainer == null) {
        break missingId;
      }

      id = R.id.stepBookCompetition;
      WidgetRecyclerView stepBookCompetition = rootView.findViewById(id);
      if (stepBookCompetition == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionContainer;
      FrameLayout stepBookCompetitionContainer = rootView.findViewById(id);
      if (stepBookCompetitionContainer == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionError;
      LinearLayout stepBookCompetitionError = rootView.findViewById(id);
      if (stepBookCompetitionError == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionExpand;
      LinearLayout stepBookCompetitionExpand = rootView.findViewById(id);
      if (stepBookCompetitionExpand == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionExpandIcon;
      ImageView stepBookCompetitionExpandIcon = rootView.findViewById(id);
      if (stepBookCompetitionExpandIcon == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionLoading;
      ProgressBar stepBookCompetitionLoading = rootView.findViewById(id);
      if (stepBookCompetitionLoading == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionNoContent;
      LinearLayout stepBookCompetitionNoContent = rootView.findViewById(id);
      if (stepBookCompetitionNoContent == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionParent;
      FrameLayout stepBookCompetitionParent = rootView.findViewById(id);
      if (stepBookCompetitionParent == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionTitle;
      TextView stepBookCompetitionTitle = rootView.findViewById(id);
      if (stepBookCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.stepBookError;
      LinearLayout stepBookError = rootView.findViewById(id);
      if (stepBookError == null) {
        break missingId;
      }

      id = R.id.stepBookExplanationText;
      TextView stepBookExplanationText = rootView.findViewById(id);
      if (stepBookExplanationText == null) {
        break missingId;
      }

      id = R.id.stepBookLoading;
      ProgressBar stepBookLoading = rootView.findViewById(id);
      if (stepBookLoading == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break out. If the root is not a LinearLayout, it
      // throws ClassCastException even though fourteen children were already found.
      LinearLayout stepBookLayout = (LinearLayout) rootView;

      id = R.id.stepBookManual;
      LinearLayout stepBookManual = rootView.findViewById(id);
      if (stepBookManual == null) {
        break missingId;
      }

      id = R.id.stepBookManualText;
      TextView stepBookManualText = rootView.findViewById(id);
      if (stepBookManualText == null) {
        break missingId;
      }

      id = R.id.stepBookNoContent;
      LinearLayout stepBookNoContent = rootView.findViewById(id);
      if (stepBookNoContent == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddExpand;
      LinearLayout stepBookVerifiedOddExpand = rootView.findViewById(id);
      if (stepBookVerifiedOddExpand == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddExpandIcon;
      ImageView stepBookVerifiedOddExpandIcon = rootView.findViewById(id);
      if (stepBookVerifiedOddExpandIcon == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddTitle;
      TextView stepBookVerifiedOddTitle = rootView.findViewById(id);
      if (stepBookVerifiedOddTitle == null) {
        break missingId;
      }

      // All twenty looked-up views are non-null at this point. The root is passed twice, as
      // rootView and as stepBookLayout.
      return new FragmentStepBookmakerBinding((LinearLayout) rootView, stepBookBooks, stepBookBooksContainer,
          stepBookCompetition, stepBookCompetitionContainer, stepBookCompetitionError,
          stepBookCompetitionExpand, stepBookCompetitionExpandIcon, stepBookCompetitionLoading,
          stepBookCompetitionNoContent, stepBookCompetitionParent, stepBookCompetitionTitle,
          stepBookError, stepBookExplanationText, stepBookLoading, stepBookLayout, stepBookManual,
          stepBookManualText, stepBookNoContent, stepBookVerifiedOddExpand,
          stepBookVerifiedOddExpandIcon, stepBookVerifiedOddTitle);
    }
    // id still holds the value assigned before the failed lookup. For example, an absent
    // stepBookManualText yields a message ending in id/stepBookManualText.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for an absent view; a caller catching it gets the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
