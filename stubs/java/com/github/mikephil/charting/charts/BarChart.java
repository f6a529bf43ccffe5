// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): a bar chart:
// one bar per entry, from zero to its value, coloured by the data set's colours in turn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
  private boolean fitBars;

  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setFitBars(boolean enabled) {
    fitBars = enabled;
    invalidate();
  }

  @Override
  protected void drawData(Canvas canvas, BarData data) {
    float half = data.getBarWidth() / 2;
    layoutAxes(canvas, data, fitBars ? half : 0f);
    paint.setStyle(Paint.Style.FILL);
    for (BarDataSet set : data.getDataSets()) {
      List<BarEntry> entries = set.getEntries();
      for (int i = 0; i < entries.size(); i++) {
        BarEntry e = entries.get(i);
        paint.setColor(set.getColor(i));
        float zero = py(Math.max(yMin, Math.min(0f, yMax)));
        float value = py(e.getY());
        canvas.drawRect(px(e.getX() - half), Math.min(zero, value), px(e.getX() + half),
            Math.max(zero, value), paint);
      }
    }
  }
}
