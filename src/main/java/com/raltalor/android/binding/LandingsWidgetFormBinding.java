/*
 * Gives typed access to the nine views of the landings_widget_form layout: a title, view and edit
 * LinearLayout containers each paired with an elements layout, three buttons and an updated-at
 * TextView. inflate builds the layout under a required parent and hands its root to bind. bind
 * looks up the views in a fixed order and throws a NullPointerException naming the first missing
 * ID. Besides the public fields, getters return the same views under shorter names.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class LandingsWidgetFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formEditCancelButton;

  @NonNull
  public final LinearLayout formEditContainer;

  @NonNull
  public final LinearLayout formEditContainerElements;

  @NonNull
  public final Button formEditSendButton;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final LinearLayout formViewContainer;

  @NonNull
  public final LinearLayout formViewContainerElements;

  @NonNull
  public final Button formViewEditButton;

  @NonNull
  public final TextView formViewUpdatedAt;

  private LandingsWidgetFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button formEditCancelButton, @NonNull LinearLayout formEditContainer,
      @NonNull LinearLayout formEditContainerElements, @NonNull Button formEditSendButton,
      @NonNull TextView formTitle, @NonNull LinearLayout formViewContainer,
      @NonNull LinearLayout formViewContainerElements, @NonNull Button formViewEditButton,
      @NonNull TextView formViewUpdatedAt) {
    this.rootView = rootView;
    this.formEditCancelButton = formEditCancelButton;
    this.formEditContainer = formEditContainer;
    this.formEditContainerElements = formEditContainerElements;
    this.formEditSendButton = formEditSendButton;
    this.formTitle = formTitle;
    this.formViewContainer = formViewContainer;
    this.formViewContainerElements = formViewContainerElements;
    this.formViewEditButton = formViewEditButton;
    this.formViewUpdatedAt = formViewUpdatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // The form view reads the views under their names without the form prefix.
  public LinearLayout getEditContainer() { return formEditContainer; }
  /**
   * Each getter returns the field for the same view, so a getter and its field always give the
   * same object.
   */
  public LinearLayout getEditContainerElements() { return formEditContainerElements; }
  public Button getEditCancelButton() { return formEditCancelButton; }
  /**
   * Unlike the other getters, this name drops Edit as well; it returns formEditSendButton, the
   * only send button in the binding.
   */
  public Button getSendButton() { return formEditSendButton; }
  public TextView getTitle() { return formTitle; }
  public LinearLayout getViewContainer() { return formViewContainer; }
  public LinearLayout getViewContainerElements() { return formViewContainerElements; }
  public Button getViewEditButton() { return formViewEditButton; }
  public TextView getViewUpdatedAt() { return formViewUpdatedAt; }

  @NonNull
  public static LandingsWidgetFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. parent,
    // always required here, supplies layout params and receives the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.landings_widget_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingsWidgetFormBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so the break leaves it holding the ID that findViewById could
    // not resolve.
    int id;
    missingId: {
      id = R.id.formEditCancelButton;
      Button formEditCancelButton = rootView.findViewById(id);
      if (formEditCancelButton == null) {
        break missingId;
      }

      id = R.id.formEditContainer;
      LinearLayout formEditContainer = rootView.findViewById(id);
      if (formEditContainer == null) {
        break missingId;
      }

      id = R.id.formEditContainerElements;
      LinearLayout formEditContainerElements = rootView.findViewById(id);
      if (formEditContainerElements == null) {
        break missingId;
      }

      id = R.id.formEditSendButton;
      Button formEditSendButton = rootView.findViewById(id);
      if (formEditSendButton == null) {
        break missingId;
      }

      // formTitle is looked up between the edit views and the view views, so when several views
      // are missing, the order here decides which ID is reported.
      id = R.id.formTitle;
      TextView formTitle = rootView.findViewById(id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.formViewContainer;
      LinearLayout formViewContainer = rootView.findViewById(id);
      if (formViewContainer == null) {
        break missingId;
      }

      id = R.id.formViewContainerElements;
      LinearLayout formViewContainerElements = rootView.findViewById(id);
      if (formViewContainerElements == null) {
        break missingId;
      }

      id = R.id.formViewEditButton;
      Button formViewEditButton = rootView.findViewById(id);
      if (formViewEditButton == null) {
        break missingId;
      }

      id = R.id.formViewUpdatedAt;
      TextView formViewUpdatedAt = rootView.findViewById(id);
      if (formViewUpdatedAt == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded. The root is cast to LinearLayout, and
      // a root of another type fails with a ClassCastException.
      return new LandingsWidgetFormBinding((LinearLayout) rootView, formEditCancelButton,
          formEditContainer, formEditContainerElements, formEditSendButton, formTitle,
          formViewContainer, formViewContainerElements, formViewEditButton, formViewUpdatedAt);
    }
    // Example: a layout without formViewEditButton passes the first seven lookups and breaks with
    // id set to R.id.formViewEditButton. The message is then the prefix followed by that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
