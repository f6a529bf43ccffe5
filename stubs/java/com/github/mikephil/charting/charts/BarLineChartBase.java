// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): a chart with a
// left, a right and an x axis; maps values to the view and draws the enabled axes' labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
  private final YAxis axisLeft = new YAxis();
  /**
   * Only held so callers can configure it; nothing here reads it, so no right axis is drawn, while
   * MPAndroidChart draws one by default.
   */
  private final YAxis axisRight = new YAxis();
  private final XAxis xAxis = new XAxis();
  protected float xMin;
  protected float xMax;
  protected float yMin;
  protected float yMax;
  protected float left;
  protected float top;
  protected float right;
  protected float bottom;

  public BarLineChartBase(Context context) {
    super(context);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  protected float px(float x) {
    return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
  }

  protected float py(float y) {
    float v = yMin + (y - yMin) * phaseY;
    return yMax == yMin ? bottom : bottom - (v - yMin) / (yMax - yMin) * (bottom - top);
  }

  /** Sets the value ranges, then draws the axes; x range padding is given by the subclass. */
  protected void layoutAxes(Canvas canvas, T data, float xPad) {
    float textSize = textPaint.getTextSize();
    float[] y = axisLeft.range(Math.min(0f, data.getYMin()), data.getYMax());
    yMin = y[0];
    yMax = y[1];
    xMin = data.getXMin() - xPad;
    xMax = data.getXMax() + xPad;
    boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
    int count = Math.max(2, axisLeft.getLabelCount());
    left = textSize;
    // Labels split the range evenly into count - 1 steps, which the library does only for a forced
    // count; otherwise it picks rounded steps.
    for (int i = 0; yLabels && i < count; i++) { // room for the widest y label
      float value = yMin + (yMax - yMin) * i / (count - 1);
      left = Math.max(left, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(value)) + textSize);
    }
    right = getWidth() - textSize;
    top = textSize;
    bottom = getHeight() - (xAxis.isEnabled() ? textSize * 2 : textSize);
    if (yLabels) {
      textPaint.setColor(axisLeft.getTextColor());
      textPaint.setTextAlign(Paint.Align.RIGHT);
      for (int i = 0; i < count; i++) {
        float value = yMin + (yMax - yMin) * i / (count - 1);
        canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left - textSize / 2,
            py(value), textPaint);
      }
    }
    // No grid lines are drawn on either axis, whatever isDrawGridLinesEnabled says, while the
    // library draws them by default.
    if (xAxis.isEnabled()) {
      if (xAxis.isDrawAxisLineEnabled()) {
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
      }
      if (xAxis.isDrawLabelsEnabled()) {
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        for (float x = data.getXMin(); x <= data.getXMax(); x += step) {
          canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x),
              bottom + textSize * 1.5f, textPaint);
        }
      }
    }
  }
}
