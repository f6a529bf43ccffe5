/*
 * Binds the round navigation widget: previous and next FrameLayouts, a container and a label
 * inside a LinearLayout root. inflate creates the tree from the widget's layout resource and hands
 * the root to bind. bind looks up the four children by id in a fixed order and either returns a
 * binding with all of them or throws a NullPointerException naming the first one missing. There is
 * no single-argument inflate, so callers always pass a parent and an attach flag.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class NavigateRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nextRound;

  @NonNull
  public final FrameLayout prevRound;

  @NonNull
  public final FrameLayout roundNavContainer;

  @NonNull
  public final TextView roundNavLabel;

  private NavigateRoundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout nextRound,
      @NonNull FrameLayout prevRound, @NonNull FrameLayout roundNavContainer,
      @NonNull TextView roundNavLabel) {
    this.rootView = rootView;
    this.nextRound = nextRound;
    this.prevRound = prevRound;
    this.roundNavContainer = roundNavContainer;
    this.roundNavLabel = roundNavLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned value is the widget's root.
    // Attaching happens by hand next, which keeps bind working on the widget rather than on the
    // parent.
    View root = inflater.inflate(R.layout.widget_navigate_round, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateRoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go nextRound, prevRound, roundNavContainer, then roundNavLabel. With several views
    // missing, only the first in this order is reported, because the break ends the search.
    missingId: {
      id = R.id.nextRound;
      FrameLayout nextRound = rootView.findViewById(id);
      if (nextRound == null) {
        break missingId;
      }

      id = R.id.prevRound;
      FrameLayout prevRound = rootView.findViewById(id);
      if (prevRound == null) {
        break missingId;
      }

      id = R.id.roundNavContainer;
      FrameLayout roundNavContainer = rootView.findViewById(id);
      if (roundNavContainer == null) {
        break missingId;
      }

      id = R.id.roundNavLabel;
      TextView roundNavLabel = rootView.findViewById(id);
      if (roundNavLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Unlike the bindings that expose rootLayout, this
      // class keeps the root only as the private field behind getRoot().
      return new NavigateRoundBinding((LinearLayout) rootView, nextRound, prevRound,
          roundNavContainer, roundNavLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
