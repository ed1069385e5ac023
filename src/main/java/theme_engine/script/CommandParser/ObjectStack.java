/*
 * Last-in, first-out stack over a LinkedList, whose tail is the top; peek and pop on an empty
 * stack throw NoSuchElementException.
 */
package theme_engine.script.CommandParser;

import java.util.LinkedList;

/**
 *	次元引擎操作数组类 一般用于表达式运算的过程
*/
public final class ObjectStack {

	LinkedList items = new LinkedList();

	/** 以下为堆栈操作 **/

	public Object peek() {
		return items.getLast();
	}

	public Object pop() {
		return items.removeLast();
	}

	public Object push(Object item) {
		items.add(item);
		return item;
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
