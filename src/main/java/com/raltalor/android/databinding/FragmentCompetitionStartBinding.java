/*
 * Turns the inflated view tree of R.layout.fragment_competition_start into one object with a typed
 * final field per view. Callers either use inflate, which builds the tree from that layout and
 * passes its root to bind, or call bind directly on a root inflated elsewhere. bind runs one
 * findViewById per required view and casts the root itself for scrollView. It calls the private
 * constructor only after every lookup has returned non-null, and otherwise throws. Once built, an
 * instance never changes: every field is final and holds a reference into the view tree it was
 * given.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed handles to the views of a layout whose root is a NestedScrollView.
 */
public final class FragmentCompetitionStartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set once in the constructor and never reassigned. The binding holds a strong reference, so
   * every view it names stays reachable for as long as the binding itself is.
   */
  @NonNull
  public final LinearLayout compStartAccessControlSection;

  @NonNull
  public final FrameLayout compStartAlreadyFollowContainer;

  @NonNull
  public final TextView compStartAlreadyFollowText;

  @NonNull
  public final LinearLayout compStartBlocks;

  @NonNull
  public final LinearLayout compStartBookUsernameContainer;

  @NonNull
  public final TextView compStartBookUsernameDesc;

  /**
   * Declared as the Material TextInputEditText, so the layout must put that class or a subclass at
   * this id.
   */
  @NonNull
  public final TextInputEditText compStartBookUsernameInput;

  @NonNull
  public final LinearLayout compStartBookUsernameMessageContainer;

  @NonNull
  public final ImageView compStartBookUsernameMessageIcon;

  @NonNull
  public final TextView compStartBookUsernameMessageText;

  @NonNull
  public final LinearLayout compStartCodeContainer;

  @NonNull
  public final TextInputEditText compStartCodeInput;

  @NonNull
  public final TextView compStartCodeInputError;

  @NonNull
  public final LinearLayout compStartContent;

  @NonNull
  public final ImageView compStartCopyCode;

  @NonNull
  public final TextView compStartCopyCodeText;

  @NonNull
  public final ImageView compStartCopyLink;

  @NonNull
  public final TextView compStartCopyLinkText;

  @NonNull
  public final FrameLayout compStartFollowContainer;

  @NonNull
  public final TextView compStartFollowText;

  /**
   * One of five Button fields, each set from a lookup that requires a Button or subclass at its
   * id.
   */
  @NonNull
  public final Button compStartGoToService;

  @NonNull
  public final Button compStartHasService;

  @NonNull
  public final TextView compStartNotActiveDescription;

  @NonNull
  public final LinearLayout compStartNotActiveSection;

  @NonNull
  public final TextView compStartNotActiveTitle;

  @NonNull
  public final LinearLayout compStartOwnerContainer;

  @NonNull
  public final Button compStartParticipate;

  @NonNull
  public final LinearLayout compStartParticipateSection;

  @NonNull
  public final Button compStartResetCode;

  @NonNull
  public final LinearLayout compStartServiceContainer;

  @NonNull
  public final Button compStartShareButton;

  /**
   * This is the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up only after the root cast, so it is checked only when the root is already known to be
   * a NestedScrollView.
   */
  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * non-null. The constructor does no checks of its own.
   */
  private FragmentCompetitionStartBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout compStartAccessControlSection,
      @NonNull FrameLayout compStartAlreadyFollowContainer,
      @NonNull TextView compStartAlreadyFollowText, @NonNull LinearLayout compStartBlocks,
      @NonNull LinearLayout compStartBookUsernameContainer,
      @NonNull TextView compStartBookUsernameDesc,
      @NonNull TextInputEditText compStartBookUsernameInput,
      @NonNull LinearLayout compStartBookUsernameMessageContainer,
      @NonNull ImageView compStartBookUsernameMessageIcon,
      @NonNull TextView compStartBookUsernameMessageText,
      @NonNull LinearLayout compStartCodeContainer, @NonNull TextInputEditText compStartCodeInput,
      @NonNull TextView compStartCodeInputError, @NonNull LinearLayout compStartContent,
      @NonNull ImageView compStartCopyCode, @NonNull TextView compStartCopyCodeText,
      @NonNull ImageView compStartCopyLink, @NonNull TextView compStartCopyLinkText,
      @NonNull FrameLayout compStartFollowContainer, @NonNull TextView compStartFollowText,
      @NonNull Button compStartGoToService, @NonNull Button compStartHasService,
      @NonNull TextView compStartNotActiveDescription,
      @NonNull LinearLayout compStartNotActiveSection, @NonNull TextView compStartNotActiveTitle,
      @NonNull LinearLayout compStartOwnerContainer, @NonNull Button compStartParticipate,
      @NonNull LinearLayout compStartParticipateSection, @NonNull Button compStartResetCode,
      @NonNull LinearLayout compStartServiceContainer, @NonNull Button compStartShareButton,
      @NonNull NestedScrollView scrollView, @NonNull WidgetNoContent containerError,
      @NonNull ProgressBar progressLoading) {
    // Parameters are positional and many share a type, such as the LinearLayout and TextView ones.
    // Swapping two arguments in bind would still compile but would bind the wrong views, so the
    // order here must match the call in bind.
    this.rootView = rootView;
    this.compStartAccessControlSection = compStartAccessControlSection;
    this.compStartAlreadyFollowContainer = compStartAlreadyFollowContainer;
    this.compStartAlreadyFollowText = compStartAlreadyFollowText;
    this.compStartBlocks = compStartBlocks;
    this.compStartBookUsernameContainer = compStartBookUsernameContainer;
    this.compStartBookUsernameDesc = compStartBookUsernameDesc;
    this.compStartBookUsernameInput = compStartBookUsernameInput;
    this.compStartBookUsernameMessageContainer = compStartBookUsernameMessageContainer;
    this.compStartBookUsernameMessageIcon = compStartBookUsernameMessageIcon;
    this.compStartBookUsernameMessageText = compStartBookUsernameMessageText;
    this.compStartCodeContainer = compStartCodeContainer;
    this.compStartCodeInput = compStartCodeInput;
    this.compStartCodeInputError = compStartCodeInputError;
    this.compStartContent = compStartContent;
    this.compStartCopyCode = compStartCopyCode;
    this.compStartCopyCodeText = compStartCopyCodeText;
    this.compStartCopyLink = compStartCopyLink;
    this.compStartCopyLinkText = compStartCopyLinkText;
    this.compStartFollowContainer = compStartFollowContainer;
    this.compStartFollowText = compStartFollowText;
    this.compStartGoToService = compStartGoToService;
    this.compStartHasService = compStartHasService;
    this.compStartNotActiveDescription = compStartNotActiveDescription;
    this.compStartNotActiveSection = compStartNotActiveSection;
    this.compStartNotActiveTitle = compStartNotActiveTitle;
    this.compStartOwnerContainer = compStartOwnerContainer;
    this.compStartParticipate = compStartParticipate;
    this.compStartParticipateSection = compStartParticipateSection;
    this.compStartResetCode = compStartResetCode;
    this.compStartServiceContainer = compStartServiceContainer;
    this.compStartShareButton = compStartShareButton;
    this.scrollView = scrollView;
    this.containerError = containerError;
    this.progressLoading = progressLoading;
  }

  /**
   * Narrows ViewBinding.getRoot from View to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element are not turned
   * into layout params for the inflated root.
   */
  @NonNull
  public static FragmentCompetitionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout root,
    // which bind needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_competition_start, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, and parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // Binding the just-inflated root means every id below is searched only within this layout's
    // tree.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in field order and stops at the first one that is
   * absent. rootView must be the layout root and must be a NestedScrollView, or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentCompetitionStartBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup tried, so after a break it is the id of the view that
    // was not found.
    int id;
    // Any break leaves this labelled block, skips the return and falls through to the exception
    // below. Only a run in which every lookup succeeds reaches the constructor.
    missingId: {
      // findViewById tests rootView itself first and then its children depth-first in child order.
      // When an id appears more than once, the first match in that walk is the one bound.
      id = R.id.compStartAccessControlSection;
      LinearLayout compStartAccessControlSection = rootView.findViewById(id);
      if (compStartAccessControlSection == null) {
        break missingId;
      }

      id = R.id.compStartAlreadyFollowContainer;
      FrameLayout compStartAlreadyFollowContainer = rootView.findViewById(id);
      if (compStartAlreadyFollowContainer == null) {
        break missingId;
      }

      id = R.id.compStartAlreadyFollowText;
      TextView compStartAlreadyFollowText = rootView.findViewById(id);
      if (compStartAlreadyFollowText == null) {
        break missingId;
      }

      // Worked case: if only compStartBlocks is absent, the first three lookups succeed and id is
      // left at R.id.compStartBlocks. The 29 lookups after it never run, and the root is never
      // cast.
      id = R.id.compStartBlocks;
      LinearLayout compStartBlocks = rootView.findViewById(id);
      if (compStartBlocks == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameContainer;
      LinearLayout compStartBookUsernameContainer = rootView.findViewById(id);
      if (compStartBookUsernameContainer == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameDesc;
      TextView compStartBookUsernameDesc = rootView.findViewById(id);
      if (compStartBookUsernameDesc == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view of another type under this id throws ClassCastException before the null check is
      // reached.
      id = R.id.compStartBookUsernameInput;
      TextInputEditText compStartBookUsernameInput = rootView.findViewById(id);
      if (compStartBookUsernameInput == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageContainer;
      LinearLayout compStartBookUsernameMessageContainer = rootView.findViewById(id);
      if (compStartBookUsernameMessageContainer == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageIcon;
      ImageView compStartBookUsernameMessageIcon = rootView.findViewById(id);
      if (compStartBookUsernameMessageIcon == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageText;
      TextView compStartBookUsernameMessageText = rootView.findViewById(id);
      if (compStartBookUsernameMessageText == null) {
        break missingId;
      }

      id = R.id.compStartCodeContainer;
      LinearLayout compStartCodeContainer = rootView.findViewById(id);
      if (compStartCodeContainer == null) {
        break missingId;
      }

      // The same Material type rule as compStartBookUsernameInput applies here. A null result
      // stops the walk before the copy, follow and service views are checked.
      id = R.id.compStartCodeInput;
      TextInputEditText compStartCodeInput = rootView.findViewById(id);
      if (compStartCodeInput == null) {
        break missingId;
      }

      id = R.id.compStartCodeInputError;
      TextView compStartCodeInputError = rootView.findViewById(id);
      if (compStartCodeInputError == null) {
        break missingId;
      }

      id = R.id.compStartContent;
      LinearLayout compStartContent = rootView.findViewById(id);
      if (compStartContent == null) {
        break missingId;
      }

      id = R.id.compStartCopyCode;
      ImageView compStartCopyCode = rootView.findViewById(id);
      if (compStartCopyCode == null) {
        break missingId;
      }

      id = R.id.compStartCopyCodeText;
      TextView compStartCopyCodeText = rootView.findViewById(id);
      if (compStartCopyCodeText == null) {
        break missingId;
      }

      id = R.id.compStartCopyLink;
      ImageView compStartCopyLink = rootView.findViewById(id);
      if (compStartCopyLink == null) {
        break missingId;
      }

      id = R.id.compStartCopyLinkText;
      TextView compStartCopyLinkText = rootView.findViewById(id);
      if (compStartCopyLinkText == null) {
        break missingId;
      }

      id = R.id.compStartFollowContainer;
      FrameLayout compStartFollowContainer = rootView.findViewById(id);
      if (compStartFollowContainer == null) {
        break missingId;
      }

      id = R.id.compStartFollowText;
      TextView compStartFollowText = rootView.findViewById(id);
      if (compStartFollowText == null) {
        break missingId;
      }

      // Button lookups like this one cast the same way, so a non-Button view at this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.compStartGoToService;
      Button compStartGoToService = rootView.findViewById(id);
      if (compStartGoToService == null) {
        break missingId;
      }

      id = R.id.compStartHasService;
      Button compStartHasService = rootView.findViewById(id);
      if (compStartHasService == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveDescription;
      TextView compStartNotActiveDescription = rootView.findViewById(id);
      if (compStartNotActiveDescription == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveSection;
      LinearLayout compStartNotActiveSection = rootView.findViewById(id);
      if (compStartNotActiveSection == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveTitle;
      TextView compStartNotActiveTitle = rootView.findViewById(id);
      if (compStartNotActiveTitle == null) {
        break missingId;
      }

      // No lookup checks visibility or state, so a view that exists but is hidden or gone is still
      // bound as non-null.
      id = R.id.compStartOwnerContainer;
      LinearLayout compStartOwnerContainer = rootView.findViewById(id);
      if (compStartOwnerContainer == null) {
        break missingId;
      }

      id = R.id.compStartParticipate;
      Button compStartParticipate = rootView.findViewById(id);
      if (compStartParticipate == null) {
        break missingId;
      }

      id = R.id.compStartParticipateSection;
      LinearLayout compStartParticipateSection = rootView.findViewById(id);
      if (compStartParticipateSection == null) {
        break missingId;
      }

      id = R.id.compStartResetCode;
      Button compStartResetCode = rootView.findViewById(id);
      if (compStartResetCode == null) {
        break missingId;
      }

      id = R.id.compStartServiceContainer;
      LinearLayout compStartServiceContainer = rootView.findViewById(id);
      if (compStartServiceContainer == null) {
        break missingId;
      }

      // This is the last lookup before the root cast. Reaching the next statement means all 31
      // compStart views were found.
      id = R.id.compStartShareButton;
      Button compStartShareButton = rootView.findViewById(id);
      if (compStartShareButton == null) {
        break missingId;
      }

      // The cast happens here, before the last two lookups. A root of the wrong type therefore
      // throws ClassCastException even when containerError or progressLoading are also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The cast above leaves id at R.id.compStartShareButton. It is reassigned here before the
      // next lookup, so a break still names the right view.
      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      // If progressLoading alone is missing, every earlier lookup and the root cast have already
      // run, and the exception names progressLoading.
      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. It is the same object passed as
      // scrollView, so getRoot and scrollView always agree.
      return new FragmentCompetitionStartBinding((NestedScrollView) rootView, compStartAccessControlSection,
          compStartAlreadyFollowContainer, compStartAlreadyFollowText, compStartBlocks,
          compStartBookUsernameContainer, compStartBookUsernameDesc, compStartBookUsernameInput,
          compStartBookUsernameMessageContainer, compStartBookUsernameMessageIcon,
          compStartBookUsernameMessageText, compStartCodeContainer, compStartCodeInput,
          compStartCodeInputError, compStartContent, compStartCopyCode, compStartCopyCodeText,
          compStartCopyLink, compStartCopyLinkText, compStartFollowContainer, compStartFollowText,
          compStartGoToService, compStartHasService, compStartNotActiveDescription,
          compStartNotActiveSection, compStartNotActiveTitle, compStartOwnerContainer,
          compStartParticipate, compStartParticipateSection, compStartResetCode,
          compStartServiceContainer, compStartShareButton, scrollView, containerError,
          progressLoading);
    }
    // Turns the numeric id into its package-qualified resource name, such as
    // "com.raltalor.android:id/progressLoading", so the message names the layout entry rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a partial binding, so every public field can keep its
    // @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
