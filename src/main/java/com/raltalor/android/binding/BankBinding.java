/*
 * Gives typed access to the views of R.layout.activity_bank. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and returns a holder of final
 * fields. The toolbar child is not stored as a raw view: BaseToolbarBinding.bind wraps it, so
 * callers reach its contents through that nested binding. A missing child ends binding with a
 * NullPointerException naming the resource, so a layout edit that drops or renames an id fails at
 * inflation, not at first use.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class BankBinding implements ViewBinding {
  public final FrameLayout bankContainer;

  public final BaseToolbarBinding baseToolbar;

  private final LinearLayout rootView;

  private BankBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final FrameLayout bankContainer,
      @NonNull final BaseToolbarBinding baseToolbar
  ) {
    this.rootView = rootView;
    this.bankContainer = bankContainer;
    this.baseToolbar = baseToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the add below is the only attachment.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bankContainer;
      FrameLayout bankContainer = rootView.findViewById(id);
      if (bankContainer == null) {
        break missingId;
      }

      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      return new BankBinding((LinearLayout) rootView, bankContainer, binding_baseToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
