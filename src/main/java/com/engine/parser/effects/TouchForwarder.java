/*
 * Turns gesture callbacks into calls on the owner's script. Each callback first stores the x and y
 * coordinates in script variables named after the event, then calls onTouchDown, onTouchMove or
 * onTouchUp, so that function can read them.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.GestureListener;

import theme_engine.script.CommandParser.ScriptValue;

class TouchForwarder extends GestureListener {
	
	/**
	 * Its scriptRuntime, scriptId and scriptName are read at each callback, not copied here.
	 */
	final SceneObject owner;
	
	TouchForwarder(SceneObject owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onDrag(float x, float y) {
		
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchMove_x", new ScriptValue(x));
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchMove_y", new ScriptValue(y));
		owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onTouchMove");
	}

	@Override
	public void onGestureStart(float x, float y) {
		
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchDown_x", new ScriptValue(x));
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchDown_y", new ScriptValue(y));
		owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onTouchDown");
	}

	@Override
	public void onGestureEnd(float x, float y) {
		
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchUp_x", new ScriptValue(x));
		owner.scriptRuntime.setVariable(owner.scriptId, "onTouchUp_y", new ScriptValue(y));
		owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onTouchUp");
	}
}
