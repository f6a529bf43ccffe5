package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

/**
 * Binds R.layout.fragment_competition_start.
 */
public final class FragmentCompetitionStartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accessControlSection;

  @NonNull
  public final FrameLayout alreadyFollowContainer;

  @NonNull
  public final TextView alreadyFollowText;

  @NonNull
  public final LinearLayout blocks;

  @NonNull
  public final LinearLayout bookUsernameContainer;

  @NonNull
  public final TextView bookUsernameDesc;

  @NonNull
  public final TextInputEditText bookUsernameInput;

  @NonNull
  public final LinearLayout bookUsernameMessageContainer;

  @NonNull
  public final ImageView bookUsernameMessageIcon;

  @NonNull
  public final TextView bookUsernameMessageText;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextView codeInputError;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final TextView copyCodeText;

  @NonNull
  public final ImageView copyLink;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final WidgetNoContent errorContainer;

  @NonNull
  public final FrameLayout followContainer;

  @NonNull
  public final TextView followText;

  @NonNull
  public final Button goToService;

  @NonNull
  public final Button hasService;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView notActiveDescription;

  @NonNull
  public final LinearLayout notActiveSection;

  @NonNull
  public final TextView notActiveTitle;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final Button participate;

  @NonNull
  public final LinearLayout participateSection;

  @NonNull
  public final Button resetCode;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final Button shareButton;

  private FragmentCompetitionStartBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accessControlSection,
      @NonNull FrameLayout alreadyFollowContainer,
      @NonNull TextView alreadyFollowText,
      @NonNull LinearLayout blocks,
      @NonNull LinearLayout bookUsernameContainer,
      @NonNull TextView bookUsernameDesc,
      @NonNull TextInputEditText bookUsernameInput,
      @NonNull LinearLayout bookUsernameMessageContainer,
      @NonNull ImageView bookUsernameMessageIcon,
      @NonNull TextView bookUsernameMessageText,
      @NonNull LinearLayout codeContainer,
      @NonNull TextInputEditText codeInput,
      @NonNull TextView codeInputError,
      @NonNull LinearLayout content,
      @NonNull ImageView copyCode,
      @NonNull TextView copyCodeText,
      @NonNull ImageView copyLink,
      @NonNull TextView copyLinkText,
      @NonNull WidgetNoContent errorContainer,
      @NonNull FrameLayout followContainer,
      @NonNull TextView followText,
      @NonNull Button goToService,
      @NonNull Button hasService,
      @NonNull ProgressBar loadingProgress,
      @NonNull TextView notActiveDescription,
      @NonNull LinearLayout notActiveSection,
      @NonNull TextView notActiveTitle,
      @NonNull LinearLayout ownerContainer,
      @NonNull Button participate,
      @NonNull LinearLayout participateSection,
      @NonNull Button resetCode,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout serviceContainer,
      @NonNull Button shareButton) {
    this.rootView = rootView;
    this.accessControlSection = accessControlSection;
    this.alreadyFollowContainer = alreadyFollowContainer;
    this.alreadyFollowText = alreadyFollowText;
    this.blocks = blocks;
    this.bookUsernameContainer = bookUsernameContainer;
    this.bookUsernameDesc = bookUsernameDesc;
    this.bookUsernameInput = bookUsernameInput;
    this.bookUsernameMessageContainer = bookUsernameMessageContainer;
    this.bookUsernameMessageIcon = bookUsernameMessageIcon;
    this.bookUsernameMessageText = bookUsernameMessageText;
    this.codeContainer = codeContainer;
    this.codeInput = codeInput;
    this.codeInputError = codeInputError;
    this.content = content;
    this.copyCode = copyCode;
    this.copyCodeText = copyCodeText;
    this.copyLink = copyLink;
    this.copyLinkText = copyLinkText;
    this.errorContainer = errorContainer;
    this.followContainer = followContainer;
    this.followText = followText;
    this.goToService = goToService;
    this.hasService = hasService;
    this.loadingProgress = loadingProgress;
    this.notActiveDescription = notActiveDescription;
    this.notActiveSection = notActiveSection;
    this.notActiveTitle = notActiveTitle;
    this.ownerContainer = ownerContainer;
    this.participate = participate;
    this.participateSection = participateSection;
    this.resetCode = resetCode;
    this.scrollView = scrollView;
    this.serviceContainer = serviceContainer;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionStartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.compStartAccessControlSection;
      LinearLayout accessControlSection = rootView.findViewById(id);
      if (accessControlSection == null) {
        break missingId;
      }

      id = R.id.compStartAlreadyFollowContainer;
      FrameLayout alreadyFollowContainer = rootView.findViewById(id);
      if (alreadyFollowContainer == null) {
        break missingId;
      }

      id = R.id.compStartAlreadyFollowText;
      TextView alreadyFollowText = rootView.findViewById(id);
      if (alreadyFollowText == null) {
        break missingId;
      }

      id = R.id.compStartBlocks;
      LinearLayout blocks = rootView.findViewById(id);
      if (blocks == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameContainer;
      LinearLayout bookUsernameContainer = rootView.findViewById(id);
      if (bookUsernameContainer == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameDesc;
      TextView bookUsernameDesc = rootView.findViewById(id);
      if (bookUsernameDesc == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameInput;
      TextInputEditText bookUsernameInput = rootView.findViewById(id);
      if (bookUsernameInput == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageContainer;
      LinearLayout bookUsernameMessageContainer = rootView.findViewById(id);
      if (bookUsernameMessageContainer == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageIcon;
      ImageView bookUsernameMessageIcon = rootView.findViewById(id);
      if (bookUsernameMessageIcon == null) {
        break missingId;
      }

      id = R.id.compStartBookUsernameMessageText;
      TextView bookUsernameMessageText = rootView.findViewById(id);
      if (bookUsernameMessageText == null) {
        break missingId;
      }

      id = R.id.compStartCodeContainer;
      LinearLayout codeContainer = rootView.findViewById(id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.compStartCodeInput;
      TextInputEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.compStartCodeInputError;
      TextView codeInputError = rootView.findViewById(id);
      if (codeInputError == null) {
        break missingId;
      }

      id = R.id.compStartContent;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.compStartCopyCode;
      ImageView copyCode = rootView.findViewById(id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.compStartCopyCodeText;
      TextView copyCodeText = rootView.findViewById(id);
      if (copyCodeText == null) {
        break missingId;
      }

      id = R.id.compStartCopyLink;
      ImageView copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.compStartCopyLinkText;
      TextView copyLinkText = rootView.findViewById(id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.compStartFollowContainer;
      FrameLayout followContainer = rootView.findViewById(id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.compStartFollowText;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.compStartGoToService;
      Button goToService = rootView.findViewById(id);
      if (goToService == null) {
        break missingId;
      }

      id = R.id.compStartHasService;
      Button hasService = rootView.findViewById(id);
      if (hasService == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveDescription;
      TextView notActiveDescription = rootView.findViewById(id);
      if (notActiveDescription == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveSection;
      LinearLayout notActiveSection = rootView.findViewById(id);
      if (notActiveSection == null) {
        break missingId;
      }

      id = R.id.compStartNotActiveTitle;
      TextView notActiveTitle = rootView.findViewById(id);
      if (notActiveTitle == null) {
        break missingId;
      }

      id = R.id.compStartOwnerContainer;
      LinearLayout ownerContainer = rootView.findViewById(id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.compStartParticipate;
      Button participate = rootView.findViewById(id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.compStartParticipateSection;
      LinearLayout participateSection = rootView.findViewById(id);
      if (participateSection == null) {
        break missingId;
      }

      id = R.id.compStartResetCode;
      Button resetCode = rootView.findViewById(id);
      if (resetCode == null) {
        break missingId;
      }

      id = R.id.compStartServiceContainer;
      LinearLayout serviceContainer = rootView.findViewById(id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.compStartShareButton;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new FragmentCompetitionStartBinding((NestedScrollView) rootView, accessControlSection, alreadyFollowContainer, alreadyFollowText, blocks, bookUsernameContainer, bookUsernameDesc, bookUsernameInput, bookUsernameMessageContainer, bookUsernameMessageIcon, bookUsernameMessageText, codeContainer, codeInput, codeInputError, content, copyCode, copyCodeText, copyLink, copyLinkText, errorContainer, followContainer, followText, goToService, hasService, loadingProgress, notActiveDescription, notActiveSection, notActiveTitle, ownerContainer, participate, participateSection, resetCode, (NestedScrollView) rootView, serviceContainer, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
