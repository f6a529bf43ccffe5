/*
 * Inflates the channel layout, or takes a view that is already inflated, and stores its child
 * views in typed public final fields. Both inflate overloads delegate to bind. bind searches for
 * the ids in a fixed order, casts the root to LinearLayout partway through, and either builds the
 * binding or throws a NullPointerException naming the first id not found. container and rootView
 * both end up holding that same cast root.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.posts.view.customviews.WidgetCommentInput;

/**
 * Only bind is offered, so the view is inflated elsewhere. The root must be a LinearLayout, and
 * all sixteen looked-up children are required.
 */
public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout channelAudio;

  /**
   * A LinearLayout, unlike the FrameLayout option fields around it; a FrameLayout with this id
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout channelOptionBar;

  @NonNull
  public final FrameLayout channelPhoto;

  @NonNull
  public final FrameLayout channelShare;

  @NonNull
  public final FrameLayout channelTip;

  @NonNull
  public final FrameLayout channelVideo;

  /**
   * Named errorContainer but read from R.id.containerError.
   */
  @NonNull
  public final WidgetNoContent errorContainer;

  @NonNull
  public final WidgetCommentInput messageInput;

  @NonNull
  public final FrameLayout messagesBackground;

  @NonNull
  public final ProgressBar messagesLoading;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * noChannelView, noContentView and noPremiumView are three separate WidgetNoContent views with
   * their own ids, and each must be present.
   */
  @NonNull
  public final WidgetNoContent noChannelView;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetNoContent noPremiumView;

  @NonNull
  public final SwitchCompat onlyPremiumSwitch;

  @NonNull
  public final WidgetRecyclerView recyclerMessages;

  /**
   * Only bind calls this, and it stores the references it gets without checking them, so the
   * non-null guarantee comes from bind's lookups.
   */
  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout channelAudio, @NonNull LinearLayout channelOptionBar,
      @NonNull FrameLayout channelPhoto, @NonNull FrameLayout channelShare,
      @NonNull FrameLayout channelTip, @NonNull FrameLayout channelVideo,
      @NonNull WidgetNoContent errorContainer, @NonNull WidgetCommentInput messageInput,
      @NonNull FrameLayout messagesBackground, @NonNull ProgressBar messagesLoading,
      @NonNull LinearLayout container, @NonNull WidgetNoContent noChannelView,
      @NonNull WidgetNoContent noContentView, @NonNull WidgetNoContent noPremiumView,
      @NonNull SwitchCompat onlyPremiumSwitch, @NonNull WidgetRecyclerView recyclerMessages) {
    // Each final field is written only here, so the binding always points at the views found
    // during bind.
    this.rootView = rootView;
    this.channelAudio = channelAudio;
    this.channelOptionBar = channelOptionBar;
    this.channelPhoto = channelPhoto;
    this.channelShare = channelShare;
    this.channelTip = channelTip;
    this.channelVideo = channelVideo;
    this.errorContainer = errorContainer;
    this.messageInput = messageInput;
    this.messagesBackground = messagesBackground;
    this.messagesLoading = messagesLoading;
    this.container = container;
    this.noChannelView = noChannelView;
    this.noContentView = noContentView;
    this.noPremiumView = noPremiumView;
    this.onlyPremiumSwitch = onlyPremiumSwitch;
    this.recyclerMessages = recyclerMessages;
  }

  /**
   * Declared to return LinearLayout, narrower than the View in ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * Passes a null parent, so the root receives no parent-generated layout params and the caller
   * attaches the view itself.
   */
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent, which
    // bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent when attachToParent was true stays attached.
    return bind(root);
  }

  /**
   * Example: if noPremiumView is absent, the ten lookups before the cast succeed, along with
   * noChannelView and noContentView. id is then R.id.noPremiumView at the break, and
   * onlyPremiumSwitch and recyclerMessages are never searched.
   */
  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channelAudio;
      // The generic findViewById result is cast to the declared type, so a view with this id but
      // of another class throws ClassCastException instead of reaching the null check; the same
      // holds for each lookup below.
      FrameLayout channelAudio = rootView.findViewById(id);
      if (channelAudio == null) {
        break missingId;
      }

      id = R.id.channelOptionBar;
      LinearLayout channelOptionBar = rootView.findViewById(id);
      if (channelOptionBar == null) {
        break missingId;
      }

      id = R.id.channelPhoto;
      FrameLayout channelPhoto = rootView.findViewById(id);
      if (channelPhoto == null) {
        break missingId;
      }

      id = R.id.channelShare;
      FrameLayout channelShare = rootView.findViewById(id);
      if (channelShare == null) {
        break missingId;
      }

      id = R.id.channelTip;
      FrameLayout channelTip = rootView.findViewById(id);
      if (channelTip == null) {
        break missingId;
      }

      id = R.id.channelVideo;
      FrameLayout channelVideo = rootView.findViewById(id);
      if (channelVideo == null) {
        break missingId;
      }

      // Because the id is containerError, an error about this missing view names containerError
      // rather than errorContainer.
      id = R.id.containerError;
      WidgetNoContent errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.messageInput;
      WidgetCommentInput messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messagesBackground;
      FrameLayout messagesBackground = rootView.findViewById(id);
      if (messagesBackground == null) {
        break missingId;
      }

      id = R.id.messagesLoading;
      ProgressBar messagesLoading = rootView.findViewById(id);
      if (messagesLoading == null) {
        break missingId;
      }

      // This cast sits between lookups. A wrong root type throws ClassCastException here, after
      // the first ten checks pass and before noChannelView is searched for. It leaves id alone, so
      // a later break still names the right view.
      LinearLayout container = (LinearLayout) rootView;

      // All three no-content views share one class, so only their ids tell them apart; swapping
      // these ids in the layout would swap which field gets which view, with no error.
      id = R.id.noChannelView;
      WidgetNoContent noChannelView = rootView.findViewById(id);
      if (noChannelView == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.noPremiumView;
      WidgetNoContent noPremiumView = rootView.findViewById(id);
      if (noPremiumView == null) {
        break missingId;
      }

      id = R.id.onlyPremiumSwitch;
      SwitchCompat onlyPremiumSwitch = rootView.findViewById(id);
      if (onlyPremiumSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerMessages;
      WidgetRecyclerView recyclerMessages = rootView.findViewById(id);
      if (recyclerMessages == null) {
        break missingId;
      }

      // rootView is cast again here; by this point the earlier cast has already shown it is a
      // LinearLayout.
      return new FragmentChannelBinding((LinearLayout) rootView, channelAudio, channelOptionBar,
          channelPhoto, channelShare, channelTip, channelVideo, errorContainer, messageInput,
          messagesBackground, messagesLoading, container, noChannelView, noContentView,
          noPremiumView, onlyPremiumSwitch, recyclerMessages);
    }
    // Reached only through a break, so id names the first view not found; getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
