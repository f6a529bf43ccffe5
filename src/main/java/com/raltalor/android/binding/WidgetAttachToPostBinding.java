/*
 * Holds the views of the widget_attach_to_post layout. Each attachment kind (audio, photo, poll,
 * tracker, video) has a FrameLayout collapsed container and a LinearLayout expanded one, alongside
 * the optionsCollapsed and optionsExpanded groups and the extraSpaceCollapsed FrameLayout. inflate
 * builds the tree and hands its root to bind, which resolves seventeen ids in a fixed order and
 * passes them to the private constructor. Nothing here sets visibility or state on these views;
 * callers act on them through the fields.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class WidgetAttachToPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Audio and video each carry two ImageViews, this one and its Collapsed twin; photo, poll and
   * tracker have containers only.
   */
  @NonNull
  public final ImageView addAudioAdvanceIcon;

  @NonNull
  public final ImageView addAudioAdvanceIconCollapsed;

  /**
   * Collapsed containers are FrameLayouts and expanded ones are LinearLayouts; bind assigns by
   * these types, so changing a view's class in the layout must be matched here or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout addAudioContainerCollapsed;

  @NonNull
  public final LinearLayout addAudioContainerExpand;

  @NonNull
  public final FrameLayout addPhotoContainerCollapsed;

  @NonNull
  public final LinearLayout addPhotoContainerExpand;

  @NonNull
  public final FrameLayout addPollContainerCollapsed;

  @NonNull
  public final LinearLayout addPollContainerExpand;

  @NonNull
  public final FrameLayout addTrackerContainerCollapsed;

  @NonNull
  public final LinearLayout addTrackerContainerExpand;

  @NonNull
  public final ImageView addVideoAdvanceIcon;

  @NonNull
  public final ImageView addVideoAdvanceIconCollapsed;

  @NonNull
  public final FrameLayout addVideoContainerCollapsed;

  @NonNull
  public final LinearLayout addVideoContainerExpand;

  /**
   * Not tied to any one attachment kind, yet required like the others: its absence makes bind
   * throw.
   */
  @NonNull
  public final FrameLayout extraSpaceCollapsed;

  @NonNull
  public final LinearLayout optionsCollapsed;

  /**
   * Both option groups are held at once, whichever one the caller shows.
   */
  @NonNull
  public final LinearLayout optionsExpanded;

  /**
   * Assigns the seventeen views bind has already null-checked; the parameter order must match the
   * call in bind, since several neighbours share a type.
   */
  private WidgetAttachToPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAudioAdvanceIcon, @NonNull ImageView addAudioAdvanceIconCollapsed,
      @NonNull FrameLayout addAudioContainerCollapsed,
      @NonNull LinearLayout addAudioContainerExpand,
      @NonNull FrameLayout addPhotoContainerCollapsed,
      @NonNull LinearLayout addPhotoContainerExpand,
      @NonNull FrameLayout addPollContainerCollapsed,
      @NonNull LinearLayout addPollContainerExpand,
      @NonNull FrameLayout addTrackerContainerCollapsed,
      @NonNull LinearLayout addTrackerContainerExpand, @NonNull ImageView addVideoAdvanceIcon,
      @NonNull ImageView addVideoAdvanceIconCollapsed,
      @NonNull FrameLayout addVideoContainerCollapsed,
      @NonNull LinearLayout addVideoContainerExpand, @NonNull FrameLayout extraSpaceCollapsed,
      @NonNull LinearLayout optionsCollapsed, @NonNull LinearLayout optionsExpanded) {
    this.rootView = rootView;
    this.addAudioAdvanceIcon = addAudioAdvanceIcon;
    this.addAudioAdvanceIconCollapsed = addAudioAdvanceIconCollapsed;
    this.addAudioContainerCollapsed = addAudioContainerCollapsed;
    this.addAudioContainerExpand = addAudioContainerExpand;
    this.addPhotoContainerCollapsed = addPhotoContainerCollapsed;
    this.addPhotoContainerExpand = addPhotoContainerExpand;
    this.addPollContainerCollapsed = addPollContainerCollapsed;
    this.addPollContainerExpand = addPollContainerExpand;
    this.addTrackerContainerCollapsed = addTrackerContainerCollapsed;
    this.addTrackerContainerExpand = addTrackerContainerExpand;
    this.addVideoAdvanceIcon = addVideoAdvanceIcon;
    this.addVideoAdvanceIconCollapsed = addVideoAdvanceIconCollapsed;
    this.addVideoContainerCollapsed = addVideoContainerCollapsed;
    this.addVideoContainerExpand = addVideoContainerExpand;
    this.extraSpaceCollapsed = extraSpaceCollapsed;
    this.optionsCollapsed = optionsCollapsed;
    this.optionsExpanded = optionsExpanded;
  }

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
   * Only the three-argument form exists here; the inflater gets parent for LayoutParams while
   * attachToRoot stays false, so the layout root is what bind receives.
   */
  @NonNull
  public static WidgetAttachToPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_attach_to_post, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only addPollContainerExpand is absent, seven lookups succeed, the eighth breaks
   * out with id equal to R.id.addPollContainerExpand, and the nine later ids are never searched.
   */
  @NonNull
  public static WidgetAttachToPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.addAudioAdvanceIcon;
      ImageView addAudioAdvanceIcon = rootView.findViewById(id);
      if (addAudioAdvanceIcon == null) {
        break missingId;
      }

      id = R.id.addAudioAdvanceIconCollapsed;
      ImageView addAudioAdvanceIconCollapsed = rootView.findViewById(id);
      if (addAudioAdvanceIconCollapsed == null) {
        break missingId;
      }

      id = R.id.addAudioContainerCollapsed;
      FrameLayout addAudioContainerCollapsed = rootView.findViewById(id);
      if (addAudioContainerCollapsed == null) {
        break missingId;
      }

      id = R.id.addAudioContainerExpand;
      LinearLayout addAudioContainerExpand = rootView.findViewById(id);
      if (addAudioContainerExpand == null) {
        break missingId;
      }

      id = R.id.addPhotoContainerCollapsed;
      FrameLayout addPhotoContainerCollapsed = rootView.findViewById(id);
      if (addPhotoContainerCollapsed == null) {
        break missingId;
      }

      id = R.id.addPhotoContainerExpand;
      LinearLayout addPhotoContainerExpand = rootView.findViewById(id);
      if (addPhotoContainerExpand == null) {
        break missingId;
      }

      id = R.id.addPollContainerCollapsed;
      FrameLayout addPollContainerCollapsed = rootView.findViewById(id);
      if (addPollContainerCollapsed == null) {
        break missingId;
      }

      id = R.id.addPollContainerExpand;
      LinearLayout addPollContainerExpand = rootView.findViewById(id);
      if (addPollContainerExpand == null) {
        break missingId;
      }

      id = R.id.addTrackerContainerCollapsed;
      FrameLayout addTrackerContainerCollapsed = rootView.findViewById(id);
      if (addTrackerContainerCollapsed == null) {
        break missingId;
      }

      id = R.id.addTrackerContainerExpand;
      LinearLayout addTrackerContainerExpand = rootView.findViewById(id);
      if (addTrackerContainerExpand == null) {
        break missingId;
      }

      id = R.id.addVideoAdvanceIcon;
      ImageView addVideoAdvanceIcon = rootView.findViewById(id);
      if (addVideoAdvanceIcon == null) {
        break missingId;
      }

      id = R.id.addVideoAdvanceIconCollapsed;
      ImageView addVideoAdvanceIconCollapsed = rootView.findViewById(id);
      if (addVideoAdvanceIconCollapsed == null) {
        break missingId;
      }

      id = R.id.addVideoContainerCollapsed;
      FrameLayout addVideoContainerCollapsed = rootView.findViewById(id);
      if (addVideoContainerCollapsed == null) {
        break missingId;
      }

      id = R.id.addVideoContainerExpand;
      LinearLayout addVideoContainerExpand = rootView.findViewById(id);
      if (addVideoContainerExpand == null) {
        break missingId;
      }

      id = R.id.extraSpaceCollapsed;
      FrameLayout extraSpaceCollapsed = rootView.findViewById(id);
      if (extraSpaceCollapsed == null) {
        break missingId;
      }

      id = R.id.optionsCollapsed;
      LinearLayout optionsCollapsed = rootView.findViewById(id);
      if (optionsCollapsed == null) {
        break missingId;
      }

      id = R.id.optionsExpanded;
      LinearLayout optionsExpanded = rootView.findViewById(id);
      if (optionsExpanded == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new WidgetAttachToPostBinding((LinearLayout) rootView, addAudioAdvanceIcon,
          addAudioAdvanceIconCollapsed, addAudioContainerCollapsed, addAudioContainerExpand,
          addPhotoContainerCollapsed, addPhotoContainerExpand, addPollContainerCollapsed,
          addPollContainerExpand, addTrackerContainerCollapsed, addTrackerContainerExpand,
          addVideoAdvanceIcon, addVideoAdvanceIconCollapsed, addVideoContainerCollapsed,
          addVideoContainerExpand, extraSpaceCollapsed, optionsCollapsed, optionsExpanded);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
