/*
 * Holds references to the views of R.layout.activity_slide_post_register: a ViewPager with a
 * TabLayout, next and skip buttons, a progress bar and a content container, all under a
 * FrameLayout root. inflate builds the layout and passes its root to bind. bind finds the six
 * children by id in order, throws naming the first one absent, and otherwise calls the private
 * constructor.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltalor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySlidePostRegisterBinding implements ViewBinding {
  /**
   * The root passed to bind. Unlike the other fields it is never looked up by id, only cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button skipButton;

  /**
   * Called only from bind, after every view was found, so no argument is null.
   */
  private ActivitySlidePostRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TabLayout indicator, @NonNull ProgressBar loading,
      @NonNull Button nextButton, @NonNull ViewPager pager, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.loading = loading;
    this.nextButton = nextButton;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidePostRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when a parent is given, so the inflater can use parent
   * for the root's layout params. It then adds the root itself when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static ActivitySlidePostRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_slide_post_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the return throws ClassCastException. That cast
   * comes only after all six lookups, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ActivitySlidePostRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.slideContent;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.slideIndicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.slideLoading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.slideNext;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.slidePager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.slideSkip;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivitySlidePostRegisterBinding((FrameLayout) rootView, content, indicator,
          loading, nextButton, pager, skipButton);
    }
    // Only a break lands here. For example, if slidePager is missing after the first four views
    // were found, the message names slidePager and slideSkip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
