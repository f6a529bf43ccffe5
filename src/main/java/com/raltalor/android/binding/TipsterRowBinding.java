/*
 * Binds one tipster row: a FrameLayout root holding a WidgetAvatar, a CheckBox, two TextViews and
 * an ImageView, found under ids that match the field names. bind resolves them in field order and
 * throws a NullPointerException naming the first id absent. The root itself fills tipsterLayout,
 * so that field and getRoot always return the same FrameLayout.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class TipsterRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar tipsterAvatar;

  @NonNull
  public final CheckBox tipsterChecked;

  @NonNull
  public final TextView tipsterFullName;

  /**
   * Not a child view: bind assigns the root here, so this field is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout tipsterLayout;

  @NonNull
  public final TextView tipsterUserName;

  @NonNull
  public final ImageView tipsterVerified;

  private TipsterRowBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar tipsterAvatar,
      @NonNull CheckBox tipsterChecked, @NonNull TextView tipsterFullName,
      @NonNull FrameLayout tipsterLayout, @NonNull TextView tipsterUserName,
      @NonNull ImageView tipsterVerified) {
    this.rootView = rootView;
    this.tipsterAvatar = tipsterAvatar;
    this.tipsterChecked = tipsterChecked;
    this.tipsterFullName = tipsterFullName;
    this.tipsterLayout = tipsterLayout;
    this.tipsterUserName = tipsterUserName;
    this.tipsterVerified = tipsterVerified;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsterRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tipsterAvatar;
      WidgetAvatar tipsterAvatar = rootView.findViewById(id);
      if (tipsterAvatar == null) {
        break missingId;
      }

      id = R.id.tipsterChecked;
      CheckBox tipsterChecked = rootView.findViewById(id);
      if (tipsterChecked == null) {
        break missingId;
      }

      id = R.id.tipsterFullName;
      TextView tipsterFullName = rootView.findViewById(id);
      if (tipsterFullName == null) {
        break missingId;
      }

      // The cast runs before the user-name and ImageView lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException here, even if those later views exist. id still holds
      // the tipsterFullName id, but no failure at this step reports it.
      FrameLayout tipsterLayout = (FrameLayout) rootView;

      id = R.id.tipsterUserName;
      TextView tipsterUserName = rootView.findViewById(id);
      if (tipsterUserName == null) {
        break missingId;
      }

      id = R.id.tipsterVerified;
      ImageView tipsterVerified = rootView.findViewById(id);
      if (tipsterVerified == null) {
        break missingId;
      }

      // Reached only with all five looked-up children present. The root is cast again for
      // rootView, giving the same object as tipsterLayout.
      return new TipsterRowBinding((FrameLayout) rootView, tipsterAvatar, tipsterChecked,
          tipsterFullName, tipsterLayout, tipsterUserName, tipsterVerified);
    }
    // The message names the first child, in lookup order, whose id was not found. If both
    // tipsterChecked and tipsterVerified were missing, only tipsterChecked would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
