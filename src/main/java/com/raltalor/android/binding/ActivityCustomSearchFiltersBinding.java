/*
 * Holds typed references to the views of the activity_custom_search_filters layout, so callers
 * reach them as fields instead of calling findViewById themselves. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks each id up under the root in a
 * fixed order and hands all results to the private constructor. The binding keeps no state beyond
 * these final references and sets no listeners, text or checked state on the views. If an id is
 * absent, bind stops at the first missing one and throws with that id's resource name.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; each instance refers to the views of one inflated tree.
 */
public final class ActivityCustomSearchFiltersBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; it stays private and is exposed
   * through getRoot and getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The apply, cancel and clear containers are plain FrameLayouts; no listener is attached here,
   * so the caller wires any behaviour.
   */
  @NonNull
  public final FrameLayout searchFiltersApplyContainer;

  @NonNull
  public final FrameLayout searchFiltersCancelContainer;

  @NonNull
  public final FrameLayout searchFiltersClearContainer;

  /**
   * Each filter category (countries, e-sports, poker, sports) pairs a LinearLayout button with a
   * ChipGroup, and countries also has its own TextView.
   */
  @NonNull
  public final LinearLayout searchFiltersCountriesButton;

  @NonNull
  public final ChipGroup searchFiltersCountriesChipGroup;

  @NonNull
  public final TextView searchFiltersCountriesText;

  @NonNull
  public final LinearLayout searchFiltersESportsButton;

  @NonNull
  public final ChipGroup searchFiltersESportsChipGroup;

  /**
   * The followed section has three RadioButtons, each with its own LinearLayout container and
   * TextView; nothing in this class keeps the three mutually exclusive.
   */
  @NonNull
  public final RadioButton searchFiltersFollowedAll;

  @NonNull
  public final LinearLayout searchFiltersFollowedAllContainer;

  @NonNull
  public final TextView searchFiltersFollowedAllText;

  @NonNull
  public final RadioButton searchFiltersFollowedFollowed;

  @NonNull
  public final LinearLayout searchFiltersFollowedFollowedContainer;

  @NonNull
  public final TextView searchFiltersFollowedFollowedText;

  @NonNull
  public final RadioButton searchFiltersFollowedNotFollowed;

  @NonNull
  public final LinearLayout searchFiltersFollowedNotFollowedContainer;

  @NonNull
  public final TextView searchFiltersFollowedNotFollowedText;

  @NonNull
  public final LinearLayout searchFiltersPokerButton;

  @NonNull
  public final ChipGroup searchFiltersPokerChipGroup;

  @NonNull
  public final LinearLayout searchFiltersSportsButton;

  @NonNull
  public final ChipGroup searchFiltersSportsChipGroup;

  /**
   * Declared as the framework Switch, so the view with this id in the layout must be a Switch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch searchFiltersVerified;

  @NonNull
  public final LinearLayout searchFiltersVerifiedContainer;

  @NonNull
  public final TextView searchFiltersVerifiedText;

  private ActivityCustomSearchFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchFiltersApplyContainer,
      @NonNull FrameLayout searchFiltersCancelContainer,
      @NonNull FrameLayout searchFiltersClearContainer,
      @NonNull LinearLayout searchFiltersCountriesButton,
      @NonNull ChipGroup searchFiltersCountriesChipGroup,
      @NonNull TextView searchFiltersCountriesText,
      @NonNull LinearLayout searchFiltersESportsButton,
      @NonNull ChipGroup searchFiltersESportsChipGroup,
      @NonNull RadioButton searchFiltersFollowedAll,
      @NonNull LinearLayout searchFiltersFollowedAllContainer,
      @NonNull TextView searchFiltersFollowedAllText,
      @NonNull RadioButton searchFiltersFollowedFollowed,
      @NonNull LinearLayout searchFiltersFollowedFollowedContainer,
      @NonNull TextView searchFiltersFollowedFollowedText,
      @NonNull RadioButton searchFiltersFollowedNotFollowed,
      @NonNull LinearLayout searchFiltersFollowedNotFollowedContainer,
      @NonNull TextView searchFiltersFollowedNotFollowedText,
      @NonNull LinearLayout searchFiltersPokerButton,
      @NonNull ChipGroup searchFiltersPokerChipGroup,
      @NonNull LinearLayout searchFiltersSportsButton,
      @NonNull ChipGroup searchFiltersSportsChipGroup, @NonNull Switch searchFiltersVerified,
      @NonNull LinearLayout searchFiltersVerifiedContainer,
      @NonNull TextView searchFiltersVerifiedText) {
    this.rootView = rootView;
    this.searchFiltersApplyContainer = searchFiltersApplyContainer;
    this.searchFiltersCancelContainer = searchFiltersCancelContainer;
    this.searchFiltersClearContainer = searchFiltersClearContainer;
    this.searchFiltersCountriesButton = searchFiltersCountriesButton;
    this.searchFiltersCountriesChipGroup = searchFiltersCountriesChipGroup;
    this.searchFiltersCountriesText = searchFiltersCountriesText;
    this.searchFiltersESportsButton = searchFiltersESportsButton;
    this.searchFiltersESportsChipGroup = searchFiltersESportsChipGroup;
    this.searchFiltersFollowedAll = searchFiltersFollowedAll;
    this.searchFiltersFollowedAllContainer = searchFiltersFollowedAllContainer;
    this.searchFiltersFollowedAllText = searchFiltersFollowedAllText;
    this.searchFiltersFollowedFollowed = searchFiltersFollowedFollowed;
    this.searchFiltersFollowedFollowedContainer = searchFiltersFollowedFollowedContainer;
    this.searchFiltersFollowedFollowedText = searchFiltersFollowedFollowedText;
    this.searchFiltersFollowedNotFollowed = searchFiltersFollowedNotFollowed;
    this.searchFiltersFollowedNotFollowedContainer = searchFiltersFollowedNotFollowedContainer;
    this.searchFiltersFollowedNotFollowedText = searchFiltersFollowedNotFollowedText;
    this.searchFiltersPokerButton = searchFiltersPokerButton;
    this.searchFiltersPokerChipGroup = searchFiltersPokerChipGroup;
    this.searchFiltersSportsButton = searchFiltersSportsButton;
    this.searchFiltersSportsChipGroup = searchFiltersSportsChipGroup;
    this.searchFiltersVerified = searchFiltersVerified;
    this.searchFiltersVerifiedContainer = searchFiltersVerifiedContainer;
    this.searchFiltersVerifiedText = searchFiltersVerifiedText;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout as getRootLayout, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height are not applied until someone adds it with params.
   */
  @NonNull
  public static ActivityCustomSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; passing
    // parent still lets the inflater build LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_custom_search_filters, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before the constructor runs. Example: if only
   * searchFiltersFollowedAll is absent, the first eight lookups pass, id is left at
   * R.id.searchFiltersFollowedAll, and the later ids are never searched. A view found with the
   * wrong class fails with ClassCastException at its assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static ActivityCustomSearchFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw below, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.searchFiltersApplyContainer;
      FrameLayout searchFiltersApplyContainer = rootView.findViewById(id);
      if (searchFiltersApplyContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersCancelContainer;
      FrameLayout searchFiltersCancelContainer = rootView.findViewById(id);
      if (searchFiltersCancelContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersClearContainer;
      FrameLayout searchFiltersClearContainer = rootView.findViewById(id);
      if (searchFiltersClearContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersCountriesButton;
      LinearLayout searchFiltersCountriesButton = rootView.findViewById(id);
      if (searchFiltersCountriesButton == null) {
        break missingId;
      }

      id = R.id.searchFiltersCountriesChipGroup;
      ChipGroup searchFiltersCountriesChipGroup = rootView.findViewById(id);
      if (searchFiltersCountriesChipGroup == null) {
        break missingId;
      }

      id = R.id.searchFiltersCountriesText;
      TextView searchFiltersCountriesText = rootView.findViewById(id);
      if (searchFiltersCountriesText == null) {
        break missingId;
      }

      id = R.id.searchFiltersESportsButton;
      LinearLayout searchFiltersESportsButton = rootView.findViewById(id);
      if (searchFiltersESportsButton == null) {
        break missingId;
      }

      id = R.id.searchFiltersESportsChipGroup;
      ChipGroup searchFiltersESportsChipGroup = rootView.findViewById(id);
      if (searchFiltersESportsChipGroup == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedAll;
      RadioButton searchFiltersFollowedAll = rootView.findViewById(id);
      if (searchFiltersFollowedAll == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedAllContainer;
      LinearLayout searchFiltersFollowedAllContainer = rootView.findViewById(id);
      if (searchFiltersFollowedAllContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedAllText;
      TextView searchFiltersFollowedAllText = rootView.findViewById(id);
      if (searchFiltersFollowedAllText == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedFollowed;
      RadioButton searchFiltersFollowedFollowed = rootView.findViewById(id);
      if (searchFiltersFollowedFollowed == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedFollowedContainer;
      LinearLayout searchFiltersFollowedFollowedContainer = rootView.findViewById(id);
      if (searchFiltersFollowedFollowedContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedFollowedText;
      TextView searchFiltersFollowedFollowedText = rootView.findViewById(id);
      if (searchFiltersFollowedFollowedText == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedNotFollowed;
      RadioButton searchFiltersFollowedNotFollowed = rootView.findViewById(id);
      if (searchFiltersFollowedNotFollowed == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedNotFollowedContainer;
      LinearLayout searchFiltersFollowedNotFollowedContainer = rootView.findViewById(id);
      if (searchFiltersFollowedNotFollowedContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersFollowedNotFollowedText;
      TextView searchFiltersFollowedNotFollowedText = rootView.findViewById(id);
      if (searchFiltersFollowedNotFollowedText == null) {
        break missingId;
      }

      id = R.id.searchFiltersPokerButton;
      LinearLayout searchFiltersPokerButton = rootView.findViewById(id);
      if (searchFiltersPokerButton == null) {
        break missingId;
      }

      id = R.id.searchFiltersPokerChipGroup;
      ChipGroup searchFiltersPokerChipGroup = rootView.findViewById(id);
      if (searchFiltersPokerChipGroup == null) {
        break missingId;
      }

      id = R.id.searchFiltersSportsButton;
      LinearLayout searchFiltersSportsButton = rootView.findViewById(id);
      if (searchFiltersSportsButton == null) {
        break missingId;
      }

      id = R.id.searchFiltersSportsChipGroup;
      ChipGroup searchFiltersSportsChipGroup = rootView.findViewById(id);
      if (searchFiltersSportsChipGroup == null) {
        break missingId;
      }

      id = R.id.searchFiltersVerified;
      Switch searchFiltersVerified = rootView.findViewById(id);
      if (searchFiltersVerified == null) {
        break missingId;
      }

      id = R.id.searchFiltersVerifiedContainer;
      LinearLayout searchFiltersVerifiedContainer = rootView.findViewById(id);
      if (searchFiltersVerifiedContainer == null) {
        break missingId;
      }

      id = R.id.searchFiltersVerifiedText;
      TextView searchFiltersVerifiedText = rootView.findViewById(id);
      if (searchFiltersVerifiedText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type throws ClassCastException here
      // even after all lookups succeed.
      return new ActivityCustomSearchFiltersBinding((LinearLayout) rootView,
          searchFiltersApplyContainer, searchFiltersCancelContainer, searchFiltersClearContainer,
          searchFiltersCountriesButton, searchFiltersCountriesChipGroup, searchFiltersCountriesText,
          searchFiltersESportsButton, searchFiltersESportsChipGroup, searchFiltersFollowedAll,
          searchFiltersFollowedAllContainer, searchFiltersFollowedAllText,
          searchFiltersFollowedFollowed, searchFiltersFollowedFollowedContainer,
          searchFiltersFollowedFollowedText, searchFiltersFollowedNotFollowed,
          searchFiltersFollowedNotFollowedContainer, searchFiltersFollowedNotFollowedText,
          searchFiltersPokerButton, searchFiltersPokerChipGroup, searchFiltersSportsButton,
          searchFiltersSportsChipGroup, searchFiltersVerified, searchFiltersVerifiedContainer,
          searchFiltersVerifiedText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure always throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
