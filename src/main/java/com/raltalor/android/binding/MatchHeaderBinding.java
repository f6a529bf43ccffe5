/*
 * Gives typed access to a header with a FrameLayout root that shows a background image, an ad
 * view, a feature-market frame, a category text, a sport icon, two team avatars and a date. Only
 * bind is offered, so the caller supplies a root already inflated elsewhere. bind checks all eight
 * ids in order and either returns a holder with every field non-null or throws naming the first id
 * it could not find.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;
import com.raltalor.android.comparator.view.custom.TeamAvatarView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MatchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView cdhBackgroundImage;

  @NonNull
  public final SmartDisplayCustomView dhAds;

  @NonNull
  public final FrameLayout dhFeatureMarket;

  @NonNull
  public final TextView ehCategoryCompetition;

  @NonNull
  public final ImageView ehSport;

  /**
   * Home and away share the TeamAvatarView type, so only their ids tell them apart. If the ids
   * were swapped in the layout, nothing here would fail.
   */
  @NonNull
  public final TeamAvatarView tavAway;

  @NonNull
  public final TeamAvatarView tavHome;

  @NonNull
  public final TextView tvDate;

  private MatchHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView cdhBackgroundImage, @NonNull SmartDisplayCustomView dhAds,
      @NonNull FrameLayout dhFeatureMarket, @NonNull TextView ehCategoryCompetition,
      @NonNull ImageView ehSport, @NonNull TeamAvatarView tavAway,
      @NonNull TeamAvatarView tavHome, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cdhBackgroundImage = cdhBackgroundImage;
    this.dhAds = dhAds;
    this.dhFeatureMarket = dhFeatureMarket;
    this.ehCategoryCompetition = ehCategoryCompetition;
    this.ehSport = ehSport;
    this.tavAway = tavAway;
    this.tavHome = tavHome;
    this.tvDate = tvDate;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A miss at any step breaks to the throw below, with id set to that step's id. If only tvDate
    // is absent, the seven earlier lookups succeed and the message names tvDate.
    missingId: {
      id = R.id.cdhBackgroundImage;
      SimpleDraweeView cdhBackgroundImage = rootView.findViewById(id);
      if (cdhBackgroundImage == null) {
        break missingId;
      }

      id = R.id.dhAds;
      SmartDisplayCustomView dhAds = rootView.findViewById(id);
      if (dhAds == null) {
        break missingId;
      }

      id = R.id.dhFeatureMarket;
      FrameLayout dhFeatureMarket = rootView.findViewById(id);
      if (dhFeatureMarket == null) {
        break missingId;
      }

      id = R.id.ehCategoryCompetition;
      TextView ehCategoryCompetition = rootView.findViewById(id);
      if (ehCategoryCompetition == null) {
        break missingId;
      }

      id = R.id.ehSport;
      ImageView ehSport = rootView.findViewById(id);
      if (ehSport == null) {
        break missingId;
      }

      id = R.id.tavAway;
      TeamAvatarView tavAway = rootView.findViewById(id);
      if (tavAway == null) {
        break missingId;
      }

      id = R.id.tavHome;
      TeamAvatarView tavHome = rootView.findViewById(id);
      if (tavHome == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout. It runs only after all eight lookups
      // succeed, so a wrong root type with every child present throws ClassCastException rather
      // than the missing-view error.
      return new MatchHeaderBinding((FrameLayout) rootView, cdhBackgroundImage, dhAds,
          dhFeatureMarket, ehCategoryCompetition, ehSport, tavAway, tavHome, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
