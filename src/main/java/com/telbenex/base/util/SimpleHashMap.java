package com.telbenex.base.util;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A small map kept in arrays: hashes sorted ascending, and table holding key and value of entry i at
 * 2i and 2i + 1. put and remove find a key by a binary search on its hash.
 */
class SimpleHashMap extends AbstractMap {

	int[] hashes = new int[0];
	Object[] table = new Object[0];
	int size;

	/**
	 * Index of key with the given hash, or the complement of the index where it would be inserted.
	 */
	int indexOf(Object key, int hash) {
		int index = Arrays.binarySearch(hashes, 0, size, hash);
		if (index < 0) {
			return index;
		}
		if (equal(key, table[index << 1])) {
			return index;
		}
		int end;
		for (end = index + 1; end < size && hashes[end] == hash; end++) {
			if (equal(key, table[end << 1])) {
				return end;
			}
		}
		for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
			if (equal(key, table[i << 1])) {
				return i;
			}
		}
		return ~end;
	}

	int indexOfNull() {
		return indexOf(null, 0);
	}

	/**
	 * Index of the first entry holding value, or -1.
	 */
	int indexOf(Object value) {
		for (int i = 0; i < size; i++) {
			if (equal(value, table[(i << 1) + 1])) {
				return i;
			}
		}
		return -1;
	}

	private int indexOfKey(Object key) {
		return key == null ? indexOfNull() : indexOf(key, key.hashCode());
	}

	private static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	Object getValueAt(int index, Object value) {
		Object old = table[(index << 1) + 1];
		table[(index << 1) + 1] = value;
		return old;
	}

	@Override
	public Object put(Object key, Object value) {
		int hash = key == null ? 0 : key.hashCode();
		int index = indexOf(key, hash);
		if (index >= 0) {
			return getValueAt(index, value);
		}
		index = ~index;
		if (size == hashes.length) {
			int capacity = size < 4 ? 4 : size * 2;
			hashes = Arrays.copyOf(hashes, capacity);
			table = Arrays.copyOf(table, capacity << 1);
		}
		System.arraycopy(hashes, index, hashes, index + 1, size - index);
		System.arraycopy(table, index << 1, table, (index + 1) << 1, (size - index) << 1);
		hashes[index] = hash;
		table[index << 1] = key;
		table[(index << 1) + 1] = value;
		size++;
		return null;
	}

	@Override
	public Object remove(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? removeAt(index) : null;
	}

	Object removeAt(int index) {
		Object old = table[(index << 1) + 1];
		size--;
		System.arraycopy(hashes, index + 1, hashes, index, size - index);
		System.arraycopy(table, (index + 1) << 1, table, index << 1, (size - index) << 1);
		table[size << 1] = null;
		table[(size << 1) + 1] = null;
		return old;
	}

	@Override
	public void clear() {
		hashes = new int[0];
		table = new Object[0];
		size = 0;
	}

	/**
	 * A snapshot of the entries; changing it does not change the map.
	 */
	@Override
	public Set entrySet() {
		Set entries = new LinkedHashSet();
		for (int i = 0; i < size; i++) {
			entries.add(new SimpleEntry(table[i << 1], table[(i << 1) + 1]));
		}
		return entries;
	}
}
