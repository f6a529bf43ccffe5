// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): the value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  boolean drawZeroLine;

  public void setDrawZeroLine(boolean enabled) {
    drawZeroLine = enabled;
  }

  public boolean isDrawZeroLineEnabled() {
    return drawZeroLine;
  }
}
