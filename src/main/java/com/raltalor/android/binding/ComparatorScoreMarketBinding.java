/*
 * Binds the comparator score market layout. inflate builds it from its layout resource and can add
 * it to a parent, then bind finds the more-picks Button, the picks LinearLayout and the title
 * TextView under the root. The lookups run in a fixed order and stop at the first missing id,
 * which is reported by its resource name in a NullPointerException.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ComparatorScoreMarketBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button msdvMorePicks;

  public final LinearLayout msdvPicksContainer;

  public final TextView msdvTitle;

  private ComparatorScoreMarketBinding(FrameLayout rootView, Button msdvMorePicks,
      LinearLayout msdvPicksContainer, TextView msdvTitle) {
    this.rootView = rootView;
    this.msdvMorePicks = msdvMorePicks;
    this.msdvPicksContainer = msdvPicksContainer;
    this.msdvTitle = msdvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComparatorScoreMarketBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break sits after an assignment to id, which keeps id definitely assigned when control
    // reaches the throw below; a break placed before the first assignment would not compile.
    missingId: {
      id = R.id.msdvMorePicks;
      Button msdvMorePicks = rootView.findViewById(id);
      if (msdvMorePicks == null) {
        break missingId;
      }

      id = R.id.msdvPicksContainer;
      LinearLayout msdvPicksContainer = rootView.findViewById(id);
      if (msdvPicksContainer == null) {
        break missingId;
      }

      id = R.id.msdvTitle;
      TextView msdvTitle = rootView.findViewById(id);
      if (msdvTitle == null) {
        break missingId;
      }

      return new ComparatorScoreMarketBinding((FrameLayout) rootView, msdvMorePicks,
          msdvPicksContainer, msdvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ComparatorScoreMarketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes inflate return the layout's
    // own root instead of the parent, so bind receives the view it expects. parent still supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comparator_score_market_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
