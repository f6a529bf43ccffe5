/*
 * Holds typed references to every view in the layout R.layout.activity_create_competition, so
 * callers can read and change them without doing their own lookups. An instance comes either from
 * inflate, which builds the layout and hands its root to bind, or from calling bind directly on a
 * view tree that already exists. bind looks up each required child by id in a fixed order. It
 * stops at the first one that is absent and throws with that id's resource name; otherwise it
 * passes all views to the private constructor. The baseToolbar view is wrapped in its own
 * BaseToolbarBinding, and the root LinearLayout serves as both getRoot and rootContainer.
 */
package com.raltalor.android.binding;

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
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetInfoWarningError;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreateCompetitionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootContainer, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final SimpleDraweeView editAvatarBadge;

  @NonNull
  public final SimpleDraweeView editHeaderBadge;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final Button createButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout deleteSection;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final CustomTextInputLayout descriptionLayout;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  /**
   * Not looked up by id. bind fills it with the root view itself, so this field and getRoot refer
   * to a single LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout templateExpand;

  @NonNull
  public final ImageView templateExpandIcon;

  @NonNull
  public final LinearLayout templateSection;

  @NonNull
  public final TextView templateTitle;

  @NonNull
  public final WidgetRecyclerView templates;

  @NonNull
  public final FrameLayout templatesContainer;

  @NonNull
  public final LinearLayout templatesError;

  @NonNull
  public final ProgressBar templatesLoading;

  @NonNull
  public final LinearLayout templatesNoContent;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final WidgetInfoWarningError warning;

  /**
   * A nested binding rather than a plain view reference. It is built by BaseToolbarBinding.bind
   * from the view with id baseToolbar.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order must match the
   * parameter list exactly: swapping two arguments of the same type, such as the three Buttons or
   * the two TextInputEditTexts, would still compile but bind the wrong view to a field.
   */
  private ActivityCreateCompetitionBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAvatar avatar, @NonNull SimpleDraweeView editAvatarBadge,
      @NonNull SimpleDraweeView editHeaderBadge, @NonNull FrameLayout avatarContainer,
      @NonNull FrameLayout headerContainer, @NonNull Button createButton,
      @NonNull Button deleteButton, @NonNull LinearLayout deleteSection,
      @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText nameInput,
      @NonNull SimpleDraweeView headerImage, @NonNull CustomTextInputLayout descriptionLayout,
      @NonNull CustomTextInputLayout nameLayout, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout templateExpand, @NonNull ImageView templateExpandIcon,
      @NonNull LinearLayout templateSection, @NonNull TextView templateTitle,
      @NonNull WidgetRecyclerView templates, @NonNull FrameLayout templatesContainer,
      @NonNull LinearLayout templatesError, @NonNull ProgressBar templatesLoading,
      @NonNull LinearLayout templatesNoContent, @NonNull Button updateButton,
      @NonNull WidgetInfoWarningError warning, @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.editAvatarBadge = editAvatarBadge;
    this.editHeaderBadge = editHeaderBadge;
    this.avatarContainer = avatarContainer;
    this.headerContainer = headerContainer;
    this.createButton = createButton;
    this.deleteButton = deleteButton;
    this.deleteSection = deleteSection;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.headerImage = headerImage;
    this.descriptionLayout = descriptionLayout;
    this.nameLayout = nameLayout;
    this.rootContainer = rootContainer;
    this.templateExpand = templateExpand;
    this.templateExpandIcon = templateExpandIcon;
    this.templateSection = templateSection;
    this.templateTitle = templateTitle;
    this.templates = templates;
    this.templatesContainer = templatesContainer;
    this.templatesError = templatesError;
    this.templatesLoading = templatesLoading;
    this.templatesNoContent = templatesNoContent;
    this.updateButton = updateButton;
    this.warning = warning;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static ActivityCreateCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then adds the root by hand when attachToParent is
   * set. Passing parent still lets the inflater build the root's layout params from it. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCreateCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding, or throws
   * NullPointerException naming the first missing id. rootView must be a LinearLayout, since it is
   * cast to one for both the root and rootContainer; any other type throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateCompetitionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The label lets any failed lookup skip the return with a single break. At that point id still
    // holds the id last tried, and that is the id reported below.
    missingId: {
      // Lookups run in this order. If several views are absent, only the first in this sequence is
      // named; for example, if both accCreate and accDelete are missing, the message names
      // accCreate.
      id = R.id.accAvatarImage;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.accBadgetEditAvatar;
      SimpleDraweeView editAvatarBadge = rootView.findViewById(id);
      if (editAvatarBadge == null) {
        break missingId;
      }

      id = R.id.accBadgetEditHeader;
      SimpleDraweeView editHeaderBadge = rootView.findViewById(id);
      if (editHeaderBadge == null) {
        break missingId;
      }

      id = R.id.accContainerAvatar;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.accContainerHeader;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.accCreate;
      Button createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.accDelete;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.accDeleteSection;
      LinearLayout deleteSection = rootView.findViewById(id);
      if (deleteSection == null) {
        break missingId;
      }

      id = R.id.accEditTextDescription;
      TextInputEditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.accEditTextName;
      TextInputEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.accHeaderImage;
      SimpleDraweeView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.accILayoutDescription;
      CustomTextInputLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.accILayoutName;
      CustomTextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast rather than looked up and cannot be
      // reported as missing. The lookups after this line still search the same rootView.
      LinearLayout rootContainer2 = (LinearLayout) rootView;

      id = R.id.accTemplateExpand;
      LinearLayout templateExpand = rootView.findViewById(id);
      if (templateExpand == null) {
        break missingId;
      }

      id = R.id.accTemplateExpandIcon;
      ImageView templateExpandIcon = rootView.findViewById(id);
      if (templateExpandIcon == null) {
        break missingId;
      }

      id = R.id.accTemplateSection;
      LinearLayout templateSection = rootView.findViewById(id);
      if (templateSection == null) {
        break missingId;
      }

      id = R.id.accTemplateTitle;
      TextView templateTitle = rootView.findViewById(id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.accTemplates;
      WidgetRecyclerView templates = rootView.findViewById(id);
      if (templates == null) {
        break missingId;
      }

      id = R.id.accTemplatesContainer;
      FrameLayout templatesContainer = rootView.findViewById(id);
      if (templatesContainer == null) {
        break missingId;
      }

      id = R.id.accTemplatesError;
      LinearLayout templatesError = rootView.findViewById(id);
      if (templatesError == null) {
        break missingId;
      }

      id = R.id.accTemplatesLoading;
      ProgressBar templatesLoading = rootView.findViewById(id);
      if (templatesLoading == null) {
        break missingId;
      }

      id = R.id.accTemplatesNoContent;
      LinearLayout templatesNoContent = rootView.findViewById(id);
      if (templatesNoContent == null) {
        break missingId;
      }

      id = R.id.accUpdate;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.accWarning;
      WidgetInfoWarningError warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Found as a plain View only to check that it exists. Its own children are resolved by
      // BaseToolbarBinding.bind on the next line.
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding toolbar = BaseToolbarBinding.bind(baseToolbar);

      // Reached only when all lookups passed. The root is cast to LinearLayout again here for the
      // rootView argument, matching the earlier cast for rootContainer.
      return new ActivityCreateCompetitionBinding((LinearLayout) rootView, avatar,
          editAvatarBadge, editHeaderBadge, avatarContainer, headerContainer, createButton,
          deleteButton, deleteSection, descriptionInput, nameInput, headerImage, descriptionLayout,
          nameLayout, rootContainer2, templateExpand, templateExpandIcon, templateSection,
          templateTitle, templates, templatesContainer, templatesError, templatesLoading,
          templatesNoContent, updateButton, warning, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing accUpdate yields a message ending in id/accUpdate instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
