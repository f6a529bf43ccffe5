/*
 * Wraps a layout with a LinearLayout root that holds a SimpleDraweeView and a Button, so callers
 * reach both through final fields. bind is the only entry point: it looks up both ids under a root
 * the caller already has, then either builds the holder or throws naming the first missing id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CompetitionCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView cicrBackground;

  @NonNull
  public final Button cicrCreate;

  private CompetitionCreateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView cicrBackground, @NonNull Button cicrCreate) {
    this.rootView = rootView;
    this.cicrBackground = cicrBackground;
    this.cicrCreate = cicrCreate;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so id keeps the
    // failing id. If both views are absent, the message names cicrBackground because it is checked
    // first.
    missingId: {
      id = R.id.cicrBackground;
      SimpleDraweeView cicrBackground = rootView.findViewById(id);
      if (cicrBackground == null) {
        break missingId;
      }

      id = R.id.cicrCreate;
      Button cicrCreate = rootView.findViewById(id);
      if (cicrCreate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after both lookups succeed, so a wrong
      // root type throws ClassCastException.
      return new CompetitionCreateBinding((LinearLayout) rootView, cicrBackground, cicrCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
