// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): the points of
// one line.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Its Mode has only LINEAR and HORIZONTAL_BEZIER; MPAndroidChart also offers STEPPED and
 * CUBIC_BEZIER.
 */
public class LineDataSet extends DataSet<Entry> {
  private Mode mode = Mode.LINEAR;
  private boolean drawCircles = true;
  private boolean drawFilled;

  public LineDataSet(List<Entry> entries, String label) {
    super(entries, label);
  }

  public Mode getMode() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public void setDrawCircles(boolean enabled) {
    drawCircles = enabled;
  }

  public boolean isDrawCirclesEnabled() {
    return drawCircles;
  }

  public void setDrawFilled(boolean enabled) {
    drawFilled = enabled;
  }

  public boolean isDrawFilledEnabled() {
    return drawFilled;
  }

  public enum Mode {
    LINEAR, HORIZONTAL_BEZIER
  }
}
