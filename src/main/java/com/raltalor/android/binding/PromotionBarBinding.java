/*
 * Gives typed access to the views of the landings_widget_promotion_bar layout, whose root is a
 * CardView: two SimpleDraweeView images, title, content and button texts, their wrapping layouts,
 * and close and clickable FrameLayouts. inflate builds the layout and hands it to bind, which
 * finds the ten descendants by ID in order and throws naming the first absent one. bind can also
 * be called directly on a view inflated elsewhere. The root is exposed both through getRoot and as
 * the container field.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PromotionBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView backgroundPromotionImage;

  @NonNull
  public final FrameLayout instrumentalCloseSpacing;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView promotionButton;

  @NonNull
  public final FrameLayout promotionButtonWrapper;

  @NonNull
  public final FrameLayout promotionClickableZone;

  @NonNull
  public final FrameLayout promotionClose;

  @NonNull
  public final TextView promotionContent;

  @NonNull
  public final SimpleDraweeView promotionIcon;

  @NonNull
  public final LinearLayout promotionTextWrapper;

  @NonNull
  public final TextView promotionTitle;

  private PromotionBarBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView backgroundPromotionImage,
      @NonNull FrameLayout instrumentalCloseSpacing, @NonNull CardView container,
      @NonNull TextView promotionButton, @NonNull FrameLayout promotionButtonWrapper,
      @NonNull FrameLayout promotionClickableZone, @NonNull FrameLayout promotionClose,
      @NonNull TextView promotionContent, @NonNull SimpleDraweeView promotionIcon,
      @NonNull LinearLayout promotionTextWrapper, @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.backgroundPromotionImage = backgroundPromotionImage;
    this.instrumentalCloseSpacing = instrumentalCloseSpacing;
    this.container = container;
    this.promotionButton = promotionButton;
    this.promotionButtonWrapper = promotionButtonWrapper;
    this.promotionClickableZone = promotionClickableZone;
    this.promotionClose = promotionClose;
    this.promotionContent = promotionContent;
    this.promotionIcon = promotionIcon;
    this.promotionTextWrapper = promotionTextWrapper;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundPromotionImage;
      SimpleDraweeView backgroundPromotionImage = (SimpleDraweeView) rootView.findViewById(id);
      if (backgroundPromotionImage == null) {
        break missingId;
      }

      id = R.id.instrumentalCloseSpacing;
      FrameLayout instrumentalCloseSpacing = (FrameLayout) rootView.findViewById(id);
      if (instrumentalCloseSpacing == null) {
        break missingId;
      }

      // This cast runs after only two lookups, so a root that is not a CardView throws
      // ClassCastException here even if later IDs are missing.
      CardView container = (CardView) rootView;

      id = R.id.promotionButton;
      TextView promotionButton = (TextView) rootView.findViewById(id);
      if (promotionButton == null) {
        break missingId;
      }

      id = R.id.promotionButtonWrapper;
      FrameLayout promotionButtonWrapper = (FrameLayout) rootView.findViewById(id);
      if (promotionButtonWrapper == null) {
        break missingId;
      }

      id = R.id.promotionClickableZone;
      FrameLayout promotionClickableZone = (FrameLayout) rootView.findViewById(id);
      if (promotionClickableZone == null) {
        break missingId;
      }

      id = R.id.promotionClose;
      FrameLayout promotionClose = (FrameLayout) rootView.findViewById(id);
      if (promotionClose == null) {
        break missingId;
      }

      id = R.id.promotionContent;
      TextView promotionContent = (TextView) rootView.findViewById(id);
      if (promotionContent == null) {
        break missingId;
      }

      id = R.id.promotionIcon;
      SimpleDraweeView promotionIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotionTextWrapper;
      LinearLayout promotionTextWrapper = (LinearLayout) rootView.findViewById(id);
      if (promotionTextWrapper == null) {
        break missingId;
      }

      id = R.id.promotionTitle;
      TextView promotionTitle = (TextView) rootView.findViewById(id);
      if (promotionTitle == null) {
        break missingId;
      }

      return new PromotionBarBinding((CardView) rootView, backgroundPromotionImage,
          instrumentalCloseSpacing, container, promotionButton, promotionButtonWrapper,
          promotionClickableZone, promotionClose, promotionContent, promotionIcon,
          promotionTextWrapper, promotionTitle);
    }
    // Reached with id set to the failed lookup; for example, if only promotionIcon is absent, the
    // seven earlier checks pass and the message ends in id/promotionIcon, while
    // promotionTextWrapper and promotionTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the promotion bar layout and binds it in one step; with attachToParent true the new
   * view is also added to parent.
   */
  @NonNull
  public static PromotionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching yet, and makes inflate return the layout root rather than parent; with a
    // null parent the root's layout attributes get no params.
    View root = inflater.inflate(R.layout.landings_widget_promotion_bar, parent, false);
    // parent is dereferenced when attachToParent is true, so it must then be non-null; the view is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }
}
