package app.viewability;

import core.sdk.exposure.Exposure;
import app.tracking.ViewabilityTracker;
import app.tracking.TrackableProvider;
import app.tracking.ViewabilityTrackable;
import com.smartadserver.android.coresdk.util.ViewabilityEvent;

import java.util.HashMap;
import java.util.Map;

public class ImpressionTracker extends ViewabilityTracker implements ImpressionListener {
    private int adBreakPosition = 0;

    private long playTime;
    /**
     * -1 means no previous measurement; onHidden resets it to -1.
     */
    private long lastPlayTime = -1;

    public ImpressionTracker(TrackableProvider trackableProvider) {
        super(trackableProvider, new HashMap<>());
    }

    public void setAdBreakPosition(int adBreakPosition) {
        this.adBreakPosition = adBreakPosition;
    }

    @Override
    public void setExposure(Exposure exposure) {
        super.setExposure(exposure);
    }

    @Override
    public void onTimeElapsed(long currentTime) {
        // Only stores the time; the elapsed amount is computed later in measureElapsed.
        this.playTime = currentTime;
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    @Override
    public void onHidden() {
        // Clearing the last time makes the first measurement after showing again return -1, so the
        // hidden interval is never counted.
        lastPlayTime = -1;
        super.onHidden();
    }

    // ------------------------------------------------------------ ExposureTracker
    @Override
    public Map<String, String> getExtraParams(ViewabilityTrackable info) {
        // aggiungere i parametri che non dipendono dagli eventi
        HashMap<String, String> params = new HashMap<>();
        // Position 0 (the default) omits ABPOS.
        if (adBreakPosition > 0) {
            params.put("ABPOS", String.valueOf(adBreakPosition));
        }
        return params;
    }

    // restituisce il tempo trascorso dall'ultima misura, oppure -1
    @Override
    protected long measureElapsed() {
        // gestisce il primo istante e il caso in cui il tempo restituito
        // dall'sdk non sia superiore al tempo precedente
        if (lastPlayTime == -1 || playTime <= lastPlayTime) {
            // The current time becomes the baseline even when -1 is returned, so the next call
            // measures from here.
            lastPlayTime = playTime;
            return -1;
        }

        // For example, a last time of 4000 ms and a current time of 4500 ms give 500.
        long elapsedTime = playTime - lastPlayTime;

        lastPlayTime = playTime;
        return elapsedTime;
    }

    // aggiungere parametri a questo evento specifico
    @Override
    public Map<String, String> getParams(ViewabilityTrackable info) {
        Map<String, String> params = new HashMap<>();
        if (ViewabilityEvent.VIEWABLE.toString().equals(info.getEvent())) {
            // tempo di riproduzione in secondi
            params.put("num1={0}&", String.valueOf((playTime / 1000.0)));
        }
        return params;
    }
}
