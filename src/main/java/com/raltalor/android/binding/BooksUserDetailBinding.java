/*
 * Connects the user detail screen's layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id, wraps the included toolbar in
 * its own binding, and stores everything in final fields. bind stops at the first absent view and
 * throws a NullPointerException naming it, so a returned instance holds every view. The root is
 * also stored as rootLayout, so both fields point at the same LinearLayout.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class BooksUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView bookUserDetailUsernameBody;

  @NonNull
  public final LinearLayout bookUserDetailUsernameContainer;

  private BooksUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull LinearLayout rootLayout,
      @NonNull TextView bookUserDetailUsernameBody,
      @NonNull LinearLayout bookUserDetailUsernameContainer) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.rootLayout = rootLayout;
    this.bookUserDetailUsernameBody = bookUserDetailUsernameBody;
    this.bookUserDetailUsernameContainer = bookUserDetailUsernameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree is built detached and without parent-derived
    // layout parameters, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root rather than the parent, and bind searches the right tree. The parent
    // is still passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.activity_books_user_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Any missing view breaks out while id still holds
    // the id that failed, and the code after the block turns that id into a resource name for the
    // error message.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar is bound through its own binding, so its inner views are reached as
      // baseToolbar's fields rather than being looked up here.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // rootLayout is the root itself, cast rather than looked up. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.bookUserDetailUsernameBody;
      TextView bookUserDetailUsernameBody = rootView.findViewById(id);
      if (bookUserDetailUsernameBody == null) {
        break missingId;
      }

      id = R.id.bookUserDetailUsernameContainer;
      LinearLayout bookUserDetailUsernameContainer = rootView.findViewById(id);
      if (bookUserDetailUsernameContainer == null) {
        break missingId;
      }

      return new BooksUserDetailBinding((LinearLayout) rootView, binding_baseToolbar, rootLayout,
          bookUserDetailUsernameBody, bookUserDetailUsernameContainer);
    }
    // Runs only after a break, so id is the first required view, in lookup order, that
    // findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
