/*
 * Wraps a FrameLayout whose single required child is a TextView under R.id.messageDate. Only bind
 * is offered, so the caller must already have the view tree, for instance from a layout it
 * inflated itself.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class MessageDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageDate;

  private MessageDateBinding(@NonNull FrameLayout rootView, @NonNull TextView messageDate) {
    this.rootView = rootView;
    this.messageDate = messageDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // If the text view is absent, the error message carries the resource name of
      // R.id.messageDate, looked up through the root's resources.
      id = R.id.messageDate;
      TextView messageDate = rootView.findViewById(id);
      if (messageDate == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new MessageDateBinding((FrameLayout) rootView, messageDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
