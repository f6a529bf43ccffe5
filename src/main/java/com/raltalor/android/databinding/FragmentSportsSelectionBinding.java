package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

/**
 * Binds R.layout.fragment_sports_selection.
 */
public final class FragmentSportsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button sportsFollow;

  @NonNull
  public final ItemsLayout sportsLayout;

  private FragmentSportsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull Button sportsFollow,
      @NonNull ItemsLayout sportsLayout) {
    this.rootView = rootView;
    this.container = container;
    this.sportsFollow = sportsFollow;
    this.sportsLayout = sportsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sports_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sportsFollow;
      Button sportsFollow = rootView.findViewById(id);
      if (sportsFollow == null) {
        break missingId;
      }

      id = R.id.sportsLayout;
      ItemsLayout sportsLayout = rootView.findViewById(id);
      if (sportsLayout == null) {
        break missingId;
      }

      return new FragmentSportsSelectionBinding((LinearLayout) rootView, (LinearLayout) rootView, sportsFollow, sportsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
