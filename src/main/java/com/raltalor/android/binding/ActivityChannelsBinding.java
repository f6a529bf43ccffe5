/*
 * Gives typed access to the channels screen layout: its LinearLayout root, a nested toolbar
 * binding, a content container and a floating action button. inflate creates the layout and hands
 * its root to bind. bind looks up each child by id and builds the object only when all of them are
 * found, so the public fields are never null.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final FrameLayout channelsContainer;

  @NonNull
  public final FloatingActionButton fabMyChannel;

  private ActivityChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull FrameLayout channelsContainer,
      @NonNull FloatingActionButton fabMyChannel) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.channelsContainer = channelsContainer;
    this.fabMyChannel = fabMyChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller adds its root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block for the error below; lookups run in field order, so only the
    // first missing view is named.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar's children are reached through this nested binding rather than through this
      // class.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.channelsContainer;
      FrameLayout channelsContainer = rootView.findViewById(id);
      if (channelsContainer == null) {
        break missingId;
      }

      id = R.id.fabMyChannel;
      FloatingActionButton fabMyChannel = rootView.findViewById(id);
      if (fabMyChannel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityChannelsBinding((LinearLayout) rootView, binding_baseToolbar,
          channelsContainer, fabMyChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
