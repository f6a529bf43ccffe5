/*
 * Binds an already built FrameLayout-rooted view to typed references for an avatar, a follow
 * control, three text views and four post-type rows. Only bind is offered, so the caller inflates
 * the layout and passes its root in. bind runs nine lookups in field order, keeps the found views
 * as locals, and builds the holder only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetOnlyFollow;

public final class FeedActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final WidgetOnlyFollow follow;

  @NonNull
  public final TextView lastPost;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout postAudio;

  @NonNull
  public final LinearLayout postImage;

  @NonNull
  public final LinearLayout postTip;

  @NonNull
  public final LinearLayout postVideo;

  @NonNull
  public final TextView preview;

  /**
   * Holds the same FrameLayout as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final FrameLayout container;

  private FeedActivityBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull WidgetOnlyFollow follow, @NonNull TextView lastPost, @NonNull TextView name,
      @NonNull LinearLayout postAudio, @NonNull LinearLayout postImage,
      @NonNull LinearLayout postTip, @NonNull LinearLayout postVideo, @NonNull TextView preview,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.follow = follow;
    this.lastPost = lastPost;
    this.name = name;
    this.postAudio = postAudio;
    this.postImage = postImage;
    this.postTip = postTip;
    this.postVideo = postVideo;
    this.preview = preview;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If, say, feedActivityName is absent, id holds R.id.feedActivityName when the block is
      // left, and the later post and preview lookups never run.
      id = R.id.feedActivityAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.feedActivityFollow;
      WidgetOnlyFollow follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.feedActivityLastPost;
      TextView lastPost = rootView.findViewById(id);
      if (lastPost == null) {
        break missingId;
      }

      id = R.id.feedActivityName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.feedActivityPostAudio;
      // The four post rows are expected to be LinearLayouts; a view of another class under one of
      // these ids throws ClassCastException at the assignment.
      LinearLayout postAudio = rootView.findViewById(id);
      if (postAudio == null) {
        break missingId;
      }

      id = R.id.feedActivityPostImage;
      LinearLayout postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.feedActivityPostTip;
      LinearLayout postTip = rootView.findViewById(id);
      if (postTip == null) {
        break missingId;
      }

      id = R.id.feedActivityPostVideo;
      LinearLayout postVideo = rootView.findViewById(id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.feedActivityPreview;
      TextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // This cast, and the one passed to the constructor, fail with ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new FeedActivityBinding((FrameLayout) rootView, avatar, follow, lastPost, name,
          postAudio, postImage, postTip, postVideo, preview, container);
    }
    // The resource name of the last id tried becomes the message suffix, which is the only way the
    // failure identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
