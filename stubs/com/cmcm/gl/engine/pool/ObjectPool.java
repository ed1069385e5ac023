/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: its object pool. A subclass makes new objects by overriding newInstance(),
 * create() or obtain().
 */
package com.cmcm.gl.engine.pool;

import java.util.ArrayList;

public class ObjectPool {

    private static final int MAX_SIZE = 64;
    private final ArrayList<Object> free = new ArrayList<>();

    /** Takes a pooled object, else a new one from newInstance(). */
    public Object obtain() {
        if (!free.isEmpty()) {
            return free.remove(free.size() - 1);
        }
        return newInstance();
    }

    /** Takes a pooled object, else one from obtain(). */
    public Object acquire() {
        if (!free.isEmpty()) {
            return free.remove(free.size() - 1);
        }
        return obtain();
    }

    /** Returns false when the pool is full and the object is dropped. */
    public boolean release(Object object) {
        if (object == null || free.size() >= MAX_SIZE || free.contains(object)) {
            return false;
        }
        free.add(object);
        return true;
    }

    public Object newInstance() {
        return create();
    }

    public Object create() {
        return null;
    }
}
