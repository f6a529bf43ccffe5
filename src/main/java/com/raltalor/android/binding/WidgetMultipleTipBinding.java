/*
 * Binds the widget_multiple_tip layout, a LinearLayout root holding twenty-one child views, to
 * typed public fields. The children cover odds, title, logo, an error widget, a selections
 * RecyclerView, stake, status and a view-more control. inflate builds the layout and passes its
 * root to bind. bind resolves every id in a fixed order into locals and builds the holder with the
 * constructor only after all of them are found. Any absent id aborts with a NullPointerException
 * naming it. The holder keeps no other state, so each call to bind does a fresh set of lookups on
 * the given root.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetInfoWarningError;

public final class WidgetMultipleTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root is not itself looked up, and bind casts the incoming view to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multipleTipOdds;

  @NonNull
  public final LinearLayout multipleTipOddsContainer;

  @NonNull
  public final ImageView multipleTipOddsVerifiedIcon;

  @NonNull
  public final TextView multipleTipTitle;

  @NonNull
  public final LinearLayout tipContentClickable;

  /**
   * Declared as plain View, so any view class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View tipLiveVerticalLine;

  @NonNull
  public final ImageView tipLogo;

  /**
   * WidgetAvatar here sits next to the ImageView tipLogo, and both are required; a layout that
   * omits either fails binding.
   */
  @NonNull
  public final WidgetAvatar tipLogoRemote;

  @NonNull
  public final WidgetInfoWarningError tipMultipleErrorOdds;

  @NonNull
  public final FrameLayout tipMultipleParent;

  /**
   * The androidx RecyclerView, not a platform class, so the layout must declare that widget type
   * under this id.
   */
  @NonNull
  public final RecyclerView tipSelectionsRecycler;

  @NonNull
  public final TextView tipStake;

  @NonNull
  public final LinearLayout tipStatus;

  @NonNull
  public final FrameLayout tipStatusContainer;

  @NonNull
  public final ImageView tipStatusIcon;

  @NonNull
  public final TextView tipStatusText;

  @NonNull
  public final RelativeLayout tipStatusVerified;

  @NonNull
  public final ImageView tipVerifiedIcon;

  @NonNull
  public final TextView tipViewMore;

  @NonNull
  public final FrameLayout tipViewMoreContainer;

  @NonNull
  public final ImageView tipViewMoreIcon;

  /**
   * Private so that bind is the only way to get an instance; parameters follow the lookup order
   * used in bind.
   */
  private WidgetMultipleTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multipleTipOdds, @NonNull LinearLayout multipleTipOddsContainer,
      @NonNull ImageView multipleTipOddsVerifiedIcon, @NonNull TextView multipleTipTitle,
      @NonNull LinearLayout tipContentClickable, @NonNull View tipLiveVerticalLine,
      @NonNull ImageView tipLogo, @NonNull WidgetAvatar tipLogoRemote,
      @NonNull WidgetInfoWarningError tipMultipleErrorOdds,
      @NonNull FrameLayout tipMultipleParent, @NonNull RecyclerView tipSelectionsRecycler,
      @NonNull TextView tipStake, @NonNull LinearLayout tipStatus,
      @NonNull FrameLayout tipStatusContainer, @NonNull ImageView tipStatusIcon,
      @NonNull TextView tipStatusText, @NonNull RelativeLayout tipStatusVerified,
      @NonNull ImageView tipVerifiedIcon, @NonNull TextView tipViewMore,
      @NonNull FrameLayout tipViewMoreContainer, @NonNull ImageView tipViewMoreIcon) {
    this.rootView = rootView;
    this.multipleTipOdds = multipleTipOdds;
    this.multipleTipOddsContainer = multipleTipOddsContainer;
    this.multipleTipOddsVerifiedIcon = multipleTipOddsVerifiedIcon;
    this.multipleTipTitle = multipleTipTitle;
    this.tipContentClickable = tipContentClickable;
    this.tipLiveVerticalLine = tipLiveVerticalLine;
    this.tipLogo = tipLogo;
    this.tipLogoRemote = tipLogoRemote;
    this.tipMultipleErrorOdds = tipMultipleErrorOdds;
    this.tipMultipleParent = tipMultipleParent;
    this.tipSelectionsRecycler = tipSelectionsRecycler;
    this.tipStake = tipStake;
    this.tipStatus = tipStatus;
    this.tipStatusContainer = tipStatusContainer;
    this.tipStatusIcon = tipStatusIcon;
    this.tipStatusText = tipStatusText;
    this.tipStatusVerified = tipStatusVerified;
    this.tipVerifiedIcon = tipVerifiedIcon;
    this.tipViewMore = tipViewMore;
    this.tipViewMoreContainer = tipViewMoreContainer;
    this.tipViewMoreIcon = tipViewMoreIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultipleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and addView is called by hand, so the parent lends layout
    // params without a double attach; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_multiple_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultipleTipBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, from multipleTipOdds through tipViewMoreIcon. When several ids
      // are missing, only the first in this order is reported: with both tipStake and tipViewMore
      // absent, the message names tipStake.
      id = R.id.multipleTipOdds;
      // findViewById is generic, so each assignment casts the match to the local's declared type;
      // a view of another class under the id throws ClassCastException rather than breaking out of
      // the block.
      TextView multipleTipOdds = rootView.findViewById(id);
      if (multipleTipOdds == null) {
        break missingId;
      }

      id = R.id.multipleTipOddsContainer;
      LinearLayout multipleTipOddsContainer = rootView.findViewById(id);
      if (multipleTipOddsContainer == null) {
        break missingId;
      }

      id = R.id.multipleTipOddsVerifiedIcon;
      ImageView multipleTipOddsVerifiedIcon = rootView.findViewById(id);
      if (multipleTipOddsVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.multipleTipTitle;
      TextView multipleTipTitle = rootView.findViewById(id);
      if (multipleTipTitle == null) {
        break missingId;
      }

      id = R.id.tipContentClickable;
      LinearLayout tipContentClickable = rootView.findViewById(id);
      if (tipContentClickable == null) {
        break missingId;
      }

      id = R.id.tipLiveVerticalLine;
      View tipLiveVerticalLine = rootView.findViewById(id);
      if (tipLiveVerticalLine == null) {
        break missingId;
      }

      id = R.id.tipLogo;
      ImageView tipLogo = rootView.findViewById(id);
      if (tipLogo == null) {
        break missingId;
      }

      id = R.id.tipLogoRemote;
      WidgetAvatar tipLogoRemote = rootView.findViewById(id);
      if (tipLogoRemote == null) {
        break missingId;
      }

      id = R.id.tipMultipleErrorOdds;
      // A widget of a different class under this id would fail the cast here rather than be
      // reported as missing.
      WidgetInfoWarningError tipMultipleErrorOdds = rootView.findViewById(id);
      if (tipMultipleErrorOdds == null) {
        break missingId;
      }

      id = R.id.tipMultipleParent;
      // Despite the name, this is a descendant found by id, not the root; a root view carrying
      // this id would still match, since findViewById checks the view itself first.
      FrameLayout tipMultipleParent = rootView.findViewById(id);
      if (tipMultipleParent == null) {
        break missingId;
      }

      id = R.id.tipSelectionsRecycler;
      RecyclerView tipSelectionsRecycler = rootView.findViewById(id);
      if (tipSelectionsRecycler == null) {
        break missingId;
      }

      id = R.id.tipStake;
      TextView tipStake = rootView.findViewById(id);
      if (tipStake == null) {
        break missingId;
      }

      id = R.id.tipStatus;
      LinearLayout tipStatus = rootView.findViewById(id);
      if (tipStatus == null) {
        break missingId;
      }

      id = R.id.tipStatusContainer;
      FrameLayout tipStatusContainer = rootView.findViewById(id);
      if (tipStatusContainer == null) {
        break missingId;
      }

      id = R.id.tipStatusIcon;
      ImageView tipStatusIcon = rootView.findViewById(id);
      if (tipStatusIcon == null) {
        break missingId;
      }

      id = R.id.tipStatusText;
      TextView tipStatusText = rootView.findViewById(id);
      if (tipStatusText == null) {
        break missingId;
      }

      id = R.id.tipStatusVerified;
      RelativeLayout tipStatusVerified = rootView.findViewById(id);
      if (tipStatusVerified == null) {
        break missingId;
      }

      id = R.id.tipVerifiedIcon;
      ImageView tipVerifiedIcon = rootView.findViewById(id);
      if (tipVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.tipViewMore;
      TextView tipViewMore = rootView.findViewById(id);
      if (tipViewMore == null) {
        break missingId;
      }

      id = R.id.tipViewMoreContainer;
      FrameLayout tipViewMoreContainer = rootView.findViewById(id);
      if (tipViewMoreContainer == null) {
        break missingId;
      }

      id = R.id.tipViewMoreIcon;
      ImageView tipViewMoreIcon = rootView.findViewById(id);
      if (tipViewMoreIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The LinearLayout cast of the root can
      // still throw ClassCastException at this point.
      return new WidgetMultipleTipBinding((LinearLayout) rootView, multipleTipOdds,
          multipleTipOddsContainer, multipleTipOddsVerifiedIcon, multipleTipTitle,
          tipContentClickable, tipLiveVerticalLine, tipLogo, tipLogoRemote, tipMultipleErrorOdds,
          tipMultipleParent, tipSelectionsRecycler, tipStake, tipStatus, tipStatusContainer,
          tipStatusIcon, tipStatusText, tipStatusVerified, tipVerifiedIcon, tipViewMore,
          tipViewMoreContainer, tipViewMoreIcon);
    }
    // If the block is left early, id still holds the identifier that failed. getResourceName turns
    // it into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
