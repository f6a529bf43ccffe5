/*
 * Binds the views of comparator_recomended_selection_odd_view, either after inflate builds the
 * tree or on a tree given to bind directly. bind resolves five ids in order and reuses the root as
 * container. It throws a NullPointerException naming the first id not found, so a returned binding
 * has every field set.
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
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class RecommendedSelectionOddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestTitle;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView go;

  @NonNull
  public final WidgetBettingHouse icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView value;

  private RecommendedSelectionOddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bestTitle, @NonNull LinearLayout body, @NonNull TextView go,
      @NonNull WidgetBettingHouse icon, @NonNull LinearLayout container, @NonNull TextView value) {
    this.rootView = rootView;
    this.bestTitle = bestTitle;
    this.body = body;
    this.go = go;
    this.icon = icon;
    this.container = container;
    this.value = value;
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
  public static RecommendedSelectionOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's own top view, which bind needs; attaching happens
    // separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.comparator_recomended_selection_odd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedSelectionOddBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first view not found.
    int id;
    missingId: {
      id = R.id.oddBookBestTitle;
      TextView bestTitle = (TextView) rootView.findViewById(id);
      if (bestTitle == null) {
        break missingId;
      }

      id = R.id.oddBookBody;
      LinearLayout body = (LinearLayout) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.oddBookGo;
      TextView go = (TextView) rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.oddBookIcon;
      WidgetBettingHouse icon = (WidgetBettingHouse) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself, so it is the same object as getRootView(); a root that is
      // not a LinearLayout throws ClassCastException here, before oddBookValue is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.oddBookValue;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new RecommendedSelectionOddBinding((LinearLayout) rootView, bestTitle, body, go, icon,
          container, value);
    }
    // Example: with bestTitle and body found but oddBookGo absent, id holds R.id.oddBookGo and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
