package com.telbenex.base.util;

import java.util.Map;

/**
 * Index-based access to an array-backed map, for collection views over it. Entry i keeps its key at
 * getElement(i, 0) and its value at getElement(i, 1).
 */
abstract class AbstractMapAdapter {

	protected abstract int size();

	protected abstract Object getElement(int index, int offset);

	/**
	 * Stores value at index and returns the value it replaced.
	 */
	protected abstract Object getValueAt(int index, Object value);

	protected abstract int indexOfKey(Object key);

	protected abstract int indexOfValue(Object value);

	protected abstract void put(Object key, Object value);

	protected abstract Map getMap();

	protected abstract void removeAt(int index);

	protected abstract void clear();
}
