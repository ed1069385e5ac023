/*
 * Exposes an AnimatedCounter text node to theme attributes and script commands. create reads text,
 * layout, color and position attributes into a new counter and wraps it. handleCommand maps script
 * commands onto the counter's setters and counting calls, then passes the command on to
 * TextureWidget, so texture commands keep working.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.animation.AnimatedCounter;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

public class TextWidget extends TextureWidget{

    /**
     * Names starting with set, get, update, reset or start are commands matched in handleCommand;
     * the plain names such as text, size, color, isBold, maxWidth, textX and textY are attribute
     * keys read by create.
     */
    public static final String SET_BOLD = "setBold";

    public static final String SET_MULTI_LINE_STATE = "setMultiLineState";

    public static final String COLOR = "color";

    public static final String SET_HORIZON_ALIGN = "setHorizonAlign";
    public static final String RESET_CLEAN_RESULT = "resetCleanResult";
    public static final String VERTICAL_ALIGN = "verticalAlign";
    public static final String IS_BOLD = "isBold";
	public static final String TEXT_Y = "textY";

	public static final String TEXT = "text";
	public static final String START_PERCENT = "startPercent";
	public static final String SET_VERTICAL_ALIGN = "setVerticalAlign";
	public static final String SET_TEXT = "setText";
    public static final String UPDATE_RESULT_PERCENT = "updateResultPercent";
	public static final String SET_COLOR = "setColor";

	public static final String GET_TEXT = "getText";

	public static final String SET_SIZE = "setSize";
	public static final String IS_MULTI_LINE = "isMultiLine";

    public static final String SET_MAX_WIDTH = "setMaxWidth";
	public static final String SET_TEXT_Z = "setTextZ";
	public static final String HORIZON_ALIGN = "horizonAlign";
	public static final String SET_TEXT_Y = "setTextY";
	public static final String SET_TEXT_X = "setTextX";
	public static final String TEXT_X = "textX";
	public static final String MAX_WIDTH = "maxWidth";
	public static final String SET_RESULT_PERCENT = "setResultPercent";
	public static final String SIZE = "size";

	/**
	 * Reads only the keys below: Boolean.parseBoolean yields false for anything but a
	 * case-insensitive "true", and color, maxWidth and the alignments must be decimal integers, so
	 * "#ff0000" makes Integer.parseInt throw NumberFormatException.
	 */
	public static TextWidget create(Map<String, String> attributes, ThemeEngine scene){
		AnimatedCounter counter = new AnimatedCounter();
		
		if(attributes.containsKey(TEXT)){
			counter.setText(attributes.get(TEXT));
		}
		if(attributes.containsKey(IS_MULTI_LINE)){
			counter.setMultiLineState(Boolean.parseBoolean(attributes.get(IS_MULTI_LINE)));
		}
		if(attributes.containsKey(SIZE)){
			counter.setSize(Float.parseFloat(attributes.get(SIZE)));
		}
		if(attributes.containsKey(COLOR)){
			counter.setColor(Integer.parseInt(attributes.get(COLOR)));
		}
		if(attributes.containsKey(IS_BOLD)){
			counter.setBold(Boolean.parseBoolean(attributes.get(IS_BOLD)));
		}
		
		if(attributes.containsKey(MAX_WIDTH)){
			counter.setMaxWidth(Integer.parseInt(attributes.get(MAX_WIDTH)));
		}
		if(attributes.containsKey(VERTICAL_ALIGN)){
			counter.setVerticalAlign(Integer.parseInt(attributes.get(VERTICAL_ALIGN)));
		}
		if(attributes.containsKey(HORIZON_ALIGN)){
			counter.setHorizonAlign(Integer.parseInt(attributes.get(HORIZON_ALIGN)));
		}
		
		// Positions go straight into the counter's position vector; there is no textZ attribute,
		// only the setTextZ command.
		if(attributes.containsKey(TEXT_X)){
			counter.position().x = Float.parseFloat(attributes.get(TEXT_X));
		}
		
		if(attributes.containsKey(TEXT_Y)){
			counter.position().y = Float.parseFloat(attributes.get(TEXT_Y));
		}
		
		return new TextWidget(scene, counter);
		
	}
	
	private AnimatedCounter label;
	
	/**
	 * The node must be an AnimatedCounter or the cast throws ClassCastException; create always
	 * passes one.
	 */
	public TextWidget(ThemeEngine scene, SceneNode textWidget) {
		super(scene, textWidget);
		label = (AnimatedCounter)textWidget;
	}
	
	/**
	 * Script numbers arrive as floats and are truncated where the counter takes an int, e.g.
	 * setMaxWidth 120.9 gives 120. getText returns at once, while every other command, recognised
	 * or not, also reaches TextureWidget.handleCommand, whose result is returned.
	 */
	@Override
	public ScriptValue handleCommand(String cmd, ScriptValue... args){
		if(label != null){
			if(SET_TEXT.equals(cmd)){
				label.setText(args[0].stringValue);
			}else if(SET_MULTI_LINE_STATE.equals(cmd)){
				label.setMultiLineState(args[0].booleanValue);
			}
			else if(SET_SIZE.equals(cmd)){
				label.setSize(args[0].floatValue);
			}else if(SET_COLOR.equals(cmd)){
				label.setColor((int)args[0].floatValue);
			} else if(SET_BOLD.equals(cmd)){
				label.setBold(args[0].booleanValue);
			}else if(SET_MAX_WIDTH.equals(cmd)){
				label.setMaxWidth((int)args[0].floatValue);
			}else if(SET_VERTICAL_ALIGN.equals(cmd)){
				label.setVerticalAlign((int)args[0].floatValue);
			}else if(SET_HORIZON_ALIGN.equals(cmd)){
				label.setHorizonAlign((int)args[0].floatValue);
			}else if(SET_TEXT_X.equals(cmd)){
				label.position().x = args[0].floatValue;
			}else if(SET_TEXT_Y.equals(cmd)){
				label.position().y = args[0].floatValue;
			}else if(SET_TEXT_Z.equals(cmd)){
				label.position().z = args[0].floatValue;
			}else if(GET_TEXT.equals(cmd)){
				return new ScriptValue(label.getText());
			}else if(SET_RESULT_PERCENT.equals(cmd)){
				// setResultPercent stores a start value, startPercent begins counting with its
				// truncated argument, updateResultPercent loads the end value, and
				// resetCleanResult resets the counter.
				label.setStartValue(args[0].floatValue);
			}else if(START_PERCENT.equals(cmd)){
				label.startCounting((int) args[0].floatValue);
			}else if(UPDATE_RESULT_PERCENT.equals(cmd)){
				label.loadEndValue();
			}else if(RESET_CLEAN_RESULT.equals(cmd)){
				label.resetCounter();
			}
		}
		return super.handleCommand(cmd, args);
	}

}
