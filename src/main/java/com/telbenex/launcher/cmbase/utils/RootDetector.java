package com.telbenex.launcher.cmbase.utils;

import java.io.File;

/**
 * Class for root detection
 */
public class RootDetector {

    private static RootDetector instance = null;

    /**
     * Creates one shared instance on the first call and returns it afterwards.
     */
    public static RootDetector getInstance() {
        if (instance == null) {
            instance = new RootDetector();
        }

        return instance;
    }

    private static final String searchPaths[] = {"/system/sbin/", "/system/xbin/",
            "/system/bin/"};

    /**
     * Detect whether the device is rooted or not.
     *
     * @return true -the device is rooted, false - the device is not rooted
     */
    public boolean isRooted() {
        // Only the three fixed system directories are searched, so an su anywhere else counts as
        // not rooted.
        String binaryPath = findBinary("su");

        return binaryPath != null;
    }

    /**
     * try to find a binary somewhere in the system
     *
     * @param binaryName, the filename of the binary
     * @return the full path to the binary, or null if it was not found
     */
    public String findBinary(String binaryName) {
        // A name containing a slash is returned unchanged, without checking that the file exists.
        if (binaryName.indexOf('/') != -1) {
            // the binary name already includes a path
            return binaryName;
        } else {
            // check all the search paths and ask the filesystem
            for (int i = 0; i < searchPaths.length; i++) {
                try {
                    // Directories are tried in array order and the first existing file wins; if
                    // none exists the result is null.
                    String binaryPath = searchPaths[i] + binaryName;
                    if ((new File(binaryPath)).exists()) {
                        return binaryPath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
