package com.smartadserver.android.coresdk.util;

public class LibraryInfo {


    private static LibraryInfo instance = null;


    /**
     * @return the Singleton instance of this class
     */
    public static LibraryInfo getInstance() {
        // Lazy and unsynchronized, but the class holds no state, so any duplicate instances return
        // identical values.
        if (instance == null) {
            instance = new LibraryInfo();
        }
        return instance;
    }


    /**
     * @return the library name
     */
    public String getLibraryName() {
        // Every value here is a constant; none is read from build configuration.
        return "SCSLibrary";
    }


    /**
     * @return the library hash
     */
    public String getLibraryHash() {
        return "021995d7";
    }


    /**
     * @return the library version
     */
    public String getVersion() {
        return "7.9.0";
    }


    /**
     * @return true if the library is in debug mode
     */
    public boolean isDebugEnabled() {
        return false;
    }

}
