/*
 * Binds a ticket row whose linear root holds text for book, date, odd, pick and title, plus a
 * frame named ctvDelete. The single inflate method leads into bind. bind finds each child in a
 * fixed order, stops at the first one missing and turns its ID into the exception message.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ComparatorTicketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctvBook;

  @NonNull
  public final TextView ctvDate;

  @NonNull
  public final FrameLayout ctvDelete;

  @NonNull
  public final TextView ctvOdd;

  @NonNull
  public final TextView ctvPick;

  @NonNull
  public final TextView ctvTitle;

  private ComparatorTicketViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ctvBook,
      @NonNull TextView ctvDate, @NonNull FrameLayout ctvDelete, @NonNull TextView ctvOdd,
      @NonNull TextView ctvPick, @NonNull TextView ctvTitle) {
    this.rootView = rootView;
    this.ctvBook = ctvBook;
    this.ctvDate = ctvDate;
    this.ctvDelete = ctvDelete;
    this.ctvOdd = ctvOdd;
    this.ctvPick = ctvPick;
    this.ctvTitle = ctvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the row root. When attachToParent is true
    // the root is added with addView afterwards, and a null parent with true fails at that call.
    View root = inflater.inflate(R.layout.comparator_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorTicketViewBinding bind(@NonNull View rootView) {
    // Tracks the last ID checked; it is read only on the failure path.
    int id;
    missingId: {
      id = R.id.ctvBook;
      TextView ctvBook = rootView.findViewById(id);
      if (ctvBook == null) {
        break missingId;
      }

      id = R.id.ctvDate;
      TextView ctvDate = rootView.findViewById(id);
      if (ctvDate == null) {
        break missingId;
      }

      id = R.id.ctvDelete;
      FrameLayout ctvDelete = rootView.findViewById(id);
      if (ctvDelete == null) {
        break missingId;
      }

      id = R.id.ctvOdd;
      TextView ctvOdd = rootView.findViewById(id);
      if (ctvOdd == null) {
        break missingId;
      }

      id = R.id.ctvPick;
      TextView ctvPick = rootView.findViewById(id);
      if (ctvPick == null) {
        break missingId;
      }

      id = R.id.ctvTitle;
      TextView ctvTitle = rootView.findViewById(id);
      if (ctvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all lookups succeed.
      return new ComparatorTicketViewBinding((LinearLayout) rootView, ctvBook, ctvDate, ctvDelete,
          ctvOdd, ctvPick, ctvTitle);
    }
    // Example: a row lacking ctvDelete breaks with id equal to R.id.ctvDelete, so the message
    // names ctvDelete. ctvOdd, ctvPick and ctvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
