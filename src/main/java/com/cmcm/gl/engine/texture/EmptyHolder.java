/*
 * Package-private class with no members or behavior of its own.
 */
package com.cmcm.gl.engine.texture;

class EmptyHolder {
}
