/*
 * Gives typed access to the views of the activity_create_competition_success layout, whose root is
 * a LinearLayout, including a nested toolbar that gets its own BaseToolbarBinding. The
 * one-argument inflate delegates to the three-argument one with no parent; that overload inflates
 * the layout and hands its root to bind. bind looks up fourteen children in order and builds the
 * binding only if all are found; otherwise it throws, naming the first absent id.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CreateCompetitionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final ImageView copyCodeButton;

  @NonNull
  public final TextView copyCodeText;

  @NonNull
  public final ImageView copyLinkButton;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button seeDetailButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final WidgetAvatar templateAvatar;

  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final TextView templateTitle;

  /**
   * Holds the nested binding built from the view with id baseToolbar, not that view itself.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  private CreateCompetitionSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAvatar avatar, @NonNull ImageView copyCodeButton,
      @NonNull TextView copyCodeText, @NonNull ImageView copyLinkButton,
      @NonNull TextView copyLinkText, @NonNull TextView description,
      @NonNull SimpleDraweeView headerImage, @NonNull TextView name, @NonNull Button seeDetailButton,
      @NonNull Button shareButton, @NonNull WidgetAvatar templateAvatar,
      @NonNull LinearLayout templateContainer, @NonNull TextView templateTitle,
      @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.copyCodeButton = copyCodeButton;
    this.copyCodeText = copyCodeText;
    this.copyLinkButton = copyLinkButton;
    this.copyLinkText = copyLinkText;
    this.description = description;
    this.headerImage = headerImage;
    this.name = name;
    this.seeDetailButton = seeDetailButton;
    this.shareButton = shareButton;
    this.templateAvatar = templateAvatar;
    this.templateContainer = templateContainer;
    this.templateTitle = templateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is not attached and receives no layout
    // parameters from a parent; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by hand below,
    // which requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_competition_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCompetitionSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Every lookup leaves id set to the view being sought before its null check. For example, if
    // the first three views are found but accsCopyLink is not, the block exits with id equal to
    // R.id.accsCopyLink, and the remaining lookups and the toolbar binding never run.
    missingId: {
      id = R.id.accsAvatarImage;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.accsCopyCode;
      ImageView copyCodeButton = rootView.findViewById(id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.accsCopyCodeText;
      TextView copyCodeText = rootView.findViewById(id);
      if (copyCodeText == null) {
        break missingId;
      }

      id = R.id.accsCopyLink;
      ImageView copyLinkButton = rootView.findViewById(id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.accsCopyLinkText;
      TextView copyLinkText = rootView.findViewById(id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.accsDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.accsHeaderImage;
      SimpleDraweeView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.accsName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.accsSeeDetail;
      Button seeDetailButton = rootView.findViewById(id);
      if (seeDetailButton == null) {
        break missingId;
      }

      id = R.id.accsShareButton;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.accsTemplateAvatar;
      WidgetAvatar templateAvatar = rootView.findViewById(id);
      if (templateAvatar == null) {
        break missingId;
      }

      id = R.id.accsTemplateContainer;
      LinearLayout templateContainer = rootView.findViewById(id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.accsTemplateTitle;
      TextView templateTitle = rootView.findViewById(id);
      if (templateTitle == null) {
        break missingId;
      }

      // The toolbar view is found by the id baseToolbar and null-checked like the others. It is
      // the last lookup, so BaseToolbarBinding.bind receives a non-null view and runs only after
      // all thirteen other children were found.
      id = R.id.baseToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new CreateCompetitionSuccessBinding((LinearLayout) rootView, avatar, copyCodeButton,
          copyCodeText, copyLinkButton, copyLinkText, description, headerImage, name,
          seeDetailButton, shareButton, templateAvatar, templateContainer, templateTitle,
          binding_toolbar);
    }
    // getResourceName converts the failing id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
