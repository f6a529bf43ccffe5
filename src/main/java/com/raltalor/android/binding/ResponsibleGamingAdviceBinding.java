/*
 * Gives typed access to three ImageViews inside a ConstraintLayout root, looked up by the ids
 * advice18Plus, advisePlayWell and adviseResponsibleGame in that order. bind throws with the
 * resource name of the first id not found and otherwise builds the holder, casting the root to
 * ConstraintLayout.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltalor.android.R;

public final class ResponsibleGamingAdviceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advice18PlusImage;

  @NonNull
  public final ImageView playWellImage;

  @NonNull
  public final ImageView responsibleGameImage;

  private ResponsibleGamingAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advice18PlusImage, @NonNull ImageView playWellImage,
      @NonNull ImageView responsibleGameImage) {
    this.rootView = rootView;
    this.advice18PlusImage = advice18PlusImage;
    this.playWellImage = playWellImage;
    this.responsibleGameImage = responsibleGameImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponsibleGamingAdviceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.advice18Plus;
      // findViewById checks the root and then its descendants and returns the first match. If an
      // id appears twice in the tree, whichever view the traversal meets first is bound.
      ImageView advice18PlusImage = rootView.findViewById(id);
      if (advice18PlusImage == null) {
        break missingId;
      }

      id = R.id.advisePlayWell;
      ImageView playWellImage = rootView.findViewById(id);
      if (playWellImage == null) {
        break missingId;
      }

      id = R.id.adviseResponsibleGame;
      ImageView responsibleGameImage = rootView.findViewById(id);
      if (responsibleGameImage == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout only throws
      // ClassCastException after all three images were found.
      return new ResponsibleGamingAdviceBinding((ConstraintLayout) rootView, advice18PlusImage,
          playWellImage, responsibleGameImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
