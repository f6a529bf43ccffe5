/*
 * Binds the post-registration screen: a FrameLayout container and a skip button under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes the root to bind.
 * bind looks up the two children by id, throws a NullPointerException naming the first one
 * missing, and otherwise returns a binding with both set.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class PostRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout postRegisterContainer;

  @NonNull
  public final Button skipSelection;

  private PostRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout postRegisterContainer, @NonNull Button skipSelection) {
    this.rootView = rootView;
    this.postRegisterContainer = postRegisterContainer;
    this.skipSelection = skipSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the screen's own root. If attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_post_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The container is searched before the button. If both are missing, only postRegisterContainer
    // is named in the error.
    missingId: {
      id = R.id.postRegisterContainer;
      FrameLayout postRegisterContainer = rootView.findViewById(id);
      if (postRegisterContainer == null) {
        break missingId;
      }

      id = R.id.skipSelection;
      Button skipSelection = rootView.findViewById(id);
      if (skipSelection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException rather
      // than the missing-view error.
      return new PostRegisterBinding((LinearLayout) rootView, postRegisterContainer,
          skipSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
