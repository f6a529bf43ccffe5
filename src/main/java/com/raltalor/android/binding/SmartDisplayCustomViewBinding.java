/*
 * Wraps a layout with a LinearLayout root whose banner child is a SASBannerView, exposed as a
 * final field. inflate builds smart_display_custom_view under an optional parent and calls bind.
 * bind throws a NullPointerException if the banner id is absent and otherwise returns the holder.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.smartadserver.android.library.ui.SASBannerView;

public final class SmartDisplayCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SASBannerView sasBannerView;

  private SmartDisplayCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull SASBannerView sasBannerView) {
    this.rootView = rootView;
    this.sasBannerView = sasBannerView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDisplayCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not parent. parent only
    // supplies layout params, and the optional addView does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.smart_display_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartDisplayCustomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id this block can break out with is sasBannerView.
    missingId: {
      id = R.id.sasBannerView;
      SASBannerView sasBannerView = rootView.findViewById(id);
      if (sasBannerView == null) {
        break missingId;
      }

      return new SmartDisplayCustomViewBinding((LinearLayout) rootView, sasBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
