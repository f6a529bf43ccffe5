// Small working replacement for MPAndroidChart (com.github.mikephil.charting, not served): the base chart
// view: holds the data, shows the no-data text without it, and grows the values in on animateY.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * The legend and description are only held; onDraw draws neither, while the library draws both
   * by default.
   */
  private final Legend legend = new Legend();
  private Description description = new Description();
  private T data;
  private String noDataText = "No chart data available.";
  private boolean touchEnabled = true;
  protected float phaseY = 1f;

  public Chart(Context context) {
    super(context);
    init();
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    textPaint.setColor(Color.BLACK);
    textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
    invalidate();
  }

  public Description getDescription() {
    return description;
  }

  public void setDescription(Description description) {
    this.description = description;
  }

  public Legend getLegend() {
    return legend;
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return touchEnabled && super.onTouchEvent(event);
  }

  public void setNoDataText(String text) {
    noDataText = text;
  }

  public void animateY(int durationMillis, Easing.EasingFunction easing) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(durationMillis);
    animator.setInterpolator(easing);
    animator.addUpdateListener(a -> {
      phaseY = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null) {
      if (noDataText != null && !noDataText.isEmpty()) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
      }
      return;
    }
    drawData(canvas, data);
  }

  protected abstract void drawData(Canvas canvas, T data);
}
