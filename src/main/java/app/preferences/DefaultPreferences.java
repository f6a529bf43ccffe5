/*
 * Provides one shared logger built on the core SDK Logger. Its tag is the library name, its filter
 * the shared AdConfiguration, and its third argument the library's debug flag.
 */
package app.preferences;

import ad.library.AdConfiguration;
import ad.library.LibraryInfo;

public class DefaultPreferences extends com.smartadserver.android.coresdk.util.logging.Logger {
    private static DefaultPreferences instance2;

    private DefaultPreferences(String logTag, com.smartadserver.android.coresdk.util.logging.LogFilter logFilter, boolean productionApp) {
        super(logTag, logFilter, productionApp);
    }

    public static DefaultPreferences getInstance2()
    {
        // Created on the first call and reused after that; later changes to the library name or
        // configuration do not reach it.
        if (instance2 == null){
            instance2 = new DefaultPreferences(LibraryInfo.getInstance().getName(), AdConfiguration.getInstance(), LibraryInfo.getInstance().isDebug());

        }
        return instance2;
    }
}
