/*
 * Contract for pooled drawables: recycle returns them, and update refreshes them per program.
 */
package com.cmcm.gl.engine.node;

public abstract class PooledDrawable {

    public boolean active = false;

    public abstract void recycle();

    public abstract void update(int program);
}
