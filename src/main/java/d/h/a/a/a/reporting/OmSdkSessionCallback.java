package d.h.a.a.a.reporting;

import d.h.a.a.a.reporting.events.OmSdkSessionEvent;

/** Told when an Open Measurement session starts or fails, with the vendor and script of its verification. */
public interface OmSdkSessionCallback {
    void onSessionStarted(String vendorKey, String scriptUrl, OmSdkSessionEvent.SessionContextType type);

    void onSessionError(Exception e, String vendorKey, String scriptUrl, OmSdkSessionEvent.SessionContextType type);
}
