// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): a labelled
// list of entries with its colours.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

/**
 * Ranges are recomputed from the entries on each call rather than cached until
 * notifyDataSetChanged as in MPAndroidChart, so entries added to the list count at once; an empty
 * list gives 0.
 */
public abstract class DataSet<T extends Entry> {
  private final List<T> entries;
  private final String label;
  private final List<Integer> colors = new ArrayList<>();
  private boolean drawValues = true;

  protected DataSet(List<T> entries, String label) {
    this.entries = entries == null ? new ArrayList<>() : entries;
    this.label = label;
    colors.add(Color.rgb(140, 234, 255));
  }

  public List<T> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  public int getColor() {
    return colors.get(0);
  }

  public int getColor(int index) {
    return colors.get(index % colors.size());
  }

  public void setColor(int color) {
    colors.clear();
    colors.add(color);
  }

  /** Colour resource ids, resolved with the context. */
  public void setColors(int[] colorResources, Context context) {
    colors.clear();
    for (int res : colorResources) {
      colors.add(ContextCompat.getColor(context, res));
    }
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (T e : entries) {
      min = Math.min(min, e.getY());
    }
    return entries.isEmpty() ? 0f : min;
  }

  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (T e : entries) {
      max = Math.max(max, e.getY());
    }
    return entries.isEmpty() ? 0f : max;
  }

  public float getXMin() {
    float min = Float.MAX_VALUE;
    for (T e : entries) {
      min = Math.min(min, e.getX());
    }
    return entries.isEmpty() ? 0f : min;
  }

  public float getXMax() {
    float max = -Float.MAX_VALUE;
    for (T e : entries) {
      max = Math.max(max, e.getX());
    }
    return entries.isEmpty() ? 0f : max;
  }
}
