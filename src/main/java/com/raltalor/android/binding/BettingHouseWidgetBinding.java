/*
 * Binds the widget_betting_house layout, a FrameLayout holding a logo image and a name text.
 * inflate builds the layout and funnels into bind, which resolves both children by id and throws
 * naming the first one missing. bind can also be called on a view that was inflated elsewhere.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltalor.android.R;

public final class BettingHouseWidgetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bettingHouseLogo;

  @NonNull
  public final TextView bettingHouseName;

  private BettingHouseWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bettingHouseLogo, @NonNull TextView bettingHouseName) {
    this.rootView = rootView;
    this.bettingHouseLogo = bettingHouseLogo;
    this.bettingHouseName = bettingHouseName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BettingHouseWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bettingHouseLogo;
      ImageView bettingHouseLogo = rootView.findViewById(id);
      if (bettingHouseLogo == null) {
        break missingId;
      }

      id = R.id.bettingHouseName;
      TextView bettingHouseName = rootView.findViewById(id);
      if (bettingHouseName == null) {
        break missingId;
      }

      return new BettingHouseWidgetBinding((FrameLayout) rootView, bettingHouseLogo,
          bettingHouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BettingHouseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the inflated root instead of parent; attaching is then done by
    // hand. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_betting_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a layout missing one of the two views is already attached
    // to parent when bind throws.
    return bind(root);
  }
}
