// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): a line chart:
// each data set is drawn as a line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void drawData(Canvas canvas, LineData data) {
    layoutAxes(canvas, data, 0f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    // Only the line is drawn; the library also draws a circle and a value label at each point by
    // default.
    for (LineDataSet set : data.getDataSets()) {
      Path path = new Path();
      boolean first = true;
      for (Entry e : set.getEntries()) {
        if (first) {
          path.moveTo(px(e.getX()), py(e.getY()));
          first = false;
        } else {
          path.lineTo(px(e.getX()), py(e.getY()));
        }
      }
      paint.setColor(set.getColor());
      canvas.drawPath(path, paint);
    }
    paint.setStyle(Paint.Style.FILL);
  }
}
