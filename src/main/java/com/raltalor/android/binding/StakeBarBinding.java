/*
 * Binds the widget_stake_bar layout, a LinearLayout holding a SeekBar and its label TextView.
 * inflate inflates the layout, attaches it to parent only when asked, and passes the root to bind.
 * bind requires both children and throws, naming the first one it cannot find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class StakeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar stakeSeekBar;

  @NonNull
  public final TextView stakeLabel;

  private StakeBarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar stakeSeekBar,
      @NonNull TextView stakeLabel) {
    this.rootView = rootView;
    this.stakeSeekBar = stakeSeekBar;
    this.stakeLabel = stakeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StakeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout parameters. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_stake_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StakeBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // If seekBarStake is missing, id still holds it when the block exits, so the message names it
    // and seekBarStakeLabel is never looked up.
    missingId: {
      id = R.id.seekBarStake;
      SeekBar stakeSeekBar = rootView.findViewById(id);
      if (stakeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarStakeLabel;
      TextView stakeLabel = rootView.findViewById(id);
      if (stakeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new StakeBarBinding((LinearLayout) rootView, stakeSeekBar, stakeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
