/*
 * Holds fifteen resource identifiers from 17891328 to 17891347 as compile-time constants, which
 * Java inlines into each reader. toast_root has the lowest value, and every other constant is
 * named after its own number.
 */
package com.cmcm.gl.resources;

public final class IdsType11 {
    public static final int toast_root = 17891328;
    public static final int resourceId17891329 = 17891329;
    public static final int resourceId17891330 = 17891330;
    public static final int resourceId17891331 = 17891331;
    public static final int resourceId17891332 = 17891332;
    public static final int resourceId17891333 = 17891333;
    /**
     * The sequence skips 17891334 and 17891335 here, and later 17891337 and 17891343, so no value
     * can be found by adding an offset to toast_root.
     */
    public static final int resourceId17891336 = 17891336;
    public static final int resourceId17891338 = 17891338;
    public static final int resourceId17891339 = 17891339;
    public static final int resourceId17891340 = 17891340;
    public static final int resourceId17891341 = 17891341;
    public static final int resourceId17891342 = 17891342;
    public static final int resourceId17891344 = 17891344;
    public static final int resourceId17891345 = 17891345;
    public static final int resourceId17891346 = 17891346;
    public static final int resourceId17891347 = 17891347;
}
