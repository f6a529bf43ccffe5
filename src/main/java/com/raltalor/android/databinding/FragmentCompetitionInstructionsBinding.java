/*
 * Binds the competition instructions layout, whose root is a NestedScrollView also exposed as
 * scrollView, holding a content LinearLayout, an error WidgetNoContent and a ProgressBar. inflate
 * hands the layout root to bind, which finds the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.raltalor.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class FragmentCompetitionInstructionsBinding implements ViewBinding {
  /**
   * Same instance as scrollView; returned by getRoot.
   */
  private final NestedScrollView rootView;

  public final LinearLayout compInfoContent;

  public final NestedScrollView scrollView;

  public final WidgetNoContent containerError;

  public final ProgressBar progressLoading;

  /**
   * Private; bind is the only caller and passes rootView for both the root and scrollView.
   */
  private FragmentCompetitionInstructionsBinding(NestedScrollView rootView, LinearLayout compInfoContent,
      NestedScrollView scrollView, WidgetNoContent containerError,
      ProgressBar progressLoading) {
    this.rootView = rootView;
    this.compInfoContent = compInfoContent;
    this.scrollView = scrollView;
    this.containerError = containerError;
    this.progressLoading = progressLoading;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; a requested attach is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the inflate methods, bind carries no nullness annotations; a null rootView fails at the
   * first findViewById call with a NullPointerException.
   */
  public static FragmentCompetitionInstructionsBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.compInfoContent;
      LinearLayout compInfoContent = rootView.findViewById(id);
      if (compInfoContent == null) {
        break missingId;
      }

      // No lookup: the root is the scroll view, and a root of another type throws
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      return new FragmentCompetitionInstructionsBinding((NestedScrollView) rootView, compInfoContent, scrollView,
          containerError, progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
