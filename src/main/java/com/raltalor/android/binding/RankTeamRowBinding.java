/*
 * Wraps a FrameLayout row root holding a WidgetAvatar, a plain View indicator, three TextViews and
 * an inner LinearLayout. bind works on a view the caller has already inflated. It checks the ids
 * in order and throws a NullPointerException naming the first absent one. The root is exposed
 * twice, as getRoot() and as rankTeamContainer.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class RankTeamRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar rankAvatar;

  @NonNull
  public final View rankIndicator;

  @NonNull
  public final TextView rankTeamName;

  @NonNull
  public final TextView rankTeamPosition;

  @NonNull
  public final TextView rankTeamUnits;

  /**
   * The same object as the root: bind assigns it from rootView rather than from an id.
   */
  @NonNull
  public final FrameLayout rankTeamContainer;

  @NonNull
  public final LinearLayout rankTeamItem;

  private RankTeamRowBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar rankAvatar,
      @NonNull View rankIndicator, @NonNull TextView rankTeamName,
      @NonNull TextView rankTeamPosition, @NonNull TextView rankTeamUnits,
      @NonNull FrameLayout rankTeamContainer, @NonNull LinearLayout rankTeamItem) {
    this.rootView = rootView;
    this.rankAvatar = rankAvatar;
    this.rankIndicator = rankIndicator;
    this.rankTeamName = rankTeamName;
    this.rankTeamPosition = rankTeamPosition;
    this.rankTeamUnits = rankTeamUnits;
    this.rankTeamContainer = rankTeamContainer;
    this.rankTeamItem = rankTeamItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTeamRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Several ids differ from their field names: rankTeamAvatar fills rankAvatar,
      // rankTeamIndicator fills rankIndicator, and rankingTeamRowItem fills rankTeamItem. Keep the
      // layout ids and these lookups in step.
      id = R.id.rankTeamAvatar;
      WidgetAvatar rankAvatar = rootView.findViewById(id);
      if (rankAvatar == null) {
        break missingId;
      }

      id = R.id.rankTeamIndicator;
      View rankIndicator = rootView.findViewById(id);
      if (rankIndicator == null) {
        break missingId;
      }

      id = R.id.rankTeamName;
      TextView rankTeamName = rootView.findViewById(id);
      if (rankTeamName == null) {
        break missingId;
      }

      id = R.id.rankTeamPosition;
      TextView rankTeamPosition = rootView.findViewById(id);
      if (rankTeamPosition == null) {
        break missingId;
      }

      id = R.id.rankTeamUnits;
      TextView rankTeamUnits = rootView.findViewById(id);
      if (rankTeamUnits == null) {
        break missingId;
      }

      // Taken from the root between two lookups. This step neither changes id nor can break out,
      // so if rankingTeamRowItem is then absent, the message names that id.
      FrameLayout rankTeamContainer = (FrameLayout) rootView;

      id = R.id.rankingTeamRowItem;
      LinearLayout rankTeamItem = rootView.findViewById(id);
      if (rankTeamItem == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through the earlier cast, as
      // rankTeamContainer.
      return new RankTeamRowBinding((FrameLayout) rootView, rankAvatar, rankIndicator, rankTeamName,
          rankTeamPosition, rankTeamUnits, rankTeamContainer, rankTeamItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
