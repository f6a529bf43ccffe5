/*
 * Exposes one shared LocationProvider whose location source is the shared AdConfiguration. The
 * first getInstance call creates it, and later calls return that same object.
 */
package app.storage;

import ad.library.AdConfiguration;
import com.smartadserver.android.coresdk.util.location.LocationProvider;
import com.smartadserver.android.coresdk.util.location.LocationSource;

public class DefaultStorage extends LocationProvider {
    private static DefaultStorage instance;

    private DefaultStorage(LocationSource locationSource) {
        super(locationSource);
    }

    public static DefaultStorage getInstance() {
        if (instance == null)
            instance = new DefaultStorage(AdConfiguration.getInstance());
        return instance;
    }

}
