/*
 * Binds a team avatar view: a LinearLayout root holding a name TextView and a WidgetAvatar.
 * inflate builds it from R.layout.comparator_team_avatar_view and passes the root to bind. bind
 * finds the name and then the avatar by ID, stopping at the first one missing and throwing with
 * its resource name.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class TeamAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tavName;

  @NonNull
  public final WidgetAvatar waAvatar;

  private TeamAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView tavName,
      @NonNull WidgetAvatar waAvatar) {
    this.rootView = rootView;
    this.tavName = tavName;
    this.waAvatar = waAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the avatar's own root instead of the parent, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.comparator_team_avatar_view, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.tavName;
      TextView tavName = rootView.findViewById(id);
      if (tavName == null) {
        break missingId;
      }

      // Reached only if tavName was found; had it been missing, the error would name tavName and
      // this lookup would not run.
      id = R.id.waAvatar;
      WidgetAvatar waAvatar = rootView.findViewById(id);
      if (waAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TeamAvatarBinding((LinearLayout) rootView, tavName, waAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
