/*
 * Inflates or wraps the post creation screen and exposes typed references to its toolbar, media
 * previews, switches, poll, tip and price controls, tracker area and attach widget. inflate loads
 * the layout and hands its root to bind; bind resolves every child by id in a fixed order and
 * wraps the toolbar view in a nested BaseToolbarBinding. No instance exists unless every lookup
 * succeeded, and getRoot returns the same LinearLayout that bind was given.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;
import com.raltalor.android.common.view.customviews.WidgetInfoWarningError;
import com.raltalor.android.common.view.customviews.WidgetNewMediaPreview;
import com.raltalor.android.posts.view.customviews.WidgetAttachToPost;
import com.raltalor.android.posts.view.customviews.WidgetMultipleTip;
import com.raltalor.android.posts.view.customviews.WidgetPoll;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Immutable once built; all fields are final and non-null, set together by the private
 * constructor.
 */
public final class CreatePostActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id baseToolbar, not that view itself.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final FrameLayout addPrice;

  @NonNull
  public final FrameLayout addPriceBackground;

  @NonNull
  public final TextView addPriceText;

  @NonNull
  public final FrameLayout addTip;

  @NonNull
  public final FrameLayout addTipBackground;

  @NonNull
  public final WidgetInfoWarningError imageLogoWarning;

  @NonNull
  public final WidgetNewMediaPreview audioPreview;

  @NonNull
  public final SwitchMaterial commentsSwitch;

  @NonNull
  public final WidgetPoll poll;

  @NonNull
  public final WidgetInfoWarningError guaranteedWarning;

  @NonNull
  public final WidgetNewMediaPreview imagePreview;

  @NonNull
  public final ItemsLayout mentionsSuggestions;

  @NonNull
  public final WidgetMultipleTip multipleTip;

  @NonNull
  public final SwitchMaterial privateSwitch;

  @NonNull
  public final EditText text;

  @NonNull
  public final FrameLayout tracker;

  @NonNull
  public final WidgetBettingHouse trackerLogo;

  @NonNull
  public final SwitchMaterial unHideSwitch;

  @NonNull
  public final WidgetNewMediaPreview videoPreview;

  /**
   * Found by the id scrollContent under the root; the root here is a LinearLayout, not this scroll
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout trackerRemove;

  @NonNull
  public final WidgetAttachToPost attachWidget;

  /**
   * Reached only from bind after all lookups succeed; several parameters share types, such as
   * three WidgetNewMediaPreview, three SwitchMaterial and six FrameLayout, so argument order must
   * match the fields exactly.
   */
  private CreatePostActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding toolbar, @NonNull FrameLayout addPrice,
      @NonNull FrameLayout addPriceBackground, @NonNull TextView addPriceText,
      @NonNull FrameLayout addTip, @NonNull FrameLayout addTipBackground,
      @NonNull WidgetInfoWarningError imageLogoWarning, @NonNull WidgetNewMediaPreview audioPreview,
      @NonNull SwitchMaterial commentsSwitch, @NonNull WidgetPoll poll,
      @NonNull WidgetInfoWarningError guaranteedWarning, @NonNull WidgetNewMediaPreview imagePreview,
      @NonNull ItemsLayout mentionsSuggestions, @NonNull WidgetMultipleTip multipleTip,
      @NonNull SwitchMaterial privateSwitch, @NonNull EditText text, @NonNull FrameLayout tracker,
      @NonNull WidgetBettingHouse trackerLogo, @NonNull SwitchMaterial unHideSwitch,
      @NonNull WidgetNewMediaPreview videoPreview, @NonNull ScrollView scrollView,
      @NonNull FrameLayout trackerRemove, @NonNull WidgetAttachToPost attachWidget) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addPrice = addPrice;
    this.addPriceBackground = addPriceBackground;
    this.addPriceText = addPriceText;
    this.addTip = addTip;
    this.addTipBackground = addTipBackground;
    this.imageLogoWarning = imageLogoWarning;
    this.audioPreview = audioPreview;
    this.commentsSwitch = commentsSwitch;
    this.poll = poll;
    this.guaranteedWarning = guaranteedWarning;
    this.imagePreview = imagePreview;
    this.mentionsSuggestions = mentionsSuggestions;
    this.multipleTip = multipleTip;
    this.privateSwitch = privateSwitch;
    this.text = text;
    this.tracker = tracker;
    this.trackerLogo = trackerLogo;
    this.unHideSwitch = unHideSwitch;
    this.videoPreview = videoPreview;
    this.scrollView = scrollView;
    this.trackerRemove = trackerRemove;
    this.attachWidget = attachWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, still lets the inflater build layout parameters for the root from its
   * layout attributes even though attachment is off.
   */
  @NonNull
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the layout root itself; with true
    // it would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id; the
    // code after the block reports that id.
    missingId: {
      id = R.id.baseToolbar;
      // Kept as a plain View and passed to BaseToolbarBinding.bind, whose result fills the toolbar
      // field; a missing baseToolbar is reported here before that call runs.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // turns out to be missing.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(baseToolbar);

      // The remaining lookups follow the alphabetical order of their id names; that order decides
      // which id is reported when several are missing.
      id = R.id.createPostAddPrice;
      FrameLayout addPrice = rootView.findViewById(id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.createPostAddPriceBackground;
      FrameLayout addPriceBackground = rootView.findViewById(id);
      if (addPriceBackground == null) {
        break missingId;
      }

      id = R.id.createPostAddPriceText;
      TextView addPriceText = rootView.findViewById(id);
      if (addPriceText == null) {
        break missingId;
      }

      id = R.id.createPostAddTip;
      FrameLayout addTip = rootView.findViewById(id);
      if (addTip == null) {
        break missingId;
      }

      id = R.id.createPostAddTipBackground;
      FrameLayout addTipBackground = rootView.findViewById(id);
      if (addTipBackground == null) {
        break missingId;
      }

      id = R.id.imageLogoWarning;
      WidgetInfoWarningError imageLogoWarning = rootView.findViewById(id);
      if (imageLogoWarning == null) {
        break missingId;
      }

      id = R.id.postAudio;
      WidgetNewMediaPreview audioPreview = rootView.findViewById(id);
      if (audioPreview == null) {
        break missingId;
      }

      id = R.id.postCommentsEnabled;
      SwitchMaterial commentsSwitch = rootView.findViewById(id);
      if (commentsSwitch == null) {
        break missingId;
      }

      id = R.id.postCreatePoll;
      WidgetPoll poll = rootView.findViewById(id);
      if (poll == null) {
        break missingId;
      }

      id = R.id.postGuaranteedWarning;
      WidgetInfoWarningError guaranteedWarning = rootView.findViewById(id);
      if (guaranteedWarning == null) {
        break missingId;
      }

      id = R.id.postImage;
      WidgetNewMediaPreview imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.postMentionsSuggestions;
      ItemsLayout mentionsSuggestions = rootView.findViewById(id);
      if (mentionsSuggestions == null) {
        break missingId;
      }

      id = R.id.postMultipleTip;
      WidgetMultipleTip multipleTip = rootView.findViewById(id);
      if (multipleTip == null) {
        break missingId;
      }

      id = R.id.postPrivate;
      SwitchMaterial privateSwitch = rootView.findViewById(id);
      if (privateSwitch == null) {
        break missingId;
      }

      id = R.id.postText;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.postTracker;
      FrameLayout tracker = rootView.findViewById(id);
      if (tracker == null) {
        break missingId;
      }

      id = R.id.postTrackerLogo;
      WidgetBettingHouse trackerLogo = rootView.findViewById(id);
      if (trackerLogo == null) {
        break missingId;
      }

      id = R.id.postUnHideMessage;
      SwitchMaterial unHideSwitch = rootView.findViewById(id);
      if (unHideSwitch == null) {
        break missingId;
      }

      id = R.id.postVideo;
      WidgetNewMediaPreview videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.trackerPreviewRemove;
      FrameLayout trackerRemove = rootView.findViewById(id);
      if (trackerRemove == null) {
        break missingId;
      }

      id = R.id.widgetPostAttach;
      WidgetAttachToPost attachWidget = rootView.findViewById(id);
      if (attachWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new CreatePostActivityBinding((LinearLayout) rootView, binding_toolbar, addPrice,
          addPriceBackground, addPriceText, addTip, addTipBackground, imageLogoWarning,
          audioPreview, commentsSwitch, poll, guaranteedWarning, imagePreview, mentionsSuggestions,
          multipleTip, privateSwitch, text, tracker, trackerLogo, unHideSwitch, videoPreview,
          scrollView, trackerRemove, attachWidget);
    }
    // Turns the numeric id into its full resource name so the message names the view, such as a
    // name ending in id/postTracker when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate and bind never see a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
