/*
 * Gives typed access to the views of the comparator_fab_view layout: a FrameLayout root, a
 * FloatingActionButton and a count TextView. inflate inflates the layout and passes its root to
 * bind. bind, which can also be called directly on an existing view, builds the binding only when
 * both children are found.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ComparatorFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton button;

  @NonNull
  public final TextView count;

  private ComparatorFabBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton button, @NonNull TextView count) {
    this.rootView = rootView;
    this.button = button;
    this.count = count;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, it is added by hand
    // below, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.comparator_fab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorFabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it
    // sought. For example, if fabcButton is found but fabcCount is not, the message names
    // fabcCount.
    missingId: {
      id = R.id.fabcButton;
      FloatingActionButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fabcCount;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      return new ComparatorFabBinding((FrameLayout) rootView, button, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
