/*
 * Builds a typed holder for the fragment_sport_radar layout: an ad view, a progress bar and a
 * WebView under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks
 * each child up by id in a fixed order and fails on the first one absent. Callers then reach the
 * children through the public fields instead of repeating lookups.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;

public final class FragmentSportRadarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartDisplayCustomView ads;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  private FragmentSportRadarBinding(@NonNull LinearLayout rootView,
      @NonNull SmartDisplayCustomView ads, @NonNull ProgressBar progress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ads = ads;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentSportRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching is
    // left to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sport_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportRadarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.sportRadarAds;
      SmartDisplayCustomView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.sportRadarProgress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sportRadarWebview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentSportRadarBinding((LinearLayout) rootView, ads, progress, webview);
    }
    // Because id is set just before each lookup, it names the view that failed. For example, if
    // sportRadarAds is found but sportRadarProgress is not, the message ends with the resource
    // name of sportRadarProgress, and sportRadarWebview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
