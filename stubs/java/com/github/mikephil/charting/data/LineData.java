// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): the lines of a
// line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
  public LineData(List<LineDataSet> dataSets) {
    super(dataSets);
  }
}
