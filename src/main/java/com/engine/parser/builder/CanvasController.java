/*
 * Answers script queries about the canvas bounds and a dragged icon by reading the static state of
 * CanvasMetrics and CanvasInfo at each call. The class has no fields, so every result reflects
 * whatever those classes hold at that moment.
 */
package com.engine.parser.builder;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.theme.config.CanvasInfo;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class CanvasController implements ScriptCommandHandler
{
	public float getCanvasWidth()
	{
		return CanvasMetrics.width;
	}

	public float getCanvasBottom()
	{
		return CanvasMetrics.bottom;
	}

	public float getDragIconX()
	{
		return CanvasInfo.getDragIconX();
	}

	/**
	 * handleCommand has no command for this flag, so only Java callers can read it.
	 */
	public boolean isDragging()
	{
		return CanvasInfo.isIconDragging();
	}

	public float getCanvasTop()
	{
		return CanvasMetrics.top;
	}

	/**
	 * The scaling itself is done by CanvasMetrics.scale, and scripts reach it through the "xxhdpi"
	 * command.
	 */
	public float convertXxhdpi( float value )
	{
		return CanvasMetrics.scale(value);
	}

	/**
	 * Command names match case-sensitively, and unknown ones return null. The command must not be
	 * null. Only "xxhdpi" and "getDPfromPX" read args[0] and need an argument.
	 */
	@Override
	public ScriptValue handleCommand( String command, ScriptValue... args )
	{
		if (command.equals("xxhdpi"))
		{
			return new ScriptValue(convertXxhdpi(args[0].floatValue));
		}
		else if (command.equals("getCanvasRight"))
		{

			return new ScriptValue(getCanvasRight());
		}
		else if (command.equals("getCanvasLeft"))
		{

			return new ScriptValue(getCanvasLeft());
		}
		else if (command.equals("getCanvasBottom"))
		{

			return new ScriptValue(getCanvasBottom());
		}
		else if (command.equals("getCanvasTop"))
		{

			return new ScriptValue(getCanvasTop());
		}
		else if (command.equals("getDragIconX"))
		{

			return new ScriptValue(getDragIconX());
		}
		else if (command.equals("getDragIconY"))
		{

			return new ScriptValue(getDragIconY());
		}
		else if (command.equals("getDragIconStartX"))
		{

			return new ScriptValue(getDragIconStartX());
		}
		else if (command.equals("getDragIconStartY"))
		{

			return new ScriptValue(getDragIconStartY());
		}
		else if (command.equals("getCanvasWidth"))
		{

			return new ScriptValue(getCanvasWidth());
		}
		else if (command.equals("getCanvasHeight"))
		{

			return new ScriptValue(getCanvasHeight());
		}
		else if (command.equals("getDPfromPX"))
		{

			// Turns a pixel value into dp, the reverse of the dp setters in CameraController.
			return new ScriptValue(DimenUtils.pxToDp(args[0].floatValue));

		}
		return null;

	}

	public float getCanvasRight()
	{
		return CanvasMetrics.right;
	}

	public float getCanvasLeft()
	{
		return CanvasMetrics.left;
	}

	public float getCanvasHeight()
	{
		return CanvasMetrics.height;
	}

	public float getDragIconStartY()
	{
		return CanvasInfo.getDragIconStartY();
	}

	public float getDragIconY()
	{
		return CanvasInfo.getDragIconY();
	}

	public float getDragIconStartX()
	{
		return CanvasInfo.getDragIconStartX();
	}
}
