/*
 * Holds typed references to the views of a post layout whose root is a LinearLayout, so callers
 * reach widgets through fields instead of repeated lookups. bind is the only way to build an
 * instance: it finds each required view by id in a fixed order, and the first one not found ends
 * the search with a NullPointerException naming that id. When all are present, bind calls the
 * private constructor. The constructor stores the views it is given and looks up two more itself,
 * so each field is set once and never reassigned.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetExpandableText;
import com.raltalor.android.common.view.customviews.media.WidgetAudio;
import com.raltalor.android.common.view.customviews.media.WidgetVideo;
import com.raltalor.android.posts.view.customviews.WidgetLinkPreview;
import com.raltalor.android.posts.view.customviews.WidgetMultipleTip;
import com.raltalor.android.posts.view.customviews.WidgetPoll;
import com.raltalor.android.posts.view.customviews.WidgetTrackForecast;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * There is no inflate method here: the caller inflates the layout elsewhere and passes its root to
 * bind.
 */
public final class PostBinding implements ViewBinding {
  /**
   * Returned by both getRootLayout and getRoot; the latter widens it to View to satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom widget type, so the layout must declare this class or a subclass at this id, or bind
   * fails on the cast.
   */
  @NonNull
  public final WidgetAudio postAudio;

  @NonNull
  public final WidgetAvatar postAvatar;

  @NonNull
  public final TextView postCommentsCount;

  @NonNull
  public final FrameLayout postCommentsWrapper;

  @NonNull
  public final FrameLayout postContainerOptions;

  @NonNull
  public final LinearLayout postContainerSubscribe;

  @NonNull
  public final LinearLayout postContentView;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final WidgetExpandableText postDescription;

  @NonNull
  public final LinearLayout postFixed;

  @NonNull
  public final LinearLayout postHeader;

  @NonNull
  public final ImageView postHeaderTypeIcon;

  /**
   * Typed as plain View, so any view class at this id is accepted, and only View methods are
   * available without a cast; the separator below is the same.
   */
  @NonNull
  public final View postHeaderTypeIconBackground;

  @NonNull
  public final View postHeaderTypeSeparator;

  @NonNull
  public final FrameLayout postOptions;

  @NonNull
  public final TextView postPaymentDate;

  @NonNull
  public final TextView postPaymentStakeTitle;

  @NonNull
  public final TextView postPaymentStakeValue;

  @NonNull
  public final TextView postPaymentView;

  /** The header over a locked post's content (lock icon and title). */
  @NonNull
  public final LinearLayout postTitleHeader;

  /**
   * Like the header field above, this is not a constructor parameter: the constructor fetches it
   * from rootView, and bind first checks that it exists, which keeps the NonNull annotation true.
   */
  @NonNull
  public final TextView postLinkClick;

  /**
   * A drawee view from the Fresco library, so the layout must use that class or a subclass at this
   * id.
   */
  @NonNull
  public final SimpleDraweeView postPhoto;

  @NonNull
  public final FrameLayout postPhotoContainer;

  @NonNull
  public final TextView postPhotoRejected;

  @NonNull
  public final WidgetPoll postPoll;

  @NonNull
  public final WidgetLinkPreview postPreview;

  @NonNull
  public final ImageView postPrivateIconHeader;

  @NonNull
  public final TextView postPrivateText;

  @NonNull
  public final TextView postPrivateTitleHeader;

  @NonNull
  public final Button postPurchase;

  @NonNull
  public final Button postPurchaseGuaranteed;

  @NonNull
  public final Button postPurchaseSubscribePrimary;

  @NonNull
  public final LinearLayout postShareWrapper;

  @NonNull
  public final Button postSubscribeSecondary;

  @NonNull
  public final WidgetMultipleTip postTip;

  @NonNull
  public final WidgetTrackForecast postTrack;

  @NonNull
  public final FrameLayout postTracker;

  @NonNull
  public final LinearLayout postTrackerBet365Logos;

  @NonNull
  public final FrameLayout postTrackerBet365Normative;

  @NonNull
  public final ImageView postTrackerIcon;

  @NonNull
  public final TextView postTrackerText;

  @NonNull
  public final TextView postTrackerVerifiedOddWarning;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final TextView postUserSlug;

  @NonNull
  public final ImageView postUserVerified;

  @NonNull
  public final WidgetVideo postVideo;

