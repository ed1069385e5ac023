/*
 * Collects 63 int constants, each a resource id whose hex form begins with 0x0107 and whose low 16
 * bits are the entry index within type 0x07. Field names repeat the decimal values, and the values
 * rise through entries 0 to 65 with only three entries left out. As compile-time constants they
 * are inlined by javac into the classes that use them, so those classes must be recompiled to see
 * a changed value.
 */
package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x07.
public final class IdsType07 {
    /**
     * 17235968 = 16777216 + 7 × 65536 (458752) = 0x01070000, entry 0; entries 0 through 17 follow
     * one by one.
     */
    public static final int ResourceId17235968 = 17235968;
    public static final int ResourceId17235969 = 17235969;
    public static final int ResourceId17235970 = 17235970;
    public static final int ResourceId17235971 = 17235971;
    public static final int ResourceId17235972 = 17235972;
    public static final int ResourceId17235973 = 17235973;
    public static final int ResourceId17235974 = 17235974;
    public static final int ResourceId17235975 = 17235975;
    public static final int ResourceId17235976 = 17235976;
    public static final int ResourceId17235977 = 17235977;
    public static final int ResourceId17235978 = 17235978;
    public static final int ResourceId17235979 = 17235979;
    public static final int ResourceId17235980 = 17235980;
    public static final int ResourceId17235981 = 17235981;
    public static final int ResourceId17235982 = 17235982;
    public static final int ResourceId17235983 = 17235983;
    public static final int ResourceId17235984 = 17235984;
    public static final int ResourceId17235985 = 17235985;
    /**
     * 17235987 is entry 19 while the line above is entry 17, so entry 18 has no constant.
     */
    public static final int ResourceId17235987 = 17235987;
    public static final int ResourceId17235988 = 17235988;
    public static final int ResourceId17235989 = 17235989;
    public static final int ResourceId17235990 = 17235990;
    public static final int ResourceId17235991 = 17235991;
    public static final int ResourceId17235992 = 17235992;
    public static final int ResourceId17235993 = 17235993;
    public static final int ResourceId17235994 = 17235994;
    public static final int ResourceId17235995 = 17235995;
    public static final int ResourceId17235996 = 17235996;
    public static final int ResourceId17235997 = 17235997;
    public static final int ResourceId17235998 = 17235998;
    public static final int ResourceId17235999 = 17235999;
    public static final int ResourceId17236000 = 17236000;
    /**
     * 17236002 is entry 34 and the line above is entry 32, so entry 33 is absent; entries 34
     * through 63 then run without a gap.
     */
    public static final int ResourceId17236002 = 17236002;
    public static final int ResourceId17236003 = 17236003;
    public static final int ResourceId17236004 = 17236004;
    public static final int ResourceId17236005 = 17236005;
    public static final int ResourceId17236006 = 17236006;
    public static final int ResourceId17236007 = 17236007;
    public static final int ResourceId17236008 = 17236008;
    public static final int ResourceId17236009 = 17236009;
    public static final int ResourceId17236010 = 17236010;
    public static final int ResourceId17236011 = 17236011;
    public static final int ResourceId17236012 = 17236012;
    public static final int ResourceId17236013 = 17236013;
    public static final int ResourceId17236014 = 17236014;
    public static final int ResourceId17236015 = 17236015;
    public static final int ResourceId17236016 = 17236016;
    public static final int ResourceId17236017 = 17236017;
    public static final int ResourceId17236018 = 17236018;
    public static final int ResourceId17236019 = 17236019;
    public static final int ResourceId17236020 = 17236020;
    public static final int ResourceId17236021 = 17236021;
    public static final int ResourceId17236022 = 17236022;
    public static final int ResourceId17236023 = 17236023;
    public static final int ResourceId17236024 = 17236024;
    public static final int ResourceId17236025 = 17236025;
    public static final int ResourceId17236026 = 17236026;
    public static final int ResourceId17236027 = 17236027;
    public static final int ResourceId17236028 = 17236028;
    public static final int ResourceId17236029 = 17236029;
    public static final int ResourceId17236030 = 17236030;
    public static final int ResourceId17236031 = 17236031;
    /**
     * The last value, 17236033, is entry 65 (0x41), and entry 64 has no constant, so the largest
     * entry index in this type is 65 and needs only 7 of the 16 low bits.
     */
    public static final int ResourceId17236033 = 17236033;
}
