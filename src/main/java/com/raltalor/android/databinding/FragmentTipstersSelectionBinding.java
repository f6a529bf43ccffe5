/*
 * Binds the tipsters selection layout: a follow button, a follow-all check box, an ItemsLayout, a
 * title, and the LinearLayout root. inflate builds the tree from
 * R.layout.fragment_tipsters_selection, may add it to parent, and hands it to bind. bind looks up
 * each child in turn inside a labeled block and returns the binding only when all are found. A
 * null lookup breaks out of the block, and bind throws a NullPointerException naming that id.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

/**
 * Has only bind. The caller supplies an already inflated root, which must be a LinearLayout.
 */
public final class FragmentTipstersSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tipstersFollow;

  @NonNull
  public final CheckBox tipstersFollowAll;

  @NonNull
  public final ItemsLayout tipstersLayout;

  /**
   * Not found by id. bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tipstersTitle;

  /**
   * The four looked-up children have distinct types, so swapping any two of them fails to compile.
   * rootView and container share LinearLayout.
   */
  private FragmentTipstersSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button tipstersFollow,
      @NonNull CheckBox tipstersFollowAll, @NonNull ItemsLayout tipstersLayout,
      @NonNull LinearLayout container, @NonNull TextView tipstersTitle) {
    this.rootView = rootView;
    this.tipstersFollow = tipstersFollow;
    this.tipstersFollowAll = tipstersFollowAll;
    this.tipstersLayout = tipstersLayout;
    this.container = container;
    this.tipstersTitle = tipstersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentTipstersSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipstersSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tipsters_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipstersSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message. If tipstersFollow and tipstersTitle are both absent, id
      // still holds R.id.tipstersFollow at the break, and the title is never looked up.
      id = R.id.tipstersFollow;
      Button tipstersFollow = rootView.findViewById(id);
      if (tipstersFollow == null) {
        break missingId;
      }

      id = R.id.tipstersFollowAll;
      CheckBox tipstersFollowAll = rootView.findViewById(id);
      if (tipstersFollowAll == null) {
        break missingId;
      }

      id = R.id.tipstersLayout;
      // The id must resolve to an ItemsLayout, or the assignment throws ClassCastException.
      ItemsLayout tipstersLayout = rootView.findViewById(id);
      if (tipstersLayout == null) {
        break missingId;
      }

      // container is the root itself. This cast runs before tipstersTitle is checked, so a wrong
      // root type throws ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tipstersTitle;
      TextView tipstersTitle = rootView.findViewById(id);
      if (tipstersTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView goes in twice, as the root and as
      // container.
      return new FragmentTipstersSelectionBinding((LinearLayout) rootView, tipstersFollow, tipstersFollowAll,
          tipstersLayout, container, tipstersTitle);
    }
    // id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