  /**
   * Takes the root plus forty-four views found by bind. The call at the end of bind passes
   * arguments by position, and several share a type, so a swapped pair of TextViews or Buttons
   * would still compile.
   */
  private PostBinding(@NonNull LinearLayout rootView, @NonNull WidgetAudio postAudio,
      @NonNull WidgetAvatar postAvatar, @NonNull TextView postCommentsCount,
      @NonNull FrameLayout postCommentsWrapper, @NonNull FrameLayout postContainerOptions,
      @NonNull LinearLayout postContainerSubscribe, @NonNull LinearLayout postContentView,
      @NonNull TextView postDate, @NonNull WidgetExpandableText postDescription,
      @NonNull LinearLayout postFixed, @NonNull LinearLayout postHeader,
      @NonNull ImageView postHeaderTypeIcon, @NonNull View postHeaderTypeIconBackground,
      @NonNull View postHeaderTypeSeparator, @NonNull FrameLayout postOptions,
      @NonNull TextView postPaymentDate, @NonNull TextView postPaymentStakeTitle,
      @NonNull TextView postPaymentStakeValue, @NonNull TextView postPaymentView,
      @NonNull SimpleDraweeView postPhoto, @NonNull FrameLayout postPhotoContainer,
      @NonNull TextView postPhotoRejected, @NonNull WidgetPoll postPoll,
      @NonNull WidgetLinkPreview postPreview, @NonNull ImageView postPrivateIconHeader,
      @NonNull TextView postPrivateText, @NonNull TextView postPrivateTitleHeader,
      @NonNull Button postPurchase, @NonNull Button postPurchaseGuaranteed,
      @NonNull Button postPurchaseSubscribePrimary, @NonNull LinearLayout postShareWrapper,
      @NonNull Button postSubscribeSecondary, @NonNull WidgetMultipleTip postTip,
      @NonNull WidgetTrackForecast postTrack, @NonNull FrameLayout postTracker,
      @NonNull LinearLayout postTrackerBet365Logos,
      @NonNull FrameLayout postTrackerBet365Normative, @NonNull ImageView postTrackerIcon,
      @NonNull TextView postTrackerText, @NonNull TextView postTrackerVerifiedOddWarning,
      @NonNull TextView postUserName, @NonNull TextView postUserSlug,
      @NonNull ImageView postUserVerified, @NonNull WidgetVideo postVideo) {
    this.rootView = rootView;
    this.postAudio = postAudio;
    this.postAvatar = postAvatar;
    this.postCommentsCount = postCommentsCount;
    this.postCommentsWrapper = postCommentsWrapper;
    this.postContainerOptions = postContainerOptions;
    this.postContainerSubscribe = postContainerSubscribe;
    this.postContentView = postContentView;
    this.postDate = postDate;
    this.postDescription = postDescription;
    this.postFixed = postFixed;
    this.postHeader = postHeader;
    this.postHeaderTypeIcon = postHeaderTypeIcon;
    this.postHeaderTypeIconBackground = postHeaderTypeIconBackground;
    this.postHeaderTypeSeparator = postHeaderTypeSeparator;
    this.postOptions = postOptions;
    this.postPaymentDate = postPaymentDate;
    this.postPaymentStakeTitle = postPaymentStakeTitle;
    this.postPaymentStakeValue = postPaymentStakeValue;
    this.postPaymentView = postPaymentView;
    // Looked up again here rather than passed in. bind has already confirmed this id resolves in
    // the same tree, so the result is non-null when the constructor is reached through bind.
    this.postTitleHeader = rootView.findViewById(R.id.postTitleHeader);
    // Same pattern as the line above: bind has checked this id just before construction.
    this.postLinkClick = rootView.findViewById(R.id.postLinkClick);
    this.postPhoto = postPhoto;
    this.postPhotoContainer = postPhotoContainer;
    this.postPhotoRejected = postPhotoRejected;
    this.postPoll = postPoll;
    this.postPreview = postPreview;
    this.postPrivateIconHeader = postPrivateIconHeader;
    this.postPrivateText = postPrivateText;
    this.postPrivateTitleHeader = postPrivateTitleHeader;
    this.postPurchase = postPurchase;
    this.postPurchaseGuaranteed = postPurchaseGuaranteed;
    this.postPurchaseSubscribePrimary = postPurchaseSubscribePrimary;
    this.postShareWrapper = postShareWrapper;
    this.postSubscribeSecondary = postSubscribeSecondary;
    this.postTip = postTip;
    this.postTrack = postTrack;
    this.postTracker = postTracker;
    this.postTrackerBet365Logos = postTrackerBet365Logos;
    this.postTrackerBet365Normative = postTrackerBet365Normative;
    this.postTrackerIcon = postTrackerIcon;
    this.postTrackerText = postTrackerText;
    this.postTrackerVerifiedOddWarning = postTrackerVerifiedOddWarning;
    this.postUserName = postUserName;
    this.postUserSlug = postUserSlug;
    this.postUserVerified = postUserVerified;
    this.postVideo = postVideo;
  }

