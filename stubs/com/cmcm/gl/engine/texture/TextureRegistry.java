/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the texture registry: textures (weak keys) to their TextureInfo. The
 * info of a collected texture moves to a removed list that the caller drains and clears.
 */
package com.cmcm.gl.engine.texture;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextureRegistry {

    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Map<Key, Object> entries = new LinkedHashMap<>();
    private final List<Object> removed = new ArrayList<>();

    public void put(Object texture, Object info) {
        expunge();
        entries.put(new Key(texture, queue), info);
    }

    public int size() {
        expunge();
        return entries.size();
    }

    public Set entrySet() {
        expunge();
        Set<Map.Entry<Object, Object>> set = new LinkedHashSet<>();
        for (Map.Entry<Key, Object> e : entries.entrySet()) {
            Object texture = e.getKey().get();
            if (texture != null) {
                set.add(new AbstractMap.SimpleEntry<>(texture, e.getValue()));
            }
        }
        return set;
    }

    public List getRemovedValues() {
        expunge();
        return removed;
    }

    private void expunge() {
        Object ref;
        while ((ref = queue.poll()) != null) {
            Object info = entries.remove(ref);
            if (info != null) {
                removed.add(info);
            }
        }
    }

    private static final class Key extends WeakReference<Object> {
        private final int hash;

        Key(Object texture, ReferenceQueue<Object> queue) {
            super(texture, queue);
            hash = System.identityHashCode(texture);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Object a = get();
            return a != null && a == ((Key) o).get();
        }
    }
}
