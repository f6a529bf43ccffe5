/*
 * Gathers typed references to the views of the widget_competition_position layout. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up eight required children
 * by id and returns them in one object whose fields are final. Callers either inflate a fresh tree
 * or bind one that already exists, whose top view must be a LinearLayout. Either way, a missing
 * child makes bind throw instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class CompetitionPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView units;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View progressEmpty;

  @NonNull
  public final View progressFill;

  private CompetitionPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout header, @NonNull TextView position,
      @NonNull TextView title, @NonNull TextView units, @NonNull FrameLayout progressContainer,
      @NonNull View progressEmpty, @NonNull View progressFill) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.position = position;
    this.title = title;
    this.units = units;
    this.progressContainer = progressContainer;
    this.progressEmpty = progressEmpty;
    this.progressFill = progressFill;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static CompetitionPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, while parent
    // still supplies layout params; attaching happens on the next line, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_competition_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionPositionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it holds the
    // id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.compPositionDescription;
      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth; lookup order, not layout order, decides which missing id is reported.
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.compPositionHeader;
      FrameLayout header = (FrameLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.compPositionPosition;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.compPositionTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.compPositionUnits;
      TextView units = (TextView) rootView.findViewById(id);
      if (units == null) {
        break missingId;
      }

      id = R.id.compRoundRankingTipsProgressContainer;
      FrameLayout progressContainer = (FrameLayout) rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.compRoundRankingTipsProgressEmpty;
      View progressEmpty = rootView.findViewById(id);
      if (progressEmpty == null) {
        break missingId;
      }

      id = R.id.compRoundRankingTipsProgressFill;
      View progressFill = rootView.findViewById(id);
      if (progressFill == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the tree's top view is not a LinearLayout.
      return new CompetitionPositionBinding((LinearLayout) rootView, description, header, position,
          title, units, progressContainer, progressEmpty, progressFill);
    }
    // Example: if description and header are found but compPositionPosition is not, id still holds
    // that id, and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
