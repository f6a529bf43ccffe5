/*
 * Wraps a FrameLayout-rooted layout holding an avatar, a title and their parent LinearLayout, and
 * bind resolves all three by id under the given root before building the holder. A missing view
 * stops the lookups and throws with its resource name, and a root that is not a FrameLayout fails
 * on the cast when the holder is built.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class AvatarTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  private AvatarTitleBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull LinearLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTitleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Lookups go ctrAvatar, ctrParent, ctrTitle, so if two are absent only the earlier one is
    // named in the exception.
    missingId: {
      id = R.id.ctrAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ctrParent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.ctrTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AvatarTitleBinding((FrameLayout) rootView, avatar, parent, title);
    }
    // The failure surfaces as a NullPointerException whose message ends in the entry name, e.g. a
    // string ending with id/ctrTitle, so callers handling a mismatched layout must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
