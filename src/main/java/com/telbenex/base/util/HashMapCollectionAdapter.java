/*
 * Adapts a SimpleHashMap to AbstractMapAdapter's index-based hooks by forwarding each call to the
 * delegate, so the base class reads and changes the same map.
 */
package com.telbenex.base.util;

import java.util.Map;

class HashMapCollectionAdapter extends AbstractMapAdapter {
	final SimpleHashMap delegate;

	HashMapCollectionAdapter(SimpleHashMap delegate) {
		this.delegate = delegate;
	}

	@Override
	protected int size() {
		return delegate.size;
	}

	@Override
	protected Object getElement(int index, int offset) {
		// Each entry takes two adjacent slots in one array, so entry 2 with offset 1 reads
		// table[5].
		return delegate.table[(index << 1) + offset];
	}

	@Override
	protected Object getValueAt(int index, Object defaultValue) {
		return delegate.getValueAt(index, defaultValue);
	}

	@Override
	protected int indexOfKey(Object key) {
		// Null keys take a separate lookup because key.hashCode() would throw on null.
		return (key == null) ? delegate.indexOfNull() : delegate.indexOf(key,
				key.hashCode());
	}

	@Override
	protected int indexOfValue(Object key) {
		return delegate.indexOf(key);
	}

	@Override
	protected void put(Object key, Object value) {
		delegate.put(key, value);
	}

	@Override
	protected Map getMap() {
		return delegate;
	}

	@Override
	protected void removeAt(int index) {
		delegate.removeAt(index);
	}

	@Override
	protected void clear() {
		delegate.clear();
	}
}
