/*
 * Binds a LinearLayout root to a FrameLayout found under the mainContainer ID and to a
 * WidgetPromotionBar. bind requires both descendants and throws a NullPointerException naming the
 * first one missing.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.landings.view.WidgetPromotionBar;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WidgetPromotionBar mainContentPromotionBar;

  private MainContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull WidgetPromotionBar mainContentPromotionBar) {
    this.rootView = rootView;
    this.container = container;
    this.mainContentPromotionBar = mainContentPromotionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field comes from R.id.mainContainer, so here it is a descendant found by
      // lookup, not the root cast to container as in the other bindings.
      id = R.id.mainContainer;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mainContentPromotionBar;
      WidgetPromotionBar mainContentPromotionBar =
          (WidgetPromotionBar) rootView.findViewById(id);
      if (mainContentPromotionBar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new MainContentBinding((LinearLayout) rootView, container, mainContentPromotionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
