package com.raltalor.android.device.repository;

import com.raltalor.android.common.data.model.OddsFormatData;
import com.raltalor.android.common.remote.model.ContextRemote;
import com.raltalor.android.common.remote.model.CountryRemote;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsDataSource {

    /**
     * Country code and name are saved as two separate strings.
     */
    Object saveCountry(String code, String name, Continuation<? super Unit> continuation);

    Object saveOddsFormat(OddsFormatData oddsFormatData, Continuation<? super Unit> continuation);

    Object getAppContext(Continuation<? super ContextRemote> continuation);

    Object getOddsFormat(Continuation<? super OddsFormatData> continuation);

    /**
     * fromCacheOnly chooses whether the lookup may go past cached data.
     */
    Object getCountryCode(boolean fromCacheOnly, Continuation<? super String> continuation);

    Object getAppCountries(Continuation<? super List<CountryRemote>> continuation);

    /**
     * Trackers allowed and trackers enabled are separate lists with separate calls.
     */
    Object getCountriesWithTrackersAllowed(Continuation<? super List<CountryRemote>> continuation);

    Object getCountriesWithTrackersEnabled(Continuation<? super List<CountryRemote>> continuation);

    Object clearSettings(Continuation<? super Unit> continuation);
}
