// Stand-in for the Smart display SDK's banner view (the display SDK is not served), with the
// members the code calls under the names it calls them: setBannerListener, a1 (load an ad for a
// placement), i1 (clear), q0 (run on the UI thread), getOptimalHeight. A load hands the
// placement's site, page, format and target to the SDK's own display request path
// (sas.ad.request.AdRequestLoader), which calls the ad server: the ad goes to the listener's c, a
// failure or "no ad" (site 0, or no ad server set) to its b.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import app.model.AdRequest;
import app.model.AdResponse;
import app.model.AdType;
import d.h.a.c.i.b_2;
import sas.ad.params.AdParams;
import sas.ad.request.AdRequestLoader;

public class SASBannerView extends FrameLayout {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private e_2 bannerListener;
  private AdRequestLoader loader;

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
    AdLoadingListener callback = new AdLoadingListener() {
      @Override
      public void adLoadingCompleted(AdResponse ad) {
        if (listener != null) {
          mainHandler.post(() -> listener.c(SASBannerView.this, new d.h.a.c.i.a(ad)));
        }
      }

      @Override
      public void adLoadingFailed(Exception exception) {
        if (listener != null) {
          mainHandler.post(() -> listener.b(SASBannerView.this, exception));
        }
      }
    };
    if (loader == null) {
      loader = new AdRequestLoader(getContext());
    }
    try {
      loader.loadAd(new AdParams(new AdRequest(placement.getSiteId(), String.valueOf(placement.getPageId()),
          placement.getFormatId(), placement.getKeywordTargeting()), AdType.BANNER), callback);
    } catch (IllegalArgumentException noAdServer) { // no ad call URL without the ad server setting
      callback.adLoadingFailed(noAdServer);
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
