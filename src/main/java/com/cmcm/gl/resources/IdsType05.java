/*
 * Collects int constants that each hold a 32-bit resource id, named after its own decimal value
 * and listed in ascending order. Read in hex, every value starts with 0x0105: bits 24 to 31 hold
 * 0x01, bits 16 to 23 hold 0x05, and the low 16 bits give an entry index inside that type. Being
 * static final ints with literal initializers, they are compile-time constants, so javac copies
 * each value into any class that reads it, and a changed value reaches those classes only after
 * they are recompiled.
 */
package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x05.
public final class IdsType05 {
    /**
     * 17104896 equals 16777216 (0x01 shifted left 24 bits) plus 327680 (5 × 65536, the 0x05 byte
     * shifted left 16 bits), which is 0x01050000 with entry index 0.
     */
    public static final int ResourceId17104896 = 17104896;
    public static final int ResourceId17104897 = 17104897;
    public static final int ResourceId17104898 = 17104898;
    public static final int ResourceId17104899 = 17104899;
    public static final int ResourceId17104900 = 17104900;
    public static final int ResourceId17104901 = 17104901;
    public static final int ResourceId17104902 = 17104902;
    /**
     * Subtracting 17104896 gives entry 9 here, while the line above is entry 6, so entries 7 and 8
     * have no constant in this list.
     */
    public static final int ResourceId17104905 = 17104905;
    public static final int ResourceId17104906 = 17104906;
    public static final int ResourceId17104907 = 17104907;
    public static final int ResourceId17104908 = 17104908;
    public static final int ResourceId17104909 = 17104909;
    public static final int ResourceId17104910 = 17104910;
    public static final int ResourceId17104911 = 17104911;
    public static final int ResourceId17104912 = 17104912;
    public static final int ResourceId17104913 = 17104913;
    public static final int ResourceId17104914 = 17104914;
    public static final int ResourceId17104915 = 17104915;
    public static final int ResourceId17104916 = 17104916;
    public static final int ResourceId17104922 = 17104922;
    public static final int ResourceId17104931 = 17104931;
    public static final int ResourceId17104932 = 17104932;
    public static final int ResourceId17104946 = 17104946;
    public static final int ResourceId17104947 = 17104947;
    public static final int ResourceId17104966 = 17104966;
    public static final int ResourceId17104967 = 17104967;
    public static final int ResourceId17104969 = 17104969;
    public static final int ResourceId17104970 = 17104970;
    public static final int ResourceId17104971 = 17104971;
    public static final int ResourceId17104972 = 17104972;
    public static final int ResourceId17104973 = 17104973;
    public static final int ResourceId17104974 = 17104974;
    public static final int ResourceId17104976 = 17104976;
    public static final int ResourceId17104977 = 17104977;
    public static final int ResourceId17104978 = 17104978;
    public static final int ResourceId17104979 = 17104979;
    public static final int ResourceId17104980 = 17104980;
    public static final int ResourceId17104981 = 17104981;
    public static final int ResourceId17104982 = 17104982;
    public static final int ResourceId17104983 = 17104983;
    public static final int ResourceId17104984 = 17104984;
    public static final int ResourceId17104985 = 17104985;
    public static final int ResourceId17104986 = 17104986;
    /**
     * 17105006 is entry 110 (0x6E), and the line above is entry 90, so entries 91 through 109 have
     * no constant.
     */
    public static final int ResourceId17105006 = 17105006;
    public static final int ResourceId17105018 = 17105018;
    public static final int ResourceId17105019 = 17105019;
    public static final int ResourceId17105020 = 17105020;
    public static final int ResourceId17105021 = 17105021;
    public static final int ResourceId17105031 = 17105031;
    public static final int ResourceId17105032 = 17105032;
    public static final int ResourceId17105033 = 17105033;
    public static final int ResourceId17105034 = 17105034;
    public static final int ResourceId17105035 = 17105035;
    public static final int ResourceId17105036 = 17105036;
    public static final int ResourceId17105037 = 17105037;
    public static final int ResourceId17105038 = 17105038;
    public static final int ResourceId17105046 = 17105046;
    public static final int ResourceId17105048 = 17105048;
    public static final int ResourceId17105049 = 17105049;
    public static final int ResourceId17105050 = 17105050;
    public static final int ResourceId17105051 = 17105051;
    public static final int ResourceId17105052 = 17105052;
    /**
     * The largest value, 17105121, is entry 225 (0xE1), well below 65535, so the low 16 bits never
     * spill into the 0x05 type byte.
     */
    public static final int ResourceId17105121 = 17105121;
}
