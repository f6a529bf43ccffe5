/*
 * Wraps a LinearLayout root that holds a WidgetAvatar and two text views, which bind finds by id.
 * There is no inflate, so callers hand bind a view tree they built elsewhere. The root doubles as
 * the container field. A missing view makes bind throw, naming the first one absent.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CompetitionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sport;

  /**
   * The same object as the root, filled by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Takes container before sport, unlike the field order. bind passes its arguments in this same
   * order.
   */
  private CompetitionInfoBinding(@NonNull LinearLayout rootView, @NonNull WidgetAvatar icon,
      @NonNull TextView name, @NonNull LinearLayout container, @NonNull TextView sport) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.container = container;
    this.sport = sport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.compCompetitionIcon;
      WidgetAvatar icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.compCompetitionName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Sits between the name and sport lookups but depends on neither. A root that is not a
      // LinearLayout throws ClassCastException here, before sport is checked.
      LinearLayout container2 = (LinearLayout) rootView;

      id = R.id.compCompetitionSport;
      TextView sport = rootView.findViewById(id);
      if (sport == null) {
        break missingId;
      }

      return new CompetitionInfoBinding((LinearLayout) rootView, icon, name, container2, sport);
    }
    // The message names the last id tried; for example, a missing compCompetitionSport is reported
    // only after icon and name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
