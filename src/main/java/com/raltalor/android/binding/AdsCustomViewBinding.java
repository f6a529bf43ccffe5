/*
 * Holds typed references to the LinearLayout root of the ads_custom_view layout and the
 * CustomWebView inside it. inflate creates the view tree and hands its root to bind, which finds
 * the web view by id and either wraps both views in a new instance or throws a
 * NullPointerException naming the absent id.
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
import com.raltalor.android.common.view.customviews.CustomWebView;

public final class AdsCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView adsWebView;

  private AdsCustomViewBinding(@NonNull LinearLayout rootView, @NonNull CustomWebView adsWebView) {
    this.rootView = rootView;
    this.adsWebView = adsWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than parent. parent still supplies the layout params, and the addView call below
    // does the attaching.
    View root = inflater.inflate(R.layout.ads_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adsWebview;
      CustomWebView adsWebView = rootView.findViewById(id);
      if (adsWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new AdsCustomViewBinding((LinearLayout) rootView, adsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
