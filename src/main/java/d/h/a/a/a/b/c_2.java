package d.h.a.a.a.b;

/** The SDK's HTTP request settings; {@link b_2} is the retry policy of a request. */
public class c_2 {

    /** Retry policy of a request: NONE, the default, never retries. */
    public enum b_2 {
        NONE
    }
}
