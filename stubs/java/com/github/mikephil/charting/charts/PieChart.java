// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): a pie chart:
// one slice per entry, sized by its share of the total, with a hole in the middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

public class PieChart extends Chart<PieData> {
  private float holeRadius = 50f;
  private int holeColor = Color.WHITE;
  private boolean drawCenterText = true;

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** In percent of the pie's radius. */
  public float getHoleRadius() {
    return holeRadius;
  }

  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }

  public void setHoleColor(int color) {
    holeColor = color;
  }

  /**
   * Stored only: no centre text, slice values or entry labels are drawn here, while the library
   * draws values and labels by default.
   */
  public void setDrawCenterText(boolean enabled) {
    drawCenterText = enabled;
  }

  @Override
  protected void drawData(Canvas canvas, PieData data) {
    float radius = Math.min(getWidth(), getHeight()) / 2f;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    paint.setStyle(Paint.Style.FILL);
    for (PieDataSet set : data.getDataSets()) {
      List<PieEntry> entries = set.getEntries();
      float total = 0f;
      for (PieEntry e : entries) {
        total += Math.max(0f, e.getY());
      }
      if (!(total > 0f)) {
        continue;
      }
      float start = -90f;
      for (int i = 0; i < entries.size(); i++) {
        float sweep = Math.max(0f, entries.get(i).getY()) / total * 360f * phaseY;
        paint.setColor(set.getColor(i));
        canvas.drawArc(oval, start, sweep, true, paint);
        start += sweep;
      }
    }
    paint.setColor(holeColor);
    canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
  }
}
