/*
 * Binds the views of a slide panel with a FrameLayout root: a follow widget, an avatar, click and
 * close areas, a full name and a user name. bind searches for each child by id under the given
 * root and throws a NullPointerException naming the first missing one. There is no inflate method
 * here, so callers supply a tree they have already built.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetOnlyFollow;

public final class SlideGenericUserBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WidgetOnlyFollow slideFollow;

  public final WidgetAvatar slideAvatar;

  public final FrameLayout slideClick;

  public final FrameLayout slideClose;

  public final TextView slideFullName;

  public final TextView slideUserName;

  /**
   * Same FrameLayout as rootView; bind casts the root once for this field and once more for the
   * constructor argument.
   */
  public final FrameLayout slideRoot;

  private SlideGenericUserBinding(FrameLayout rootView,
      WidgetOnlyFollow slideFollow, WidgetAvatar slideAvatar,
      FrameLayout slideClick, FrameLayout slideClose,
      TextView slideFullName, TextView slideUserName,
      FrameLayout slideRoot) {
    this.rootView = rootView;
    this.slideFollow = slideFollow;
    this.slideAvatar = slideAvatar;
    this.slideClick = slideClick;
    this.slideClose = slideClose;
    this.slideFullName = slideFullName;
    this.slideUserName = slideUserName;
    this.slideRoot = slideRoot;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root itself is not looked up by id. It is cast to FrameLayout only after all six children
   * are found, so a wrong root type appears as ClassCastException at that point.
   */
  public static SlideGenericUserBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.slideGenericFollow;
      WidgetOnlyFollow slideFollow = rootView.findViewById(id);
      if (slideFollow == null) {
        break missingId;
      }

      id = R.id.slideGenericUserAvatar;
      WidgetAvatar slideAvatar = rootView.findViewById(id);
      if (slideAvatar == null) {
        break missingId;
      }

      id = R.id.slideGenericUserClick;
      FrameLayout slideClick = rootView.findViewById(id);
      if (slideClick == null) {
        break missingId;
      }

      id = R.id.slideGenericUserClose;
      FrameLayout slideClose = rootView.findViewById(id);
      if (slideClose == null) {
        break missingId;
      }

      id = R.id.slideGenericUserFullName;
      TextView slideFullName = rootView.findViewById(id);
      if (slideFullName == null) {
        break missingId;
      }

      id = R.id.slideGenericUserName;
      TextView slideUserName = rootView.findViewById(id);
      if (slideUserName == null) {
        break missingId;
      }

      FrameLayout slideRoot = (FrameLayout) rootView;

      return new SlideGenericUserBinding((FrameLayout) rootView, slideFollow, slideAvatar,
          slideClick, slideClose, slideFullName, slideUserName, slideRoot);
    }
    // getResourceName turns the failing id into its package:type/name form; a missing close area,
    // for example, yields a message ending in id/slideGenericUserClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
