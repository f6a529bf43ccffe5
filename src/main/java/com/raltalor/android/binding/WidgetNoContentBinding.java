/*
 * Gives typed access to the empty-state widget layout: an action button, description and title
 * text views, and a SimpleDraweeView image, all under a NestedScrollView root. inflate creates the
 * layout and passes its root to bind. bind looks up the four children by id and builds the object
 * only when every one is found, so callers can fill in the empty state without null checks.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class WidgetNoContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button noContentAction;

  @NonNull
  public final TextView noContentDescription;

  @NonNull
  public final SimpleDraweeView noContentImage;

  @NonNull
  public final TextView noContentTitle;

  private WidgetNoContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button noContentAction, @NonNull TextView noContentDescription,
      @NonNull SimpleDraweeView noContentImage, @NonNull TextView noContentTitle) {
    this.rootView = rootView;
    this.noContentAction = noContentAction;
    this.noContentDescription = noContentDescription;
    this.noContentImage = noContentImage;
    this.noContentTitle = noContentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while attaching
    // stays here; attachToParent set to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.widget_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run action, description, image, title; the first null breaks out to the throw, so
    // only that id is reported.
    missingId: {
      id = R.id.noContentAction;
      Button noContentAction = rootView.findViewById(id);
      if (noContentAction == null) {
        break missingId;
      }

      id = R.id.noContentDescription;
      TextView noContentDescription = rootView.findViewById(id);
      if (noContentDescription == null) {
        break missingId;
      }

      id = R.id.noContentImage;
      SimpleDraweeView noContentImage = rootView.findViewById(id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.noContentTitle;
      TextView noContentTitle = rootView.findViewById(id);
      if (noContentTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new WidgetNoContentBinding((NestedScrollView) rootView, noContentAction,
          noContentDescription, noContentImage, noContentTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
