/*
 * Binds the fragment_sports_selection layout: a follow Button and an ItemsLayout found by id
 * inside a LinearLayout root. bind checks both children in that order and throws, naming the first
 * one that is absent; the root is also exposed as container. inflate produces the tree and
 * delegates to bind, so both entry points apply the same checks.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class FragmentSportsSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button sportsFollow;

    @NonNull
    public final ItemsLayout sportsLayout;

    /**
     * Refers to the same LinearLayout as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout container;

    private FragmentSportsSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button sportsFollow,
                                @NonNull ItemsLayout sportsLayout, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.sportsFollow = sportsFollow;
        this.sportsLayout = sportsLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSportsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params for that
    // parent. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sports_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static FragmentSportsSelectionBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with that view's id in `id`.
        int id;
        missingId: {
            id = R.id.sportsFollow;
            Button sportsFollow = rootView.findViewById(id);
            if (sportsFollow == null) {
                break missingId;
            }

            id = R.id.sportsLayout;
            ItemsLayout sportsLayout = rootView.findViewById(id);
            if (sportsLayout == null) {
                break missingId;
            }

            // No lookup here. The cast throws ClassCastException if the root is not a
            // LinearLayout, after both children were already found.
            LinearLayout container = (LinearLayout) rootView;

            return new FragmentSportsSelectionBinding((LinearLayout) rootView, sportsFollow, sportsLayout,
                    container);
        }
        // getResourceName turns the int id into a package:id/name string. For example, the message
        // ends in id/sportsLayout when only sportsLayout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
