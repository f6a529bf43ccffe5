/*
 * Binds the channels layout: a LinearLayout root holding an ad view and an ItemsLayout. The
 * inflate overloads defer to bind, which looks up both children by id and throws a
 * NullPointerException naming the first one missing.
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
import com.raltalor.android.common.view.customviews.ItemsLayout;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartDisplayCustomView channelsAds;

  @NonNull
  public final ItemsLayout channelsLayout;

  private FragmentChannelsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below so inflate returns the layout root; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    // id tracks the view being sought, so when a check breaks out the message names that id.
    int id;
    missingId: {
      id = R.id.channelsAds;
      SmartDisplayCustomView channelsAds = rootView.findViewById(id);
      if (channelsAds == null) {
        break missingId;
      }

      // Checked only after channelsAds was found; if both are missing, only channelsAds is
      // reported.
      id = R.id.channelsLayout;
      ItemsLayout channelsLayout = rootView.findViewById(id);
      if (channelsLayout == null) {
        break missingId;
      }

      // The root is cast last; a root other than LinearLayout throws ClassCastException.
      return new FragmentChannelsBinding((LinearLayout) rootView, channelsAds, channelsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
