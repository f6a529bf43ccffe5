/*
 * Binds a list layout whose root is a WidgetSwipeRefresh holding a RecyclerView, a loading
 * ProgressBar and two WidgetNoContent views, one for empty and one for error. inflate produces the
 * layout and calls bind; bind finds each child by id in order and throws a NullPointerException
 * naming the first absent id.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

public final class ItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final WidgetSwipeRefresh rootView;

  @NonNull
  public final WidgetNoContent contentEmpty;

  @NonNull
  public final WidgetNoContent contentError;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * The root itself under another name: bind fills it by casting rootView, so swipeRefresh and
   * getRootLayout return the same object.
   */
  @NonNull
  public final WidgetSwipeRefresh swipeRefresh;

  @NonNull
  public final ProgressBar progressBarLoading;

  private ItemsLayoutBinding(@NonNull WidgetSwipeRefresh rootView,
      @NonNull WidgetNoContent contentEmpty, @NonNull WidgetNoContent contentError,
      @NonNull RecyclerView itemsRecycler, @NonNull WidgetSwipeRefresh swipeRefresh,
      @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.contentEmpty = contentEmpty;
    this.contentError = contentError;
    this.itemsRecycler = itemsRecycler;
    this.swipeRefresh = swipeRefresh;
    this.progressBarLoading = progressBarLoading;
  }

  @NonNull
  public WidgetSwipeRefresh getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the field directly instead of going through getRootLayout; both give the same
    // object.
    return rootView;
  }

  @NonNull
  public static ItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the swipe-refresh root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentEmpty;
      WidgetNoContent contentEmpty = rootView.findViewById(id);
      if (contentEmpty == null) {
        break missingId;
      }

      id = R.id.contentError;
      WidgetNoContent contentError = rootView.findViewById(id);
      if (contentError == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = rootView.findViewById(id);
      if (itemsRecycler == null) {
        break missingId;
      }

      // This cast sits between lookups: once the first three ids are found, a root that is not a
      // WidgetSwipeRefresh throws ClassCastException, so progressBarLoading is never checked or
      // reported.
      WidgetSwipeRefresh swipeRefresh = (WidgetSwipeRefresh) rootView;

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      return new ItemsLayoutBinding((WidgetSwipeRefresh) rootView, contentEmpty, contentError,
          itemsRecycler, swipeRefresh, progressBarLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
