package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;

/**
 * Binds R.layout.fragment_step_bookmaker.
 */
public final class FragmentStepBookmakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout competitionTipSection;

  @NonNull
  public final TextView competitionTipTitle;

  @NonNull
  public final ImageView competitionsArrow;

  @NonNull
  public final FrameLayout competitionsContainer;

  @NonNull
  public final LinearLayout competitionsEmpty;

  @NonNull
  public final LinearLayout competitionsError;

  @NonNull
  public final LinearLayout competitionsHeader;

  @NonNull
  public final WidgetRecyclerView competitionsList;

  @NonNull
  public final ProgressBar competitionsProgress;

  @NonNull
  public final LinearLayout createUnverifiedTipButton;

  @NonNull
  public final LinearLayout snackbarAnchor;

  @NonNull
  public final ImageView suggestedBooksArrow;

  @NonNull
  public final FrameLayout suggestedBooksContainer;

  @NonNull
  public final LinearLayout suggestedBooksEmpty;

  @NonNull
  public final LinearLayout suggestedBooksError;

  @NonNull
  public final LinearLayout suggestedBooksHeader;

  @NonNull
  public final WidgetRecyclerView suggestedBooksList;

  @NonNull
  public final ProgressBar suggestedBooksProgress;

  @NonNull
  public final TextView unverifiedTipDescription;

  @NonNull
  public final TextView unverifiedTipExplanation;

  @NonNull
  public final TextView verifiedTipTitle;

  private FragmentStepBookmakerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout competitionTipSection,
      @NonNull TextView competitionTipTitle,
      @NonNull ImageView competitionsArrow,
      @NonNull FrameLayout competitionsContainer,
      @NonNull LinearLayout competitionsEmpty,
      @NonNull LinearLayout competitionsError,
      @NonNull LinearLayout competitionsHeader,
      @NonNull WidgetRecyclerView competitionsList,
      @NonNull ProgressBar competitionsProgress,
      @NonNull LinearLayout createUnverifiedTipButton,
      @NonNull LinearLayout snackbarAnchor,
      @NonNull ImageView suggestedBooksArrow,
      @NonNull FrameLayout suggestedBooksContainer,
      @NonNull LinearLayout suggestedBooksEmpty,
      @NonNull LinearLayout suggestedBooksError,
      @NonNull LinearLayout suggestedBooksHeader,
      @NonNull WidgetRecyclerView suggestedBooksList,
      @NonNull ProgressBar suggestedBooksProgress,
      @NonNull TextView unverifiedTipDescription,
      @NonNull TextView unverifiedTipExplanation,
      @NonNull TextView verifiedTipTitle) {
    this.rootView = rootView;
    this.competitionTipSection = competitionTipSection;
    this.competitionTipTitle = competitionTipTitle;
    this.competitionsArrow = competitionsArrow;
    this.competitionsContainer = competitionsContainer;
    this.competitionsEmpty = competitionsEmpty;
    this.competitionsError = competitionsError;
    this.competitionsHeader = competitionsHeader;
    this.competitionsList = competitionsList;
    this.competitionsProgress = competitionsProgress;
    this.createUnverifiedTipButton = createUnverifiedTipButton;
    this.snackbarAnchor = snackbarAnchor;
    this.suggestedBooksArrow = suggestedBooksArrow;
    this.suggestedBooksContainer = suggestedBooksContainer;
    this.suggestedBooksEmpty = suggestedBooksEmpty;
    this.suggestedBooksError = suggestedBooksError;
    this.suggestedBooksHeader = suggestedBooksHeader;
    this.suggestedBooksList = suggestedBooksList;
    this.suggestedBooksProgress = suggestedBooksProgress;
    this.unverifiedTipDescription = unverifiedTipDescription;
    this.unverifiedTipExplanation = unverifiedTipExplanation;
    this.verifiedTipTitle = verifiedTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepBookmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBookmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_bookmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepBookmakerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stepBookBooks;
      WidgetRecyclerView suggestedBooksList = rootView.findViewById(id);
      if (suggestedBooksList == null) {
        break missingId;
      }

      id = R.id.stepBookBooksContainer;
      FrameLayout suggestedBooksContainer = rootView.findViewById(id);
      if (suggestedBooksContainer == null) {
        break missingId;
      }

      id = R.id.stepBookCompetition;
      WidgetRecyclerView competitionsList = rootView.findViewById(id);
      if (competitionsList == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionContainer;
      FrameLayout competitionsContainer = rootView.findViewById(id);
      if (competitionsContainer == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionError;
      LinearLayout competitionsError = rootView.findViewById(id);
      if (competitionsError == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionExpand;
      LinearLayout competitionsHeader = rootView.findViewById(id);
      if (competitionsHeader == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionExpandIcon;
      ImageView competitionsArrow = rootView.findViewById(id);
      if (competitionsArrow == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionLoading;
      ProgressBar competitionsProgress = rootView.findViewById(id);
      if (competitionsProgress == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionNoContent;
      LinearLayout competitionsEmpty = rootView.findViewById(id);
      if (competitionsEmpty == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionParent;
      FrameLayout competitionTipSection = rootView.findViewById(id);
      if (competitionTipSection == null) {
        break missingId;
      }

      id = R.id.stepBookCompetitionTitle;
      TextView competitionTipTitle = rootView.findViewById(id);
      if (competitionTipTitle == null) {
        break missingId;
      }

      id = R.id.stepBookError;
      LinearLayout suggestedBooksError = rootView.findViewById(id);
      if (suggestedBooksError == null) {
        break missingId;
      }

      id = R.id.stepBookExplanationText2;
      TextView unverifiedTipExplanation = rootView.findViewById(id);
      if (unverifiedTipExplanation == null) {
        break missingId;
      }

      id = R.id.stepBookLoading;
      ProgressBar suggestedBooksProgress = rootView.findViewById(id);
      if (suggestedBooksProgress == null) {
        break missingId;
      }

      id = R.id.stepBookManual;
      LinearLayout createUnverifiedTipButton = rootView.findViewById(id);
      if (createUnverifiedTipButton == null) {
        break missingId;
      }

      id = R.id.stepBookManualText;
      TextView unverifiedTipDescription = rootView.findViewById(id);
      if (unverifiedTipDescription == null) {
        break missingId;
      }

      id = R.id.stepBookNoContent;
      LinearLayout suggestedBooksEmpty = rootView.findViewById(id);
      if (suggestedBooksEmpty == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddExpand;
      LinearLayout suggestedBooksHeader = rootView.findViewById(id);
      if (suggestedBooksHeader == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddExpandIcon;
      ImageView suggestedBooksArrow = rootView.findViewById(id);
      if (suggestedBooksArrow == null) {
        break missingId;
      }

      id = R.id.stepBookVerifiedOddTitle;
      TextView verifiedTipTitle = rootView.findViewById(id);
      if (verifiedTipTitle == null) {
        break missingId;
      }

      return new FragmentStepBookmakerBinding((LinearLayout) rootView, competitionTipSection, competitionTipTitle, competitionsArrow, competitionsContainer, competitionsEmpty, competitionsError, competitionsHeader, competitionsList, competitionsProgress, createUnverifiedTipButton, (LinearLayout) rootView, suggestedBooksArrow, suggestedBooksContainer, suggestedBooksEmpty, suggestedBooksError, suggestedBooksHeader, suggestedBooksList, suggestedBooksProgress, unverifiedTipDescription, unverifiedTipExplanation, verifiedTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
