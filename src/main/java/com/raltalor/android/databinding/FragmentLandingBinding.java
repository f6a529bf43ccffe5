/*
 * Binds the landing layout, whose FrameLayout root holds a scrollable content area, empty and
 * error placeholders, a loading indicator and a promo section with a header image. The inflate
 * overloads create the layout and call bind. bind resolves each child by id in declaration order
 * and stops at the first one it cannot find. The root does double duty: it is both rootView and
 * the landingPromo field, so code that changes the promo frame changes the root itself.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeFull;

  @NonNull
  public final WidgetNoContent containerEmpty;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final LinearLayout landingContent;

  @NonNull
  public final ScrollView landingContentScroll;

  /**
   * Not looked up by id: bind sets this field to the root itself.
   */
  @NonNull
  public final FrameLayout landingPromo;

  @NonNull
  public final LinearLayout landingPromoContent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout promoContent;

  @NonNull
  public final SimpleDraweeView promoHeader;

  private FragmentLandingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout closeFull,
      @NonNull WidgetNoContent containerEmpty, @NonNull WidgetNoContent containerError,
      @NonNull LinearLayout landingContent, @NonNull ScrollView landingContentScroll,
      @NonNull FrameLayout landingPromo, @NonNull LinearLayout landingPromoContent,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout promoContent,
      @NonNull SimpleDraweeView promoHeader) {
    this.rootView = rootView;
    this.closeFull = closeFull;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.landingContent = landingContent;
    this.landingContentScroll = landingContentScroll;
    this.landingPromo = landingPromo;
    this.landingPromoContent = landingPromoContent;
    this.progressLoading = progressLoading;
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
    // No parent is given, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. Attaching happens in the addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the code after the labeled block can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.closeFull;
      // The explicit casts behave like the generic findViewById form: a view of another type under
      // this id throws ClassCastException rather than yielding null.
      LinearLayout closeFull = (LinearLayout) rootView.findViewById(id);
      if (closeFull == null) {
        break missingId;
      }

      id = R.id.containerEmpty;
      WidgetNoContent containerEmpty = (WidgetNoContent) rootView.findViewById(id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = (WidgetNoContent) rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.landingContent;
      LinearLayout landingContent = (LinearLayout) rootView.findViewById(id);
      if (landingContent == null) {
        break missingId;
      }

      id = R.id.landingContentScroll;
      ScrollView landingContentScroll = (ScrollView) rootView.findViewById(id);
      if (landingContentScroll == null) {
        break missingId;
      }

      // Taken from the root, not by id, so it cannot be missing. It sits between two lookups but
      // leaves id unchanged, and it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout landingPromo = (FrameLayout) rootView;

      id = R.id.landingPromoContent;
      LinearLayout landingPromoContent = (LinearLayout) rootView.findViewById(id);
      if (landingPromoContent == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.promoContent;
      LinearLayout promoContent = (LinearLayout) rootView.findViewById(id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.promoHeader;
      SimpleDraweeView promoHeader = (SimpleDraweeView) rootView.findViewById(id);
      if (promoHeader == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as landingPromo.
      return new FragmentLandingBinding((FrameLayout) rootView, closeFull, containerEmpty,
          containerError, landingContent, landingContentScroll, landingPromo, landingPromoContent,
          progressLoading, promoContent, promoHeader);
    }
    // Example: if every lookup up to landingContentScroll succeeds but landingPromoContent is
    // absent, id stays at R.id.landingPromoContent. The message names that view, and
    // progressLoading, promoContent and promoHeader are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
