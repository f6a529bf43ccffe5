/*
 * Suspend-style cache for the IP-derived country, country settings and odds format. Reads complete
 * with the stored value, while writes and clearCache complete with Unit.
 */
package com.raltalor.android.settings.cache;

import com.raltalor.android.common.cache.model.CountrySettingsCache;
import com.raltalor.android.common.cache.model.OddsFormatCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsCacheDataSource {

    public Object saveIpLocation(String country, Continuation<? super Unit> continuation);

    public Object saveCountrySettings(CountrySettingsCache country, Continuation<? super Unit> continuation);

    public Object saveOddsFormat(OddsFormatCache format, Continuation<? super Unit> continuation);

    /**
     * Only the odds format and the IP location can be read back. Country settings can only be
     * written through this interface.
     */
    public Object getOddsFormat(Continuation<? super OddsFormatCache> continuation);

    public Object getIpLocation(Continuation<? super String> continuation);

    public Object clearCache(Continuation<? super Unit> continuation);
}
