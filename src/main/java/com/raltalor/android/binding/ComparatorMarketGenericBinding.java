/*
 * Holds the views of the comparator_market_generic_view layout, whose root must be a LinearLayout.
 * It covers a title, a ThreeOrTwoWayMarketSelectionsView for the market, a button and a container
 * for more odds, and one SelectionMoreOddsView each for home, draw and away. inflate inflates the
 * layout and delegates to bind, which resolves the seven children by id and either builds the
 * holder or throws for the first absent one. The field names differ from the layout ids, so the
 * mapping in bind is the only place that ties them together.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltalor.android.R;
import com.raltalor.android.comparator.view.custom.SelectionMoreOddsView;
import com.raltalor.android.comparator.view.custom.ThreeOrTwoWayMarketSelectionsView;

public final class ComparatorMarketGenericBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreOddsButton;

  @NonNull
  public final SelectionMoreOddsView awaySelections;

  @NonNull
  public final SelectionMoreOddsView drawSelections;

  @NonNull
  public final SelectionMoreOddsView homeSelections;

  @NonNull
  public final LinearLayout moreOddsContainer;

  @NonNull
  public final ThreeOrTwoWayMarketSelectionsView marketData;

  @NonNull
  public final TextView title;

  private ComparatorMarketGenericBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreOddsButton, @NonNull SelectionMoreOddsView awaySelections,
      @NonNull SelectionMoreOddsView drawSelections, @NonNull SelectionMoreOddsView homeSelections,
      @NonNull LinearLayout moreOddsContainer,
      @NonNull ThreeOrTwoWayMarketSelectionsView marketData, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreOddsButton = moreOddsButton;
    this.awaySelections = awaySelections;
    this.drawSelections = drawSelections;
    this.homeSelections = homeSelections;
    this.moreOddsContainer = moreOddsContainer;
    this.marketData = marketData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorMarketGenericBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Ids are checked in this order: mdvMoreOdds, mgvAwaySelections, mgvDrawSelections,
    // mgvHomeSelections, mgvMoreOddsContainer, omvData, omvTitle. findViewById searches the root
    // and its whole subtree, so the selection views are found whether or not they sit inside the
    // more-odds container.
    missingId: {
      id = R.id.mdvMoreOdds;
      Button moreOddsButton = rootView.findViewById(id);
      if (moreOddsButton == null) {
        break missingId;
      }

      id = R.id.mgvAwaySelections;
      SelectionMoreOddsView awaySelections = rootView.findViewById(id);
      if (awaySelections == null) {
        break missingId;
      }

      id = R.id.mgvDrawSelections;
      SelectionMoreOddsView drawSelections = rootView.findViewById(id);
      if (drawSelections == null) {
        break missingId;
      }

      id = R.id.mgvHomeSelections;
      SelectionMoreOddsView homeSelections = rootView.findViewById(id);
      if (homeSelections == null) {
        break missingId;
      }

      id = R.id.mgvMoreOddsContainer;
      LinearLayout moreOddsContainer = rootView.findViewById(id);
      if (moreOddsContainer == null) {
        break missingId;
      }

      id = R.id.omvData;
      ThreeOrTwoWayMarketSelectionsView marketData = rootView.findViewById(id);
      if (marketData == null) {
        break missingId;
      }

      id = R.id.omvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with away before draw and home. Swapping two
      // arguments of the same type would still compile but bind the wrong view.
      return new ComparatorMarketGenericBinding((LinearLayout) rootView, moreOddsButton,
          awaySelections, drawSelections, homeSelections, moreOddsContainer, marketData, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ComparatorMarketGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view the
    // layout root. attachToParent true with a null parent throws NullPointerException at addView,
    // before bind runs.
    View root = inflater.inflate(R.layout.comparator_market_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
