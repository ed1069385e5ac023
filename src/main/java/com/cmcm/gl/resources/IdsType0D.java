/*
 * Holds one named integer resource identifier as a compile-time constant.
 */
package com.cmcm.gl.resources;

public final class IdsType0D {
    public static final int scene_contacts_right = 17629184;
}
