/*
 * Fixed ring of items with one cursor: getCurrent and peekNext read without moving it, and next
 * returns the current item and advances, wrapping to 0. A null or empty array makes all three
 * return null.
 */
package com.engine.parser.random.transition;

public class CyclicArray {
	private Object[] items;
	private int index;

	public CyclicArray(Object... items) {
		this.items = items;
		this.index = 0;
	}

	public Object getCurrent() {
		return (this.items == null || items.length == 0 ? null : this.items[this.index
				% this.items.length]);
	}

	public Object next() {
		if (this.items != null && this.items.length != 0) {
			Object result = this.items[this.index];
			this.index = ((this.index + 1) % this.items.length);
			return result;
		}
		return null;
	}

	public Object peekNext() {
		if (this.items != null && this.items.length != 0) {
			// With two items and index 1, the next index wraps to 0.
			int nextIndex = (this.index + 1) % this.items.length;
			return this.items[nextIndex];
		}
		return null;
	}

	public int size() {
		return (this.items == null ? 0 : this.items.length);
	}
}
