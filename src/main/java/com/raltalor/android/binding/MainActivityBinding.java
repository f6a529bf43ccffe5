/*
 * Binds the main activity layout, whose root is a DrawerLayout holding a navigation view plus
 * three included layouts. inflate builds the tree from R.layout.activity_main and hands it to
 * bind. bind finds the root of each included layout by ID and wraps it in that layout's own
 * binding class, so nested views are reached through appBarMain, legalLinks and navBottom. Any
 * required ID that is not found makes bind throw with that ID's resource name.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final HomeScreenBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LegalLinksBinding legalLinks;

  @NonNull
  public final AdviceBinding navBottom;

  @NonNull
  public final NavigationView navigationView;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull HomeScreenBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull LegalLinksBinding legalLinks, @NonNull AdviceBinding navBottom, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.legalLinks = legalLinks;
    this.navBottom = navBottom;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Form suited to an activity's content view: nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; its children are reached through the
      // nested binding rather than through fields on this class.
      HomeScreenBinding binding_appBarMain = HomeScreenBinding.bind(appBarMain);

      // The drawer is the root itself, so it needs no lookup or missing-ID check, and the
      // drawerLayout field refers to the same object that getRoot returns; a root of any other
      // type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.legalLinks;
      View legalLinks = rootView.findViewById(id);
      if (legalLinks == null) {
        break missingId;
      }
      LegalLinksBinding binding_legalLinks = LegalLinksBinding.bind(legalLinks);

      // Lookups proceed in a fixed order: if legalLinks is present but navBottom is not, id holds
      // R.id.navBottom when the block is left, and the message names that view.
      id = R.id.navBottom;
      View navBottom = rootView.findViewById(id);
      if (navBottom == null) {
        break missingId;
      }
      AdviceBinding binding_navBottom = AdviceBinding.bind(navBottom);

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          binding_legalLinks, binding_navBottom, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
