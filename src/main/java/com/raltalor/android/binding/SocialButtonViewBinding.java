/*
 * Gives typed access to the views of the social_button_view layout: a FrameLayout root with the
 * sbvParent LinearLayout, the sbvLogo image and the sbvTitle text under it. inflate builds the
 * layout under a required parent and passes its root to bind, which finds the three views and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SocialButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sbvLogo;

  @NonNull
  public final LinearLayout sbvParent;

  @NonNull
  public final TextView sbvTitle;

  private SocialButtonViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView sbvLogo,
      @NonNull LinearLayout sbvParent, @NonNull TextView sbvTitle) {
    this.rootView = rootView;
    this.sbvLogo = sbvLogo;
    this.sbvParent = sbvParent;
    this.sbvTitle = sbvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind; the parent is added to
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.social_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialButtonViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.sbvLogo;
      ImageView sbvLogo = rootView.findViewById(id);
      if (sbvLogo == null) {
        break missingId;
      }

      id = R.id.sbvParent;
      LinearLayout sbvParent = rootView.findViewById(id);
      if (sbvParent == null) {
        break missingId;
      }

      id = R.id.sbvTitle;
      TextView sbvTitle = rootView.findViewById(id);
      if (sbvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails this cast with a
      // ClassCastException.
      return new SocialButtonViewBinding((FrameLayout) rootView, sbvLogo, sbvParent, sbvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
