/*
 * Keeps process-wide display settings (typeface, scale and a status message) in one lazily created
 * instance, plus a first-in, first-out queue of strings fed by addItem and drained by poll; its
 * script handler answers every command with null.
 */
package com.engine.parser.animation;

import android.graphics.Typeface;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Application settings holder with item queue support for script commands
 */
public class AppSettings implements ScriptCommandHandler {

	private static AppSettings instance;
	private Typeface typeface = Typeface.SANS_SERIF;
	private ArrayList queue = new ArrayList();
	private float scale = 0;
	private String message = "Your phone is optimized now";

	public static AppSettings getInstance() {
		if (instance == null)
			instance = new AppSettings();
		return instance;
	}

	public String getMessage() {
		return message;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... arg) {
		return null;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public void addItem(String item) {
		queue.add(item);
	}

	public float getScale() {
		return scale;
	}

	/**
	 * Returns null once the queue is empty; otherwise it removes and returns the oldest item, so
	 * items come out in the order they were added.
	 */
	public String poll() {
		if (queue.isEmpty())
			return null;
		String item = (String) queue.get(0);
		queue.remove(item);
		return item;
	}

}
