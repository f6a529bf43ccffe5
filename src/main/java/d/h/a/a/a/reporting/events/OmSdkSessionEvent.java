package d.h.a.a.a.reporting.events;

/** The kinds of view an Open Measurement session measures. */
public class OmSdkSessionEvent {

    public enum SessionContextType { NATIVE, WEBVIEW }
}
