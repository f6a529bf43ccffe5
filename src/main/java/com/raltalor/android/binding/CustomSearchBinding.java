/*
 * Holds direct references to the child views of the layout R.layout.activity_custom_search, so
 * callers avoid repeated findViewById calls. inflate builds the view tree and hands its root to
 * bind. bind looks up the seven children by id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names that id. The constructor is private and bind passes
 * it only non-null lookups, so every public field of an existing instance is non-null.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class CustomSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only after all lookups succeed, so a
   * root of another type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customSearchResultsContainer;

  @NonNull
  public final TabLayout customSearchTabs;

  @NonNull
  public final ViewPager customSearchViewPager;

  @NonNull
  public final ChipGroup filtersListRecycler;

  @NonNull
  public final TextView searchCustomIcon;

  @NonNull
  public final RecyclerView searchSlidesRecycler;

  @NonNull
  public final Toolbar toolbar;

  private CustomSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customSearchResultsContainer, @NonNull TabLayout customSearchTabs,
      @NonNull ViewPager customSearchViewPager, @NonNull ChipGroup filtersListRecycler,
      @NonNull TextView searchCustomIcon, @NonNull RecyclerView searchSlidesRecycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customSearchResultsContainer = customSearchResultsContainer;
    this.customSearchTabs = customSearchTabs;
    this.customSearchViewPager = customSearchViewPager;
    this.filtersListRecycler = filtersListRecycler;
    this.searchCustomIcon = searchCustomIcon;
    this.searchSlidesRecycler = searchSlidesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. attachToRoot is
    // false and attachment happens below, so inflate returns the layout's own root, which bind
    // needs as its starting view, and never the parent.
    View root = inflater.inflate(R.layout.activity_custom_search, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both this container and the toolbar were missing, the
      // error would name customSearchResultsContainer.
      id = R.id.customSearchResultsContainer;
      LinearLayout customSearchResultsContainer = rootView.findViewById(id);
      if (customSearchResultsContainer == null) {
        break missingId;
      }

      id = R.id.customSearchTabs;
      TabLayout customSearchTabs = rootView.findViewById(id);
      if (customSearchTabs == null) {
        break missingId;
      }

      id = R.id.customSearchViewPager;
      ViewPager customSearchViewPager = rootView.findViewById(id);
      if (customSearchViewPager == null) {
        break missingId;
      }

      id = R.id.filtersListRecycler;
      ChipGroup filtersListRecycler = rootView.findViewById(id);
      if (filtersListRecycler == null) {
        break missingId;
      }

      id = R.id.searchCustomIcon;
      TextView searchCustomIcon = rootView.findViewById(id);
      if (searchCustomIcon == null) {
        break missingId;
      }

      id = R.id.searchSlidesRecycler;
      RecyclerView searchSlidesRecycler = rootView.findViewById(id);
      if (searchSlidesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new CustomSearchBinding((LinearLayout) rootView, customSearchResultsContainer,
          customSearchTabs, customSearchViewPager, filtersListRecycler, searchCustomIcon,
          searchSlidesRecycler, toolbar);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
