package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;

/**
 * This binding has only bind, so the view must already exist and its root must be a LinearLayout.
 */
public final class ChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartDisplayCustomView channelsAds;

  @NonNull
  public final ItemsLayout channelsLayout;

  private ChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartDisplayCustomView channelsAds, @NonNull ItemsLayout channelsLayout) {
    this.rootView = rootView;
    this.channelsAds = channelsAds;
    this.channelsLayout = channelsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the exception names whichever of channelsAds or
    // channelsLayout is missing first.
    int id;
    missingId: {
      id = R.id.channelsAds;
      SmartDisplayCustomView channelsAds = rootView.findViewById(id);
      if (channelsAds == null) {
        break missingId;
      }

      id = R.id.channelsLayout;
      ItemsLayout channelsLayout = rootView.findViewById(id);
      if (channelsLayout == null) {
        break missingId;
      }

      // The root cast is checked only here, after both lookups succeed.
      return new ChannelsBinding((LinearLayout) rootView, channelsAds, channelsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
