/*
 * Binds one comparator list item: three text views and a ThreeOrTwoWayMarketSelectionsView under a
 * LinearLayout root. inflate builds the item and passes it to bind, which looks up the four ids in
 * order and throws a NullPointerException naming the first one absent.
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
import com.raltalor.android.comparator.view.custom.ThreeOrTwoWayMarketSelectionsView;

public final class ComparatorThreeOrTwoWayEventListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView oxtCompetitionAndTime;

  @NonNull
  public final TextView oxtOneName;

  @NonNull
  public final TextView oxtTwoName;

  @NonNull
  public final ThreeOrTwoWayMarketSelectionsView oxtValues;

  private ComparatorThreeOrTwoWayEventListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView oxtCompetitionAndTime,
      @NonNull TextView oxtOneName, @NonNull TextView oxtTwoName,
      @NonNull ThreeOrTwoWayMarketSelectionsView oxtValues) {
    this.rootView = rootView;
    this.container = container;
    this.oxtCompetitionAndTime = oxtCompetitionAndTime;
    this.oxtOneName = oxtOneName;
    this.oxtTwoName = oxtTwoName;
    this.oxtValues = oxtValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always state a parent, which may be null,
   * and whether to attach.
   */
  @NonNull
  public static ComparatorThreeOrTwoWayEventListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a non-null parent still gives
    // it layout params suited to that parent.
    View root = inflater.inflate(R.layout.comparator_three_or_two_way_event_list_item_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorThreeOrTwoWayEventListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked, and that failure never reaches the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.oxtCompetitionAndTime;
      TextView oxtCompetitionAndTime = rootView.findViewById(id);
      if (oxtCompetitionAndTime == null) {
        break missingId;
      }

      id = R.id.oxtOneName;
      TextView oxtOneName = rootView.findViewById(id);
      if (oxtOneName == null) {
        break missingId;
      }

      id = R.id.oxtTwoName;
      TextView oxtTwoName = rootView.findViewById(id);
      if (oxtTwoName == null) {
        break missingId;
      }

      id = R.id.oxtValues;
      ThreeOrTwoWayMarketSelectionsView oxtValues = rootView.findViewById(id);
      if (oxtValues == null) {
        break missingId;
      }

      return new ComparatorThreeOrTwoWayEventListItemBinding((LinearLayout) rootView, container,
          oxtCompetitionAndTime, oxtOneName, oxtTwoName, oxtValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
