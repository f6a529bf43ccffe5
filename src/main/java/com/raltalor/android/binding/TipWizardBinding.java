/*
 * Binds the activity_create_tip_wizard layout: a LinearLayout root with a nested toolbar, next and
 * previous Buttons, a FrameLayout for step content, a LinearLayout of step indicators and a title
 * TextView. The toolbar is held not as a view but as a BaseToolbarBinding built by passing the
 * found toolbar view to BaseToolbarBinding.bind. inflate creates the tree, optionally attaches it,
 * and calls bind, which checks each ID in order and throws naming the first missing one.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class TipWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the toolbar's own views rather than the toolbar view itself.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button stepWizardNext;

  @NonNull
  public final Button stepWizardPrev;

  @NonNull
  public final FrameLayout tipWizardStepContainer;

  @NonNull
  public final LinearLayout tipWizardStepIndicators;

  @NonNull
  public final TextView tipWizardTitle;

  private TipWizardBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding baseToolbar,
      @NonNull Button stepWizardNext, @NonNull Button stepWizardPrev,
      @NonNull FrameLayout tipWizardStepContainer, @NonNull LinearLayout tipWizardStepIndicators,
      @NonNull TextView tipWizardTitle) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.stepWizardNext = stepWizardNext;
    this.stepWizardPrev = stepWizardPrev;
    this.tipWizardStepContainer = tipWizardStepContainer;
    this.tipWizardStepIndicators = tipWizardStepIndicators;
    this.tipWizardTitle = tipWizardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipWizardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseToolbar;
      // Looked up as a plain View with no cast, since only BaseToolbarBinding.bind works with it.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything BaseToolbarBinding.bind throws propagates
      // from here before stepWizardNext is checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.stepWizardNext;
      Button stepWizardNext = (Button) rootView.findViewById(id);
      if (stepWizardNext == null) {
        break missingId;
      }

      id = R.id.stepWizardPrev;
      Button stepWizardPrev = (Button) rootView.findViewById(id);
      if (stepWizardPrev == null) {
        break missingId;
      }

      id = R.id.tipWizardStepContainer;
      FrameLayout tipWizardStepContainer = (FrameLayout) rootView.findViewById(id);
      if (tipWizardStepContainer == null) {
        break missingId;
      }

      id = R.id.tipWizardStepIndicators;
      LinearLayout tipWizardStepIndicators = (LinearLayout) rootView.findViewById(id);
      if (tipWizardStepIndicators == null) {
        break missingId;
      }

      id = R.id.tipWizardTitle;
      TextView tipWizardTitle = (TextView) rootView.findViewById(id);
      if (tipWizardTitle == null) {
        break missingId;
      }

      // The root is cast only here, and binding_baseToolbar, not the raw toolbar view, goes into
      // the baseToolbar field.
      return new TipWizardBinding((LinearLayout) rootView, binding_baseToolbar, stepWizardNext,
          stepWizardPrev, tipWizardStepContainer, tipWizardStepIndicators, tipWizardTitle);
    }
    // id still holds the lookup that returned null; e.g. a missing title with everything else
    // present yields a message ending in id/tipWizardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TipWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with true it would return
    // parent, and bind would then search and cast parent instead.
    View root = inflater.inflate(R.layout.activity_create_tip_wizard, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
