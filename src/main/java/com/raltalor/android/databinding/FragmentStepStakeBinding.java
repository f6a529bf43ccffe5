/*
 * Binds the step stake layout: a LinearLayout root and one WidgetStakeBar child. inflate builds
 * the tree from R.layout.fragment_step_stake, may attach it to parent, and passes it to bind,
 * which checks for the bar and builds the binding. The root is exposed three ways: as container,
 * through getRootLayout and through getRoot.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.posts.view.customviews.WidgetStakeBar;

public final class FragmentStepStakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind. It is never found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetStakeBar stepStakeBar;

  private FragmentStepStakeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull WidgetStakeBar stepStakeBar) {
    this.rootView = rootView;
    this.container = container;
    this.stepStakeBar = stepStakeBar;
  }

  /**
   * Declared as View, unlike getRootLayout. Callers that need LinearLayout methods on the root
   * call getRootLayout instead of casting.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentStepStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still supplies layout params.
    // Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_step_stake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child there is no labelled block; the check and the message use
   * R.id.stepStakeBar directly.
   */
  @NonNull
  public static FragmentStepStakeBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type throws ClassCastException ahead of the
    // missing-view check.
    LinearLayout container = (LinearLayout) rootView;

    // A view with this id that is not a WidgetStakeBar throws ClassCastException at the
    // assignment.
    WidgetStakeBar stepStakeBar = rootView.findViewById(R.id.stepStakeBar);
    if (stepStakeBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.stepStakeBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStepStakeBinding((LinearLayout) rootView, container, stepStakeBar);
  }
}
