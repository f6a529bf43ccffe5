/*
 * Binds the activity_successful_registration layout, a ConstraintLayout root with an ImageView, a
 * Button and four TextViews, so callers reach them as fields. The one-argument inflate forwards to
 * the three-argument form with no parent; that form inflates, optionally attaches, and calls bind.
 * bind looks up the six IDs in declaration order and throws naming the first one not found.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SuccessfulRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button successEnter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private SuccessfulRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button successEnter, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.successEnter = successEnter;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfulRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step below assigns id before findViewById and breaks out on null, skipping the rest;
    // the order is imageView, successEnter, then textView through textView4.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.successEnter;
      Button successEnter = (Button) rootView.findViewById(id);
      if (successEnter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all six children are found.
      return new SuccessfulRegistrationBinding((ConstraintLayout) rootView, imageView, successEnter,
          textView, textView2, textView3, textView4);
    }
    // For example, if textView3 is the first missing view, id holds R.id.textView3 and the message
    // ends in id/textView3; textView4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * For a root with no parent, such as a screen's content view: null and false mean nothing is
   * attached and the root gets no parent-derived layout params.
   */
  @NonNull
  public static SuccessfulRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_successful_registration, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
