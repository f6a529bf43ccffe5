/*
 * Wraps an already inflated header view for a detail screen: its add-tip and join buttons, avatar,
 * date and subtitle text, and a remote image view. Only bind is offered, so the caller must supply
 * a FrameLayout root that contains all six children. bind checks them in order and throws on the
 * first one absent.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CompDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button compDetailHeaderAddTip;

  @NonNull
  public final WidgetAvatar compDetailHeaderAvatar;

  @NonNull
  public final TextView compDetailHeaderDate;

  /**
   * SimpleDraweeView is Fresco's image view, so the image is loaded through that library rather
   * than set as a plain drawable.
   */
  @NonNull
  public final SimpleDraweeView compDetailHeaderImg;

  @NonNull
  public final Button compDetailHeaderJoin;

  @NonNull
  public final TextView compDetailHeaderSubtitle;

  private CompDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button compDetailHeaderAddTip, @NonNull WidgetAvatar compDetailHeaderAvatar,
      @NonNull TextView compDetailHeaderDate, @NonNull SimpleDraweeView compDetailHeaderImg,
      @NonNull Button compDetailHeaderJoin, @NonNull TextView compDetailHeaderSubtitle) {
    this.rootView = rootView;
    this.compDetailHeaderAddTip = compDetailHeaderAddTip;
    this.compDetailHeaderAvatar = compDetailHeaderAvatar;
    this.compDetailHeaderDate = compDetailHeaderDate;
    this.compDetailHeaderImg = compDetailHeaderImg;
    this.compDetailHeaderJoin = compDetailHeaderJoin;
    this.compDetailHeaderSubtitle = compDetailHeaderSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDetailHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.compDetailHeaderAddTip;
      Button compDetailHeaderAddTip = rootView.findViewById(id);
      if (compDetailHeaderAddTip == null) {
        break missingId;
      }

      id = R.id.compDetailHeaderAvatar;
      WidgetAvatar compDetailHeaderAvatar = rootView.findViewById(id);
      if (compDetailHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.compDetailHeaderDate;
      TextView compDetailHeaderDate = rootView.findViewById(id);
      if (compDetailHeaderDate == null) {
        break missingId;
      }

      id = R.id.compDetailHeaderImg;
      SimpleDraweeView compDetailHeaderImg = rootView.findViewById(id);
      if (compDetailHeaderImg == null) {
        break missingId;
      }

      id = R.id.compDetailHeaderJoin;
      Button compDetailHeaderJoin = rootView.findViewById(id);
      if (compDetailHeaderJoin == null) {
        break missingId;
      }

      id = R.id.compDetailHeaderSubtitle;
      TextView compDetailHeaderSubtitle = rootView.findViewById(id);
      if (compDetailHeaderSubtitle == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root of the wrong type is
      // reported only when every ID is present.
      return new CompDetailHeaderBinding((FrameLayout) rootView, compDetailHeaderAddTip,
          compDetailHeaderAvatar, compDetailHeaderDate, compDetailHeaderImg, compDetailHeaderJoin,
          compDetailHeaderSubtitle);
    }
    // Example: a root without compDetailHeaderJoin passes the first four checks and breaks with id
    // set to R.id.compDetailHeaderJoin, so the message ends with that name.
    // compDetailHeaderSubtitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
