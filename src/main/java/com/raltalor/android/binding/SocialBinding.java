/*
 * Binds the activity_social layout: a LinearLayout root holding a nested toolbar, a TabLayout and
 * a ViewPager. Both inflate overloads end in bind. bind resolves the toolbar view first and wraps
 * it in its own BaseToolbarBinding, then looks up the tabs and the pager, throwing on the first
 * absent id.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class SocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TabLayout socialTabs;

  @NonNull
  public final ViewPager socialViewPager;

  private SocialBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding toolbar,
      @NonNull TabLayout socialTabs, @NonNull ViewPager socialViewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.socialTabs = socialTabs;
    this.socialViewPager = socialViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root gets no parent layout parameters and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached. A true attachToParent adds it by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Unlike the later lookups, the toolbar's nested binding is built as soon as its view is
    // found. BaseToolbarBinding.bind therefore runs even when socialTabs or socialViewPager turns
    // out to be missing afterwards.
    missingId: {
      id = R.id.baseToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.socialTabs;
      TabLayout socialTabs = rootView.findViewById(id);
      if (socialTabs == null) {
        break missingId;
      }

      id = R.id.socialViewPager;
      ViewPager socialViewPager = rootView.findViewById(id);
      if (socialViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SocialBinding((LinearLayout) rootView, binding_toolbar, socialTabs,
          socialViewPager);
    }
    // getResourceName yields the package:type/name form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
