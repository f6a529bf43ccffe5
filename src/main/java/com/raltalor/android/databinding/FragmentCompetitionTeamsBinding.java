/*
 * Wraps the competition teams layout, whose ItemsLayout root is also the only bound view. inflate
 * creates the layout and passes the root to bind, which does no id lookups and just casts the
 * root. So rootView and itemsLayout always hold the same object.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class FragmentCompetitionTeamsBinding implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private FragmentCompetitionTeamsBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attachment, when asked for, is done
    // by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionTeamsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here, so a root that is not an ItemsLayout throws
    // ClassCastException at this cast.
    ItemsLayout itemsLayout = (ItemsLayout) rootView;

    return new FragmentCompetitionTeamsBinding((ItemsLayout) rootView, itemsLayout);
  }
}
