/*
 * Holds typed references to the views of a competition card row whose root is a FrameLayout. bind
 * looks up each required child by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CompetitionCardRowBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WidgetAvatar avatar;

  public final FrameLayout clickable;

  public final TextView name;

  /**
   * Same object as rootView: bind passes the cast root for both, so getRoot and contentRoot return
   * one view.
   */
  public final FrameLayout contentRoot;

  public final TextView sport;

  private CompetitionCardRowBinding(FrameLayout rootView, WidgetAvatar avatar,
      FrameLayout clickable, TextView name, FrameLayout contentRoot,
      TextView sport) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickable = clickable;
    this.name = name;
    this.contentRoot = contentRoot;
    this.sport = sport;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only binds a tree the caller has already inflated; this class has no inflate method.
   */
  public static CompetitionCardRowBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ccrAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ccrClickable;
      FrameLayout clickable = rootView.findViewById(id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.ccrName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after avatar, clickable and name were all found.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.ccrSport;
      TextView sport = rootView.findViewById(id);
      if (sport == null) {
        break missingId;
      }

      return new CompetitionCardRowBinding(contentRoot, avatar, clickable, name,
          contentRoot, sport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
