/*
 * Binds R.layout.widget_info_warning_error into a parent that the caller supplies. inflate
 * inflates the layout straight into that parent and then binds the parent itself, so the root this
 * holder keeps and getRoot returns is the parent, not a view the layout created. bind looks up
 * four children by id in order and fails on the first one that is absent.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

import java.util.Objects;

public final class WidgetInfoWarningErrorBinding implements ViewBinding {
  public final LinearLayout wiweContainer;

  public final ImageView wiweIcon;

  public final TextView wiweText;

  public final View wiweVerticalLine;

  /**
   * Typed as plain View because bind stores whatever view it is given, without a cast.
   */
  private final View rootView;

  private WidgetInfoWarningErrorBinding(
      @NonNull final View rootView,
      @NonNull final LinearLayout wiweContainer,
      @NonNull final ImageView wiweIcon,
      @NonNull final TextView wiweText,
      @NonNull final View wiweVerticalLine
  ) {
    this.rootView = rootView;
    this.wiweContainer = wiweContainer;
    this.wiweIcon = wiweIcon;
    this.wiweText = wiweText;
    this.wiweVerticalLine = wiweVerticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetInfoWarningErrorBinding} corresponding {@code
   * R.layout.widget_info_warning_error} as a child of {@code parent}.
   */
  @NonNull
  public static WidgetInfoWarningErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so no attachToParent
    // flag exists here.
    inflater.inflate(R.layout.widget_info_warning_error, parent);
    // Binding parent instead of the inflated result means the lookups search all of parent's
    // descendants, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetInfoWarningErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wiweContainer;
      LinearLayout wiweContainer = rootView.findViewById(id);
      if (wiweContainer == null) {
        break missingId;
      }

      id = R.id.wiweIcon;
      ImageView wiweIcon = rootView.findViewById(id);
      if (wiweIcon == null) {
        break missingId;
      }

      id = R.id.wiweText;
      TextView wiweText = rootView.findViewById(id);
      if (wiweText == null) {
        break missingId;
      }

      id = R.id.wiweVerticalLine;
      View wiweVerticalLine = rootView.findViewById(id);
      if (wiweVerticalLine == null) {
        break missingId;
      }

      return new WidgetInfoWarningErrorBinding(rootView, wiweContainer, wiweIcon, wiweText,
          wiweVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
