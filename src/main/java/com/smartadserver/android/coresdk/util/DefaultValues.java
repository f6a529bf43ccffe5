/*
 * Shared defaults: the retry policy is NONE and the default headers are null, not an empty list.
 */
package com.smartadserver.android.coresdk.util;

import java.util.List;
import java.util.Map;

public class DefaultValues {

    public static final RequestSettings.RetryPolicy defaultPolicy = RequestSettings.RetryPolicy.NONE;

    public static final List<Map<String, String>> defaultHeaders = null;

}
