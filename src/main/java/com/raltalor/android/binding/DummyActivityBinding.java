/*
 * Binds the activity_dummy screen: a LinearLayout root with an included toolbar layout, a
 * FrameLayout, a Toolbar and a header made of a WidgetAvatar and two TextViews. inflate(inflater)
 * forwards with no parent. The three-argument inflate inflates the layout, attaches it through
 * addView when asked and calls bind. bind resolves the toolbar include through
 * BaseToolbarBinding.bind, then checks six more ids in order, throwing a NullPointerException that
 * names the first absent one.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class DummyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final FrameLayout dummyParent;

  @NonNull
  public final Toolbar toolbarDummy;

  @NonNull
  public final WidgetAvatar toolbarDummyAvatar;

  @NonNull
  public final LinearLayout toolbarDummyHeader;

  @NonNull
  public final TextView toolbarDummyTitleFollowers;

  @NonNull
  public final TextView toolbarDummyTitleUsername;

  private DummyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull FrameLayout dummyParent,
      @NonNull Toolbar toolbarDummy, @NonNull WidgetAvatar toolbarDummyAvatar,
      @NonNull LinearLayout toolbarDummyHeader, @NonNull TextView toolbarDummyTitleFollowers,
      @NonNull TextView toolbarDummyTitleUsername) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.dummyParent = dummyParent;
    this.toolbarDummy = toolbarDummy;
    this.toolbarDummyAvatar = toolbarDummyAvatar;
    this.toolbarDummyHeader = toolbarDummyHeader;
    this.toolbarDummyTitleFollowers = toolbarDummyTitleFollowers;
    this.toolbarDummyTitleUsername = toolbarDummyTitleUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached, and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the activity_dummy root and not parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups. If one of them fails, this nested binding is discarded
      // and the exception names the later id.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // The id is dummyRaltalorParent although the field is dummyParent.
      id = R.id.dummyRaltalorParent;
      FrameLayout dummyParent = rootView.findViewById(id);
      if (dummyParent == null) {
        break missingId;
      }

      id = R.id.toolbarDummy;
      Toolbar toolbarDummy = rootView.findViewById(id);
      if (toolbarDummy == null) {
        break missingId;
      }

      // Example: if toolbarDummyAvatar is absent, the lookups for toolbarDummyHeader and both
      // title TextViews never run, and the message names the avatar id.
      id = R.id.toolbarDummyAvatar;
      WidgetAvatar toolbarDummyAvatar = rootView.findViewById(id);
      if (toolbarDummyAvatar == null) {
        break missingId;
      }

      id = R.id.toolbarDummyHeader;
      LinearLayout toolbarDummyHeader = rootView.findViewById(id);
      if (toolbarDummyHeader == null) {
        break missingId;
      }

      id = R.id.toolbarDummyTitleFollowers;
      TextView toolbarDummyTitleFollowers = rootView.findViewById(id);
      if (toolbarDummyTitleFollowers == null) {
        break missingId;
      }

      id = R.id.toolbarDummyTitleUsername;
      TextView toolbarDummyTitleUsername = rootView.findViewById(id);
      if (toolbarDummyTitleUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new DummyActivityBinding((LinearLayout) rootView, binding_baseToolbar, dummyParent,
          toolbarDummy, toolbarDummyAvatar, toolbarDummyHeader, toolbarDummyTitleFollowers,
          toolbarDummyTitleUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
