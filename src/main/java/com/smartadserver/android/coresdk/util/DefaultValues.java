package com.smartadserver.android.coresdk.util;

import java.util.List;
import java.util.Map;

public class DefaultValues {

    public static final d.h.a.a.a.b.c_2.b_2 defaultPolicy = d.h.a.a.a.b.c_2.b_2.NONE;

    /**
     * Null, not an empty list, so callers must check it before iterating.
     */
    public static final List<Map<String, String>> defaultHeaders = null;

}
