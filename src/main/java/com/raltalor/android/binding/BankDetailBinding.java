/*
 * Holds typed references to the views of the bank detail screen, found once so callers need no
 * repeated lookups. inflate builds the view tree from R.layout.activity_bank_detail and hands its
 * root to bind. bind finds each required child by ID and wraps the included toolbar in its own
 * binding. If any child is absent, bind throws with that ID's resource name, and the root must be
 * a LinearLayout because bind casts it.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class BankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bankDetailContent;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final TabLayout trackersTabs;

  @NonNull
  public final ViewPager trackersViewPager;

  private BankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bankDetailContent, @NonNull BaseToolbarBinding baseToolbar,
      @NonNull TabLayout trackersTabs, @NonNull ViewPager trackersViewPager) {
    this.rootView = rootView;
    this.bankDetailContent = bankDetailContent;
    this.baseToolbar = baseToolbar;
    this.trackersTabs = trackersTabs;
    this.trackersViewPager = trackersViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and
    // attaching is done by hand below; a parent, if given, still lets the inflater build fitting
    // layout params.
    View root = inflater.inflate(R.layout.activity_bank_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.bankDetailContent;
      FrameLayout bankDetailContent = rootView.findViewById(id);
      if (bankDetailContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap: if bankDetailContent exists but
      // the toolbar does not, id still holds R.id.baseToolbar at the break, so the error names the
      // toolbar.
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.trackersTabs;
      TabLayout trackersTabs = rootView.findViewById(id);
      if (trackersTabs == null) {
        break missingId;
      }

      id = R.id.trackersViewPager;
      ViewPager trackersViewPager = rootView.findViewById(id);
      if (trackersViewPager == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new BankDetailBinding((LinearLayout) rootView, bankDetailContent,
          binding_baseToolbar, trackersTabs, trackersViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
