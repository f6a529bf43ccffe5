package app.storage;

import ad.library.AdConfiguration;
import com.smartadserver.android.coresdk.util.location.a;
import com.smartadserver.android.coresdk.util.location.b_2;

/**
 * Singleton whose superclass is given the AdConfiguration instance when it is first built.
 */
public class DefaultStorage extends a {
    private static DefaultStorage instance;

    private DefaultStorage(b_2 locationSource) {
        super(locationSource);
    }

    public static DefaultStorage getInstance() {
        // Built lazily on the first call; every later call returns that same object.
        if (instance == null)
            instance = new DefaultStorage(AdConfiguration.getInstance());
        return instance;
    }

}
