/*
 * Holds the button and text view of the expandable text widget, whose root is a LinearLayout.
 * inflate creates the view from its layout resource, attaches it if asked, and passes it to bind.
 * bind checks for the button first and then the text, failing with a NullPointerException that
 * names the first id it cannot find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ExpandableTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button expandableButton;

  public final TextView expandableText;

  private ExpandableTextBinding(LinearLayout rootView, Button expandableButton,
      TextView expandableText) {
    this.rootView = rootView;
    this.expandableButton = expandableButton;
    this.expandableText = expandableText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExpandableTextBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.expandableButton;
      Button expandableButton = rootView.findViewById(id);
      if (expandableButton == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      return new ExpandableTextBinding((LinearLayout) rootView, expandableButton, expandableText);
    }
    // getResourceName yields the full package:type/entry form, so a missing text view gives a
    // message ending in its package followed by id/expandableText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ExpandableTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent, and addView then attaches it only on request.
    View root = inflater.inflate(R.layout.widget_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