  /**
   * Gives callers the root as a LinearLayout without a cast; the cast in bind guarantees that
   * type.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Precondition: rootView must be a LinearLayout whose subtree holds every required id. Example:
   * if only postPoll is absent, the lookups through postPhotoRejected succeed, id is left as
   * R.id.postPoll, and the exception message ends with that id's resource name.
   */
  @NonNull
  public static PostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw, so the code after this block runs only when
    // some lookup came back null, and id still holds that lookup's id.
    missingId: {
      // The order of these checks decides which id is reported when several views are absent: only
      // the first absent one in this sequence is named.
      id = R.id.postAudio;
      // findViewById searches rootView and its descendants and returns a generic type, so a view
      // with this id but an unrelated class fails here with ClassCastException rather than
      // returning null.
      WidgetAudio postAudio = rootView.findViewById(id);
      if (postAudio == null) {
        break missingId;
      }

      id = R.id.postAvatar;
      WidgetAvatar postAvatar = rootView.findViewById(id);
      if (postAvatar == null) {
        break missingId;
      }

      id = R.id.postCommentsCount;
      TextView postCommentsCount = rootView.findViewById(id);
      if (postCommentsCount == null) {
        break missingId;
      }

      id = R.id.postCommentsWrapper;
      FrameLayout postCommentsWrapper = rootView.findViewById(id);
      if (postCommentsWrapper == null) {
        break missingId;
      }

      id = R.id.postContainerOptions;
      FrameLayout postContainerOptions = rootView.findViewById(id);
      if (postContainerOptions == null) {
        break missingId;
      }

      id = R.id.postContainerSubscribe;
      LinearLayout postContainerSubscribe = rootView.findViewById(id);
      if (postContainerSubscribe == null) {
        break missingId;
      }

      id = R.id.postContentView;
      LinearLayout postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = rootView.findViewById(id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.postDescription;
      // Another project widget type; the same class rule applies, and a plain TextView at this id
      // would fail the cast.
      WidgetExpandableText postDescription = rootView.findViewById(id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.postFixed;
      LinearLayout postFixed = rootView.findViewById(id);
      if (postFixed == null) {
        break missingId;
      }

      id = R.id.postHeader;
      LinearLayout postHeader = rootView.findViewById(id);
      if (postHeader == null) {
        break missingId;
      }

      id = R.id.postHeaderTypeIcon;
      ImageView postHeaderTypeIcon = rootView.findViewById(id);
      if (postHeaderTypeIcon == null) {
        break missingId;
      }

      id = R.id.postHeaderTypeIconBackground;
      // Declared as View, so this check passes for any view class that carries the id.
      View postHeaderTypeIconBackground = rootView.findViewById(id);
      if (postHeaderTypeIconBackground == null) {
        break missingId;
      }

      id = R.id.postHeaderTypeSeparator;
      View postHeaderTypeSeparator = rootView.findViewById(id);
      if (postHeaderTypeSeparator == null) {
        break missingId;
      }

      id = R.id.postOptions;
      FrameLayout postOptions = rootView.findViewById(id);
      if (postOptions == null) {
        break missingId;
      }

      id = R.id.postPaymentDate;
      TextView postPaymentDate = rootView.findViewById(id);
      if (postPaymentDate == null) {
        break missingId;
      }

      id = R.id.postPaymentStakeTitle;
      TextView postPaymentStakeTitle = rootView.findViewById(id);
      if (postPaymentStakeTitle == null) {
        break missingId;
      }

      id = R.id.postPaymentStakeValue;
      TextView postPaymentStakeValue = rootView.findViewById(id);
      if (postPaymentStakeValue == null) {
        break missingId;
      }

      id = R.id.postPaymentView;
      TextView postPaymentView = rootView.findViewById(id);
      if (postPaymentView == null) {
        break missingId;
      }

      id = R.id.postPhoto;
      SimpleDraweeView postPhoto = rootView.findViewById(id);
      if (postPhoto == null) {
        break missingId;
      }

      id = R.id.postPhotoContainer;
      FrameLayout postPhotoContainer = rootView.findViewById(id);
      if (postPhotoContainer == null) {
        break missingId;
      }

      id = R.id.postPhotoRejected;
      TextView postPhotoRejected = rootView.findViewById(id);
      if (postPhotoRejected == null) {
        break missingId;
      }

      id = R.id.postPoll;
      // Requires the project's poll widget type at this id; bind does not consider the post's
      // content, so every required view must exist in the layout even when unused.
      WidgetPoll postPoll = rootView.findViewById(id);
      if (postPoll == null) {
        break missingId;
      }

      id = R.id.postPreview;
      WidgetLinkPreview postPreview = rootView.findViewById(id);
      if (postPreview == null) {
        break missingId;
      }

      id = R.id.postPrivateIconHeader;
      ImageView postPrivateIconHeader = rootView.findViewById(id);
      if (postPrivateIconHeader == null) {
        break missingId;
      }

      id = R.id.postPrivateText;
      TextView postPrivateText = rootView.findViewById(id);
      if (postPrivateText == null) {
        break missingId;
      }

      id = R.id.postPrivateTitleHeader;
      TextView postPrivateTitleHeader = rootView.findViewById(id);
      if (postPrivateTitleHeader == null) {
        break missingId;
      }

      id = R.id.postPurchase;
      // Three Button lookups follow in sequence; because they share a type, the constructor's
      // positional order is what keeps each one in its own field.
      Button postPurchase = rootView.findViewById(id);
      if (postPurchase == null) {
        break missingId;
      }

      id = R.id.postPurchaseGuaranteed;
      Button postPurchaseGuaranteed = rootView.findViewById(id);
      if (postPurchaseGuaranteed == null) {
        break missingId;
      }

      id = R.id.postPurchaseSubscribePrimary;
      Button postPurchaseSubscribePrimary = rootView.findViewById(id);
      if (postPurchaseSubscribePrimary == null) {
        break missingId;
      }

      id = R.id.postShareWrapper;
      LinearLayout postShareWrapper = rootView.findViewById(id);
      if (postShareWrapper == null) {
        break missingId;
      }

      id = R.id.postSubscribeSecondary;
      Button postSubscribeSecondary = rootView.findViewById(id);
      if (postSubscribeSecondary == null) {
        break missingId;
      }

      id = R.id.postTip;
      WidgetMultipleTip postTip = rootView.findViewById(id);
      if (postTip == null) {
        break missingId;
      }

      id = R.id.postTrack;
      WidgetTrackForecast postTrack = rootView.findViewById(id);
      if (postTrack == null) {
        break missingId;
      }

      id = R.id.postTracker;
      FrameLayout postTracker = rootView.findViewById(id);
      if (postTracker == null) {
        break missingId;
      }

      id = R.id.postTrackerBet365Logos;
      LinearLayout postTrackerBet365Logos = rootView.findViewById(id);
      if (postTrackerBet365Logos == null) {
        break missingId;
      }

      id = R.id.postTrackerBet365Normative;
      FrameLayout postTrackerBet365Normative = rootView.findViewById(id);
      if (postTrackerBet365Normative == null) {
        break missingId;
      }

      id = R.id.postTrackerIcon;
      ImageView postTrackerIcon = rootView.findViewById(id);
      if (postTrackerIcon == null) {
        break missingId;
      }

      id = R.id.postTrackerText;
      TextView postTrackerText = rootView.findViewById(id);
      if (postTrackerText == null) {
        break missingId;
      }

      id = R.id.postTrackerVerifiedOddWarning;
      TextView postTrackerVerifiedOddWarning = rootView.findViewById(id);
      if (postTrackerVerifiedOddWarning == null) {
        break missingId;
      }

      id = R.id.postUserName;
      TextView postUserName = rootView.findViewById(id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.postUserSlug;
      TextView postUserSlug = rootView.findViewById(id);
      if (postUserSlug == null) {
        break missingId;
      }

      id = R.id.postUserVerified;
      ImageView postUserVerified = rootView.findViewById(id);
      if (postUserVerified == null) {
        break missingId;
      }

      // Last view handed to the constructor; the two checks after it cover views the constructor
      // fetches itself.
      id = R.id.postVideo;
      WidgetVideo postVideo = rootView.findViewById(id);
      if (postVideo == null) {
        break missingId;
      }

      // These last two lookups only test for presence and discard their results; the constructor
      // repeats them. Because they come last, they are reported only when every earlier view is
      // present.
      id = R.id.postTitleHeader;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.postLinkClick;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      // The root's own type is checked only by this cast, after all lookups have passed; arguments
      // must follow the constructor's parameter order exactly.
      return new PostBinding((LinearLayout) rootView, postAudio, postAvatar, postCommentsCount,
          postCommentsWrapper, postContainerOptions, postContainerSubscribe, postContentView,
          postDate, postDescription, postFixed, postHeader, postHeaderTypeIcon,
          postHeaderTypeIconBackground, postHeaderTypeSeparator, postOptions, postPaymentDate,
          postPaymentStakeTitle, postPaymentStakeValue, postPaymentView, postPhoto,
          postPhotoContainer, postPhotoRejected, postPoll, postPreview, postPrivateIconHeader,
          postPrivateText, postPrivateTitleHeader, postPurchase, postPurchaseGuaranteed,
          postPurchaseSubscribePrimary, postShareWrapper, postSubscribeSecondary, postTip,
          postTrack, postTracker, postTrackerBet365Logos, postTrackerBet365Normative,
          postTrackerIcon, postTrackerText, postTrackerVerifiedOddWarning, postUserName,
          postUserSlug, postUserVerified, postVideo);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads the
    // prefix followed by something ending in id/postPoll when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
