/*
 * Holds twenty-seven resource identifiers covering every value from 18087936 to 18087962 exactly
 * once, as compile-time constants. Descriptive names and value-based names are interleaved in
 * numeric order. Because Java inlines each literal into its readers, changing one requires
 * recompiling them.
 */
package com.cmcm.gl.resources;

public final class IdsType14 {
    public static final int sms_device_bottom = 18087936;
    public static final int resourceId18087937 = 18087937;
    public static final int resourceId18087938 = 18087938;
    public static final int resourceId18087939 = 18087939;
    public static final int sms_device_background = 18087940;
    public static final int resourceId18087941 = 18087941;
    public static final int resourceId18087942 = 18087942;
    public static final int resourceId18087943 = 18087943;
    public static final int sms_device_logo = 18087944;
    public static final int sms_device_logo_cover = 18087945;
    public static final int resourceId18087946 = 18087946;
    public static final int resourceId18087947 = 18087947;
    public static final int resourceId18087948 = 18087948;
    public static final int resourceId18087949 = 18087949;
    public static final int resourceId18087950 = 18087950;
    public static final int resourceId18087951 = 18087951;
    public static final int resourceId18087952 = 18087952;
    public static final int resourceId18087953 = 18087953;
    public static final int resourceId18087954 = 18087954;
    public static final int resourceId18087955 = 18087955;
    public static final int resourceId18087956 = 18087956;
    public static final int resourceId18087957 = 18087957;
    public static final int resourceId18087958 = 18087958;
    /**
     * sms_device_in_text, sms_device_out_text and sms_device_plus take the consecutive values
     * 18087959 to 18087961, between two value-named constants.
     */
    public static final int sms_device_in_text = 18087959;
    public static final int sms_device_out_text = 18087960;
    public static final int sms_device_plus = 18087961;
    public static final int resourceId18087962 = 18087962;
}
