// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): easing
// functions for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
  public interface EasingFunction extends TimeInterpolator {
  }

  public static final EasingFunction EaseOutSine =
      input -> (float) Math.sin(input * (Math.PI / 2));
}
