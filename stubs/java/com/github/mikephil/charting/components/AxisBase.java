// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): an axis: its
// range (fixed or taken from the data), label count and formatter, and what it draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
  boolean drawLabels = true;
  boolean drawAxisLine = true;
  boolean drawGridLines = true;
  Float axisMinimum;
  Float axisMaximum;
  int labelCount = 6;
  boolean forceLabels;
  float granularity = 1f;
  int axisLineColor = Color.GRAY;
  ValueFormatter valueFormatter = new ValueFormatter() {
  };

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public boolean isDrawLabelsEnabled() {
    return drawLabels;
  }

  public void setDrawAxisLine(boolean enabled) {
    drawAxisLine = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  /**
   * Gives 0 when no minimum was set, whereas the library gives the minimum it computed from the
   * data.
   */
  public float getAxisMinimum() {
    return axisMinimum == null ? 0f : axisMinimum;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public float getAxisMaximum() {
    return axisMaximum == null ? 0f : axisMaximum;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  /** The fixed range if one is set, else the given data range. */
  public float[] range(float dataMin, float dataMax) {
    return new float[] {axisMinimum == null ? dataMin : axisMinimum,
        axisMaximum == null ? dataMax : axisMaximum};
  }

  /**
   * No clamping here; the library limits the count to between 2 and 25.
   */
  public void setLabelCount(int count) {
    labelCount = count;
  }

  public void setLabelCount(int count, boolean force) {
    labelCount = count;
    forceLabels = force;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public float getGranularity() {
    return granularity;
  }

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public int getAxisLineColor() {
    return axisLineColor;
  }

  public void setAxisLineColor(int color) {
    axisLineColor = color;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }
}
