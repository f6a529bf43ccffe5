package core.sdk.log;

import java.util.Map;

/** Receives the VAST errors of an ad, to log them. */
public interface AdLogListener {
    void onVastError(String message, String errorUrl, int vastDocumentRequestResult, int vastResult, String vastVersion, Map<String, Object> vastError);
}
