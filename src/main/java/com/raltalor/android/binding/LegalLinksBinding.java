/*
 * Resolves the three link TextViews of a legal-links layout from an existing root view and keeps
 * them as final fields. The constructor is private, so bind is the only way to build one. bind
 * stops at the first id that findViewById cannot find and throws NullPointerException naming that
 * id's resource.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

/**
 * Binding for legal_links, the row of legal page links that MainActivity opens from the drawer.
 */
public final class LegalLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textRegulations;

  @NonNull
  public final TextView textRequirements;

  private LegalLinksBinding(@NonNull LinearLayout rootView, @NonNull TextView textPrivacy,
      @NonNull TextView textRegulations, @NonNull TextView textRequirements) {
    this.rootView = rootView;
    this.textPrivacy = textPrivacy;
    this.textRegulations = textRegulations;
    this.textRequirements = textRequirements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalLinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textPrivacy;
      TextView textPrivacy = rootView.findViewById(id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textRegulations;
      TextView textRegulations = rootView.findViewById(id);
      if (textRegulations == null) {
        break missingId;
      }

      id = R.id.textRequirements;
      TextView textRequirements = rootView.findViewById(id);
      if (textRequirements == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing link is reported
      // before a root that is not a LinearLayout fails with ClassCastException.
      return new LegalLinksBinding((LinearLayout) rootView, textPrivacy, textRegulations,
          textRequirements);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
