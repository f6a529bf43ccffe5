/*
 * Binds a LinearLayout root that holds a RecyclerView of popular events. There is no inflate
 * method, so bind works on an existing view. It reuses the root as popularEventsLayout, looks up
 * only the recycler, and throws with the recycler's resource name if it is missing.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class PopularEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout popularEventsLayout;

  @NonNull
  public final RecyclerView popularEventsRecycler;

  private PopularEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popularEventsLayout, @NonNull RecyclerView popularEventsRecycler) {
    this.rootView = rootView;
    this.popularEventsLayout = popularEventsLayout;
    this.popularEventsRecycler = popularEventsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the recycler is checked; id is still unset here, which is fine
      // because the error path is reached only after id is assigned below.
      LinearLayout popularEventsLayout = (LinearLayout) rootView;
      id = R.id.popularEventsRecycler;
      RecyclerView popularEventsRecycler = rootView.findViewById(id);
      if (popularEventsRecycler == null) {
        break missingId;
      }

      return new PopularEventsBinding((LinearLayout) rootView, popularEventsLayout,
          popularEventsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
