/*
 * Binds a row view whose root is a FrameLayout to eleven typed children: an avatar, a background
 * image, a button container, two buttons, a clickable RelativeLayout, four text views and a plain
 * View named line. The class offers only bind, so the caller must pass a view it has already
 * inflated. bind looks up every child by id in a fixed order and returns a binding only when all
 * of them are present; otherwise it throws, naming the first absent id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CompetitionRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button enterButton;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button participateButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private CompetitionRowBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull SimpleDraweeView background, @NonNull FrameLayout buttonsContainer,
      @NonNull RelativeLayout clickableLayout, @NonNull TextView date,
      @NonNull TextView description, @NonNull Button enterButton, @NonNull View line,
      @NonNull Button participateButton, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.buttonsContainer = buttonsContainer;
    this.clickableLayout = clickableLayout;
    this.date = date;
    this.description = description;
    this.enterButton = enterButton;
    this.line = line;
    this.participateButton = participateButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Lookups run in field order, and the first null ends the block. For example, if compRowAvatar
    // and compRowBackground are found but compRowButtonsContainer is not, id still holds
    // R.id.compRowButtonsContainer, the remaining eight lookups are skipped, and the message names
    // that id.
    missingId: {
      id = R.id.compRowAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.compRowBackground;
      SimpleDraweeView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.compRowButtonsContainer;
      FrameLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.compRowClickable;
      RelativeLayout clickableLayout = rootView.findViewById(id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.compRowDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.compRowDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.compRowEnter;
      Button enterButton = rootView.findViewById(id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.compRowLine;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.compRowParticipate;
      Button participateButton = rootView.findViewById(id);
      if (participateButton == null) {
        break missingId;
      }

      id = R.id.compRowSubTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.compRowTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after every
      // child was found, so the row layout's root element must remain a FrameLayout.
      return new CompetitionRowBinding((FrameLayout) rootView, avatar, background,
          buttonsContainer, clickableLayout, date, description, enterButton, line,
          participateButton, subTitle, title);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception text names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
