/*
 * Holds seven consecutive resource identifiers, 17825792 to 17825798, as inlined constants: five
 * with descriptive names and two named after their own values.
 */
package com.cmcm.gl.resources;

public final class IdsType10 {
    public static final int scene_page_indicators_left = 17825792;
    public static final int scene_page_indicators_right = 17825793;
    public static final int scene_page_indicators = 17825794;
    public static final int scene_page_indicators_special = 17825795;
    public static final int scene_page_indicators_special2 = 17825796;
    public static final int resourceId17825797 = 17825797;
    public static final int resourceId17825798 = 17825798;
}
