/*
 * Holds two consecutive named resource identifiers as compile-time constants.
 */
package com.cmcm.gl.resources;

public final class IdsType15 {
    public static final int scene_contacts_root = 18153472;
    public static final int scene_other_content = 18153473;
}
