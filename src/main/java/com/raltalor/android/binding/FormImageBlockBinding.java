/*
 * Wraps the landings_widget_form_image_block layout, whose root is a LinearLayout, with typed
 * fields for a WidgetImagePathView, an icon ImageView, a SimpleDraweeView and a title TextView.
 * inflate inflates the layout, attaches it to the parent only on request, and hands the root to
 * bind. bind finds the four children by id and throws on the first one that is absent.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.landings.view.WidgetImagePathView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FormImageBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetImagePathView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final SimpleDraweeView imageRemote;

  @NonNull
  public final TextView imageTitle;

  private FormImageBlockBinding(@NonNull LinearLayout rootView, @NonNull WidgetImagePathView image,
      @NonNull ImageView imageIcon, @NonNull SimpleDraweeView imageRemote,
      @NonNull TextView imageTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageIcon = imageIcon;
    this.imageRemote = imageRemote;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormImageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for the root's layout parameters without
    // attaching. If attachToParent is true, the later addView needs a non-null parent or it throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.landings_widget_form_image_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormImageBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // The labelled block makes the first missing child decide the error. For example, if
    // formElementImage is found but formElementImageIcon is not, id stays
    // R.id.formElementImageIcon, the remote-image and title lookups are skipped, and the message
    // names the icon.
    missingId: {
      id = R.id.formElementImage;
      WidgetImagePathView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.formElementImageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.formElementImageRemote;
      SimpleDraweeView imageRemote = rootView.findViewById(id);
      if (imageRemote == null) {
        break missingId;
      }

      id = R.id.formElementImageTitle;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new FormImageBlockBinding((LinearLayout) rootView, image, imageIcon, imageRemote,
          imageTitle);
    }
    // The id is turned into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
