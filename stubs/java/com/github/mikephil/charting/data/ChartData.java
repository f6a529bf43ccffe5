// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): the data sets
// of a chart and their value range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Min and max are recomputed from the sets on every call, where MPAndroidChart caches them until
 * notifyDataChanged.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
  private final List<T> dataSets;

  protected ChartData(List<T> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  public List<T> getDataSets() {
    return dataSets;
  }

  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (T set : dataSets) {
      min = Math.min(min, set.getYMin());
    }
    return dataSets.isEmpty() ? 0f : min;
  }

  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (T set : dataSets) {
      max = Math.max(max, set.getYMax());
    }
    return dataSets.isEmpty() ? 0f : max;
  }

  public float getXMin() {
    float min = Float.MAX_VALUE;
    for (T set : dataSets) {
      min = Math.min(min, set.getXMin());
    }
    return dataSets.isEmpty() ? 0f : min;
  }

  public float getXMax() {
    float max = -Float.MAX_VALUE;
    for (T set : dataSets) {
      max = Math.max(max, set.getXMax());
    }
    return dataSets.isEmpty() ? 0f : max;
  }
}
