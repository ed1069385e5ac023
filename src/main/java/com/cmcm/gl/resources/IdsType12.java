/*
 * Collects 113 int constants, each a resource id whose hex form begins with 0x0112; the type byte
 * is 0x12, which is decimal 18, so the digits in the class name are hex. The low 16 bits of each
 * value are its entry index, and here those indices run from 4 to 123 in ascending order, with
 * seven indices skipped. Each field is named after its own decimal value. As compile-time
 * constants, the values are copied into every class that reads them when that class is compiled,
 * so edits here need those classes rebuilt.
 */
package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x12.
public final class IdsType12 {
    /**
     * 17956868 minus the type base 17956864 (16777216 + 18 × 65536) is entry 4, so entries 0
     * through 3 have no constant, and entries 4 through 10 follow in sequence.
     */
    public static final int ResourceId17956868 = 17956868;
    public static final int ResourceId17956869 = 17956869;
    public static final int ResourceId17956870 = 17956870;
    public static final int ResourceId17956871 = 17956871;
    public static final int ResourceId17956872 = 17956872;
    public static final int ResourceId17956873 = 17956873;
    public static final int ResourceId17956874 = 17956874;
    /**
     * 17956877 is entry 13; the line above is entry 10, so entries 11 and 12 are skipped.
     */
    public static final int ResourceId17956877 = 17956877;
    /**
     * 17956879 is entry 15, leaving entry 14 out.
     */
    public static final int ResourceId17956879 = 17956879;
    public static final int ResourceId17956880 = 17956880;
    public static final int ResourceId17956881 = 17956881;
    public static final int ResourceId17956882 = 17956882;
    public static final int ResourceId17956883 = 17956883;
    /**
     * 17956885 is entry 21; entry 20 has no constant, and entries 21 through 43 follow unbroken.
     */
    public static final int ResourceId17956885 = 17956885;
    public static final int ResourceId17956886 = 17956886;
    public static final int ResourceId17956887 = 17956887;
    public static final int ResourceId17956888 = 17956888;
    public static final int ResourceId17956889 = 17956889;
    public static final int ResourceId17956890 = 17956890;
    public static final int ResourceId17956891 = 17956891;
    public static final int ResourceId17956892 = 17956892;
    public static final int ResourceId17956893 = 17956893;
    public static final int ResourceId17956894 = 17956894;
    public static final int ResourceId17956895 = 17956895;
    public static final int ResourceId17956896 = 17956896;
    public static final int ResourceId17956897 = 17956897;
    public static final int ResourceId17956898 = 17956898;
    public static final int ResourceId17956899 = 17956899;
    public static final int ResourceId17956900 = 17956900;
    public static final int ResourceId17956901 = 17956901;
    public static final int ResourceId17956902 = 17956902;
    public static final int ResourceId17956903 = 17956903;
    public static final int ResourceId17956904 = 17956904;
    public static final int ResourceId17956905 = 17956905;
    public static final int ResourceId17956906 = 17956906;
    public static final int ResourceId17956907 = 17956907;
    /**
     * 17956909 is entry 45 (0x2D), skipping entry 44; entries 45 through 63 then run without a
     * gap.
     */
    public static final int ResourceId17956909 = 17956909;
    public static final int ResourceId17956910 = 17956910;
    public static final int ResourceId17956911 = 17956911;
    public static final int ResourceId17956912 = 17956912;
    public static final int ResourceId17956913 = 17956913;
    public static final int ResourceId17956914 = 17956914;
    public static final int ResourceId17956915 = 17956915;
    public static final int ResourceId17956916 = 17956916;
    public static final int ResourceId17956917 = 17956917;
    public static final int ResourceId17956918 = 17956918;
    public static final int ResourceId17956919 = 17956919;
    public static final int ResourceId17956920 = 17956920;
    public static final int ResourceId17956921 = 17956921;
    public static final int ResourceId17956922 = 17956922;
    public static final int ResourceId17956923 = 17956923;
    public static final int ResourceId17956924 = 17956924;
    public static final int ResourceId17956925 = 17956925;
    public static final int ResourceId17956926 = 17956926;
    public static final int ResourceId17956927 = 17956927;
    /**
     * 17956929 is entry 65 (0x41), skipping entry 64 (0x40), and entries 65 through 79 follow one
     * by one.
     */
    public static final int ResourceId17956929 = 17956929;
    public static final int ResourceId17956930 = 17956930;
    public static final int ResourceId17956931 = 17956931;
    public static final int ResourceId17956932 = 17956932;
    public static final int ResourceId17956933 = 17956933;
    public static final int ResourceId17956934 = 17956934;
    public static final int ResourceId17956935 = 17956935;
    public static final int ResourceId17956936 = 17956936;
    public static final int ResourceId17956937 = 17956937;
    public static final int ResourceId17956938 = 17956938;
    public static final int ResourceId17956939 = 17956939;
    public static final int ResourceId17956940 = 17956940;
    public static final int ResourceId17956941 = 17956941;
    public static final int ResourceId17956942 = 17956942;
    public static final int ResourceId17956943 = 17956943;
    /**
     * 17956945 is entry 81 (0x51), skipping entry 80; the 43 constants from here cover entries 81
     * to 123 with exactly one constant per entry.
     */
    public static final int ResourceId17956945 = 17956945;
    public static final int ResourceId17956946 = 17956946;
    public static final int ResourceId17956947 = 17956947;
    public static final int ResourceId17956948 = 17956948;
    public static final int ResourceId17956949 = 17956949;
    public static final int ResourceId17956950 = 17956950;
    public static final int ResourceId17956951 = 17956951;
    public static final int ResourceId17956952 = 17956952;
    public static final int ResourceId17956953 = 17956953;
    public static final int ResourceId17956954 = 17956954;
    public static final int ResourceId17956955 = 17956955;
    public static final int ResourceId17956956 = 17956956;
    public static final int ResourceId17956957 = 17956957;
    public static final int ResourceId17956958 = 17956958;
    public static final int ResourceId17956959 = 17956959;
    public static final int ResourceId17956960 = 17956960;
    public static final int ResourceId17956961 = 17956961;
    public static final int ResourceId17956962 = 17956962;
    public static final int ResourceId17956963 = 17956963;
    public static final int ResourceId17956964 = 17956964;
    public static final int ResourceId17956965 = 17956965;
    public static final int ResourceId17956966 = 17956966;
    public static final int ResourceId17956967 = 17956967;
    public static final int ResourceId17956968 = 17956968;
    public static final int ResourceId17956969 = 17956969;
    public static final int ResourceId17956970 = 17956970;
    public static final int ResourceId17956971 = 17956971;
    public static final int ResourceId17956972 = 17956972;
    public static final int ResourceId17956973 = 17956973;
    public static final int ResourceId17956974 = 17956974;
    public static final int ResourceId17956975 = 17956975;
    public static final int ResourceId17956976 = 17956976;
    public static final int ResourceId17956977 = 17956977;
    public static final int ResourceId17956978 = 17956978;
    public static final int ResourceId17956979 = 17956979;
    public static final int ResourceId17956980 = 17956980;
    public static final int ResourceId17956981 = 17956981;
    public static final int ResourceId17956982 = 17956982;
    public static final int ResourceId17956983 = 17956983;
    public static final int ResourceId17956984 = 17956984;
    public static final int ResourceId17956985 = 17956985;
    public static final int ResourceId17956986 = 17956986;
    /**
     * The last value, 17956987, is entry 123 (0x7B), the highest index declared for type 0x12.
     */
    public static final int ResourceId17956987 = 17956987;
}
