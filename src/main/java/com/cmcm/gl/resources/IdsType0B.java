package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x0B.
public final class IdsType0B {
    /**
     * The base 0x01 << 24 | 0x0B << 16 = 17498112 is entry 0, and the next value is entry 1.
     */
    public static final int ResourceId17498112 = 17498112;
    public static final int ResourceId17498113 = 17498113;
}
