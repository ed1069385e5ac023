/*
 * Holds eight consecutive resource identifiers, 17760256 to 17760263, as inlined constants; two
 * have descriptive names and the rest are named after their values.
 */
package com.cmcm.gl.resources;

public final class IdsType0F {
    public static final int scene_gcm_number_root = 17760256;
    public static final int scene_gcm_number = 17760257;
    public static final int resourceId17760258 = 17760258;
    public static final int resourceId17760259 = 17760259;
    public static final int resourceId17760260 = 17760260;
    public static final int resourceId17760261 = 17760261;
    public static final int resourceId17760262 = 17760262;
    public static final int resourceId17760263 = 17760263;
}
