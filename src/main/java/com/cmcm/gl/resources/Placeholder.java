/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.cmcm.gl.resources;

public final class Placeholder {
}
