// Stand-in for the Smart display SDK's banner view (the display SDK is not served), with the
// members the code calls under the names it calls them: setBannerListener, a1 (load an ad for a
// placement), i1 (clear), q0 (run on the UI thread), getOptimalHeight. No display ad server
// exists here: every load reports "no ad" to the listener's b.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import d.h.a.c.i.b_2;

public class SASBannerView extends FrameLayout {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private e_2 bannerListener;

  public SASBannerView(Context context) {
    super(context);
  }

  public SASBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBannerListener(e_2 listener) {
    bannerListener = listener;
  }

  public void a1(final b_2 placement) {
    final e_2 listener = bannerListener;
    if (listener != null) {
      mainHandler.post(() -> listener.b(this, new Exception("No ad to display for " + placement)));
    }
  }

  public void i1() {
    removeAllViews();
  }

  public void q0(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public int getOptimalHeight() {
    return getHeight();
  }

  /** The banner's listener, with the callbacks the code implements under these names. */
  public interface e_2 {
    void a(SASBannerView bannerView);

    void b(SASBannerView bannerView, Exception exception);

    void c(SASBannerView bannerView, d.h.a.c.i.a ad);

    void d(SASBannerView bannerView);

    void e(SASBannerView bannerView);

    void f(SASBannerView bannerView, int value);

    void g(SASBannerView bannerView);

    void h(SASBannerView bannerView);
  }
}
