/*
 * Wraps a ConstraintLayout root and three ImageViews found inside it. Only bind is offered, so the
 * caller supplies a view that is already inflated. bind looks the three ids up in a fixed order
 * and stops at the first one that is absent.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class AdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advice18PlusImage;

  @NonNull
  public final ImageView advicePlayWellImage;

  @NonNull
  public final ImageView adviseResponsibleGameImage;

  private AdviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView advice18PlusImage,
      @NonNull ImageView advicePlayWellImage, @NonNull ImageView adviseResponsibleGameImage) {
    this.rootView = rootView;
    this.advice18PlusImage = advice18PlusImage;
    this.advicePlayWellImage = advicePlayWellImage;
    this.adviseResponsibleGameImage = adviseResponsibleGameImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.advice18Plus;
      ImageView advice18PlusImage = rootView.findViewById(id);
      if (advice18PlusImage == null) {
        break missingId;
      }

      // Example: if advice18Plus is found but advisePlayWell is not, id still equals
      // R.id.advisePlayWell when the break runs. The exception therefore names that id, and the
      // third lookup never happens.
      id = R.id.advisePlayWell;
      ImageView advicePlayWellImage = rootView.findViewById(id);
      if (advicePlayWellImage == null) {
        break missingId;
      }

      id = R.id.adviseResponsibleGame;
      ImageView adviseResponsibleGameImage = rootView.findViewById(id);
      if (adviseResponsibleGameImage == null) {
        break missingId;
      }

      return new AdviceBinding((ConstraintLayout) rootView, advice18PlusImage, advicePlayWellImage,
          adviseResponsibleGameImage);
    }
    // getResourceName turns the int id back into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no such name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
