package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SimpleHashMapTest {

    /** Distinct keys with one hash code. */
    private static final class Key {
        final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public int hashCode() {
            return 7;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }
    }

    @Test
    public void collidingAndNullKeysKeepTheirOwnValues() {
        SimpleHashMap map = new SimpleHashMap();
        for (int i = 0; i < 6; i++) {
            map.put(new Key("k" + i), i);
        }
        map.put(null, "null");
        map.put("other", "x");
        assertEquals(8, map.size());
        assertEquals(3, map.put(new Key("k3"), 33));
        assertEquals(33, map.get(new Key("k3")));
        assertEquals("null", map.get(null));

        assertEquals(0, map.remove(new Key("k0")));
        assertFalse(map.containsKey(new Key("k0")));
        assertEquals(5, map.get(new Key("k5")));
        assertEquals(7, map.size());
        assertEquals(map.indexOf(new Key("k5"), 7), map.indexOf((Object) 5));
        assertNull(map.remove("missing"));
    }
}
