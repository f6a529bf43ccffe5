package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

/**
 * Binds R.layout.fragment_landing.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WidgetNoContent emptyView;

  @NonNull
  public final WidgetNoContent errorView;

  @NonNull
  public final LinearLayout landingContent;

  @NonNull
  public final LinearLayout landingPromo;

  @NonNull
  public final ScrollView landingScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout promoContent;

  @NonNull
  public final SimpleDraweeView promoHeader;

  private FragmentLandingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout closeView,
      @NonNull FrameLayout container,
      @NonNull WidgetNoContent emptyView,
      @NonNull WidgetNoContent errorView,
      @NonNull LinearLayout landingContent,
      @NonNull LinearLayout landingPromo,
      @NonNull ScrollView landingScroll,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout promoContent,
      @NonNull SimpleDraweeView promoHeader) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.landingContent = landingContent;
    this.landingPromo = landingPromo;
    this.landingScroll = landingScroll;
    this.progressBar = progressBar;
    this.promoContent = promoContent;
    this.promoHeader = promoHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.closeFull;
      LinearLayout closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.containerEmpty;
      WidgetNoContent emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.landingContent;
      LinearLayout landingContent = rootView.findViewById(id);
      if (landingContent == null) {
        break missingId;
      }

      id = R.id.landingContentScroll;
      ScrollView landingScroll = rootView.findViewById(id);
      if (landingScroll == null) {
        break missingId;
      }

      id = R.id.landingPromo;
      LinearLayout landingPromo = rootView.findViewById(id);
      if (landingPromo == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoContent;
      LinearLayout promoContent = rootView.findViewById(id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.promoHeader;
      SimpleDraweeView promoHeader = rootView.findViewById(id);
      if (promoHeader == null) {
        break missingId;
      }

      return new FragmentLandingBinding((FrameLayout) rootView, closeView, (FrameLayout) rootView, emptyView, errorView, landingContent, landingPromo, landingScroll, progressBar, promoContent, promoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
