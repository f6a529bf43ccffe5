/*
 * Gathers the five required child views of the cv_input_maquena layout into one object. inflate
 * builds the tree and passes its root to bind, and bind can also be called on a tree built
 * elsewhere. Lookups run in a fixed order, and the first id not found stops the search and is
 * reported by name through a NullPointerException.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class CvInputMaquenaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView title;

  private CvInputMaquenaBinding(@NonNull LinearLayout rootView, @NonNull View clickView,
      @NonNull TextInputEditText editText, @NonNull CustomTextInputLayout inputLayout,
      @NonNull ProgressBar loading, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.loading = loading;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static CvInputMaquenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view for bind; the optional addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_input_maquena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvInputMaquenaBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.cvInputMaquenaClickView;
      // clickView is kept as a plain View, so any view type with this id is accepted.
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.cvInputMaquenaEditText;
      TextInputEditText editText = (TextInputEditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.cvInputMaquenaILayout;
      // The cast throws ClassCastException if the view with this id is not a
      // CustomTextInputLayout, a different failure from a missing id.
      CustomTextInputLayout inputLayout = (CustomTextInputLayout) rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.cvInputMaquenaLoading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.cvInputMaquenaTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CvInputMaquenaBinding((LinearLayout) rootView, clickView, editText, inputLayout,
          loading, title);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing
    // cvInputMaquenaLoading after three successful lookups yields a message ending in that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
