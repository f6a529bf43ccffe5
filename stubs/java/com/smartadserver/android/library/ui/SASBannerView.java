// Stand-in for the Smart display SDK's banner view (the display SDK is not served), with the
// members the code calls: setBannerListener, loadAd, clear, executeOnUIThread, getOptimalHeight.
// A load hands the placement's site, page, format and target to the SDK's own display request path
// (sas.ad.request.AdRequestLoader), which calls the ad server: the ad goes to the listener's
// onBannerAdLoaded, a failure or "no ad" (site 0, or no ad server set) to its
// onBannerAdFailedToLoad. The listener's other callbacks keep the short names (a, d, e, g, h)
// that the code implements them under: it leaves them empty, so their use shows no meaning.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import app.model.AdRequest;
import app.model.AdResponse;
import app.model.AdType;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import sas.ad.params.AdParams;
import sas.ad.request.AdRequestLoader;

public class SASBannerView extends FrameLayout {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private BannerListener bannerListener;
  private AdRequestLoader loader;

  public SASBannerView(Context context) {
    super(context);
  }

  public SASBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBannerListener(BannerListener listener) {
    bannerListener = listener;
  }

  public void loadAd(final SASAdPlacement placement) {
    final BannerListener listener = bannerListener;
    AdLoadingListener callback = new AdLoadingListener() {
      @Override
      public void adLoadingCompleted(AdResponse ad) {
        if (listener != null) {
          mainHandler.post(() -> listener.onBannerAdLoaded(SASBannerView.this, new SASAdElement(ad)));
        }
      }

      @Override
      public void adLoadingFailed(Exception exception) {
        if (listener != null) {
          mainHandler.post(() -> listener.onBannerAdFailedToLoad(SASBannerView.this, exception));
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

  public void clear() {
    removeAllViews();
  }

  public void executeOnUIThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public int getOptimalHeight() {
    return getHeight();
  }

  /** The banner's listener, with the callbacks the code implements. */
  public interface BannerListener {
    void a(SASBannerView bannerView);

    void onBannerAdFailedToLoad(SASBannerView bannerView, Exception exception);

    void onBannerAdLoaded(SASBannerView bannerView, SASAdElement ad);

    void d(SASBannerView bannerView);

    void e(SASBannerView bannerView);

    void onBannerAdVideoEvent(SASBannerView bannerView, int videoEvent);

    void g(SASBannerView bannerView);

    void h(SASBannerView bannerView);
  }
}
