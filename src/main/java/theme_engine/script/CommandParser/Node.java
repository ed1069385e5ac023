/*
 * Holds a start and end position, a label and text, tied to an owning ScriptContext.
 */
package theme_engine.script.CommandParser;

import theme_engine.script.ScriptContext;

@SuppressWarnings("unused")
class Node {

	public int start;
	public int end;

	public String label;
	public String text;

	final ScriptContext owner;

	Node(ScriptContext owner) {
		this.owner = owner;
	}

}
