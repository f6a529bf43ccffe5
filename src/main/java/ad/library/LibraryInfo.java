/*
 * Returns a fixed library name, revision, version and debug flag through a lazily created shared
 * instance; AdConfiguration logs the version and revision and passes the version to the OM SDK
 * adapter.
 */
package ad.library;

public class LibraryInfo {
    private static LibraryInfo instance;

    public static LibraryInfo getInstance() {
        if (instance == null) {
            instance = new LibraryInfo();
        }
        return instance;
    }

    public String getName() {
        return "SVSLibrary";
    }

    public String getRevision() {
        return "b4b63dbc";
    }

    public String getVersion() {
        return "7.9.0";
    }

    public boolean isDebug() {
        return false;
    }
}
