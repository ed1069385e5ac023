/*
 * Package-private class with no members.
 */
package com.cmcm.gl.engine.texture2;

class TextureHelper {
}
