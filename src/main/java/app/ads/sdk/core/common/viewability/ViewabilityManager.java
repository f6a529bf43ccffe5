package app.ads.sdk.core.common.viewability;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Measures the exposure of a view every 250 ms on the main thread while started (shown, attached, and the
 * share of its area inside its visible rectangle) and tells it to its listener.
 */
public class ViewabilityManager {

    private static final long PERIOD_MS = 250;

    private final View view;
    private final ViewabilityManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started = false;
    private final Runnable measure = new Runnable() {
        @Override
        public void run() {
            if (started) {
                listener.onViewabilityUpdate(getCurrentState());
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    private ViewabilityManager(View view, ViewabilityManagerListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /** @return a manager for the view, or null without a view. */
    public static ViewabilityManager create(Context context, View view, ViewabilityManagerListener listener) {
        return view == null ? null : new ViewabilityManager(view, listener);
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            handler.post(measure);
        }
    }

    public synchronized void stop() {
        started = false;
        handler.removeCallbacks(measure);
    }

    public ViewabilityState getCurrentState() {
        Rect visibleRect = new Rect();
        boolean shown = view.isShown() && view.getWindowToken() != null && view.getGlobalVisibleRect(visibleRect);
        double area = (double) view.getWidth() * view.getHeight();
        double ratio = shown && area > 0 ? Math.min(1.0, (double) visibleRect.width() * visibleRect.height() / area) : 0;
        return new ViewabilityState(shown && ratio > 0, ratio);
    }
}
