package core.sdk.log;

import java.util.Map;

/** Receives the errors found while applying the remote configuration, to log them. */
public interface ConfigurationListener {

    /** The configuration's additional parameters that could not be read. */
    class AdditionalParams {
        private final Map<String, Object> params;

        public AdditionalParams(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            return String.valueOf(params);
        }
    }

    void onRemoteConfigurationError(AdditionalParams additionalParams);

    void onWrongSiteId();
}
