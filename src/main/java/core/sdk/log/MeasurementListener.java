package core.sdk.log;

import core.sdk.log.node.SessionContextNode;

/** Receives the Open Measurement session information and API errors, to log them. */
public interface MeasurementListener {
    void onOmidInfo(String sessionId, String accountId, SessionContextNode.SessionContextType type);

    void onOmApiError(Exception e, String sessionId, String accountId, SessionContextNode.SessionContextType type);
}
