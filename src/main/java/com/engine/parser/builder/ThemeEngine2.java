/*
 * Holds one theme at a time behind a lazily created singleton. Each loader picks a ThemeHost,
 * builds a ThemeEngineHolder around it, loads themeData through ThemeConfigUtils and pushes the
 * KEY_CONFIGS map into the holder. The hosts read themeData back through this object, so replacing
 * or clearing it changes what they return. Drawing, input, script events and lifecycle calls
 * forward to the holder and do nothing while there is none.
 */
package com.engine.parser.builder;

import android.content.Context;
import android.util.SparseArray;

import com.cmcm.gl.event.GlEvent;
import com.engine.parser.animation.ProductInfo;
import com.engine.parser.theme.config.ThemeConfigUtils;
import com.engine.parser.theme.config.ThemeFlags;
import com.engine.parser.effects.SceneTexture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import theme_engine.model.ThemeModel;
import theme_engine.model.ThemeWriter;
import theme_engine.script.ScriptContext;

public class ThemeEngine2
{
	private ThemeEngineHolder engine;
	private ThemeHost resourceProvider;
	private boolean initialized = false;
	private boolean externalLoaded = false;
	/**
	 * Package-visible so the resource providers can read it on every lookup.
	 */
	SparseArray themeData;

	private static ThemeEngine2 instance;

	private ThemeEngine2()
	{
	}

	/**
	 * Created on the first call; release does not clear it.
	 */
	public static ThemeEngine2 getInstance()
	{
		if (instance == null)
		{
			instance = new ThemeEngine2();
		}

		return instance;
	}

	public void notifyCameraRotation()
	{

		fireScriptEvent("onCameraRotation");
	}

	public void loadThemeFromFile( Context context, File themeFile )
	{
		resourceProvider = new PackageResourceProvider(this, context);

		this.engine = new ThemeEngineHolder(context, resourceProvider);

		themeData = ThemeConfigUtils.load(themeFile, engine);

		// The same entry 2 goes to the holder and to its script, and the script is left disabled.
		// Without a theme folder the load returns null and initialized is left unchanged.
		if (themeData != null)
		{
			engine.setResources((HashMap) themeData.get(ThemeFlags.KEY_CONFIGS));
			engine.setScriptEnabled(false);

			engine.getEngine().getScript().setResources((HashMap) themeData.get(ThemeFlags.KEY_CONFIGS));

			initialized = true;
		}
	}
	public void moveCamera(int xPx, int yPx)
	{
		moveCameraWithSpeed(xPx, yPx, 0f);
	}
	/**
	 * Sends the scroll to the model tree first, then the touch to the model node, then resumes the
	 * holder. moveCamera passes a velocity of 0.
	 */
	public void moveCameraWithSpeed(int xPx, int yPx, float velocity)
	{

		sendScrollEvent(xPx, yPx, velocity);

		sendTouchEvent(xPx, yPx);

		if (engine != null)
		{
			engine.onResume();
		}
	}
	/**
	 * Same steps as loadThemeFromFile, but it uses ContextResourceProvider and the load overload
	 * that takes the context.
	 */
	public void loadThemeFromContext( Context context, File themeFile )
	{

		resourceProvider = new ContextResourceProvider(this, context);

		this.engine = new ThemeEngineHolder(context, resourceProvider);

		themeData = ThemeConfigUtils.load(context, themeFile, engine);
		if (themeData != null)
		{
			engine.setResources((HashMap) themeData.get(ThemeFlags.KEY_CONFIGS));
			engine.setScriptEnabled(false);

			engine.getEngine().getScript().setResources((HashMap) themeData.get(ThemeFlags.KEY_CONFIGS));
			initialized = true;
		}
	}



	public void setInitialized( boolean initialized )
	{
		this.initialized = initialized;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Writes only to a path that does not exist yet; an existing file is left untouched and false
	 * is returned. A loaded holder is required, since engine is dereferenced without a check. An
	 * IOException is printed and yields false.
	 */
	public boolean exportTheme( String themePath )
	{
		boolean result = false;
		File exportFile = new File(themePath);

		if (!exportFile.exists())
		{
			try
			{
				exportFile.createNewFile();

				ThemeModel model = engine.getModel();
				ScriptContext script = engine.getScript();

				FileOutputStream fos = new FileOutputStream(exportFile);
				result = new ThemeWriter().write(fos, model, script);
				fos.close();

			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * The singleton survives, so the next load builds a new holder from scratch.
	 */
	public void release()
	{
		if (engine != null)
		{
			engine.release();
		}

		themeData = null;
		engine = null;
		resourceProvider = null;
		initialized = false;
		externalLoaded = false;
	}

	public void destroy()
	{
		release();
	}

	public void clearAssetCache( int state )
	{

		ProductInfo.setState(state);
	}

	public void sendTouchEvent( int x, int y )
	{
		// The normalized coordinates are always 0, alongside the raw pixel position.
		float normalizedX = 0;
		float normalizedY = 0;
		if (engine != null && engine.getModelNode() != null)
		{
			engine.getModelNode().drawFrame(
				x,
				y,
				normalizedX,
				normalizedY, null);
		}
	}

	public void sendScrollEvent( int xPx, int yPx, float velocityPxPerSec )
	{
		if (engine != null && engine.getModelTree() != null)
		{
			engine.getModelTree().draw(
				xPx,
				yPx,
				velocityPxPerSec, null);
		}
	}

	public void reloadTheme(Context context, File themeFile)
	{

		loadThemeFromContext(context, themeFile);
	}
	
	public void setExternalLoaded(boolean isLoaded) {
		this.externalLoaded = isLoaded;
	}
	public boolean isExternalLoaded() {
		return this.externalLoaded;
	}
	/**
	 * Scene textures are released before drawing and collected afterwards, and the model tree is
	 * drawn before the model node.
	 */
	public void drawTheme(GlEvent glEvent )
	{

		if (engine != null)
		{
			SceneTexture.releaseAll();

			if (engine.getModelTree() != null)
			{
				engine.getModelTree().draw(glEvent);
			}

			if (engine.getModelNode() != null)
			{
				engine.getModelNode().draw(glEvent);
			}

			SceneTexture.gc();
		}

	}

	/**
	 * Fires the event on the script's own handle; nothing happens without a holder or a script.
	 */
	public void fireScriptEvent( String event )
	{
		if (engine != null)
		{
			ScriptContext script = engine.getScript();
			if (script != null)
			{
				script.fireEvent(script.getHandle(), event);
			}
		}
	}

	public void pauseTheme()
	{
		if (engine != null)
		{
			engine.onPause();
		}
	}

	public void openTheme(Context context, File themeFile)
	{
		this.loadThemeFromFile(context, themeFile);
	}

	/**
	 * Calls the holder's onStart, whereas moveCameraWithSpeed calls onResume.
	 */
	public void resumeTheme()
	{
		if (engine != null)
		{
			engine.onStart();
		}

	}

	/**
	 * Runs only while externalLoaded is false. Unlike the other loaders, it gives no KEY_CONFIGS
	 * map to the script and leaves initialized unchanged. A null load leaves externalLoaded false
	 * so a later call retries, but the new holder replaces the old one either way.
	 */
	public void loadExternalTheme( Context context, File themeFile )
	{

		if (!externalLoaded)
		{
			resourceProvider = new BoosterResourceProvider(this, context);

			engine = new ThemeEngineHolder(context, resourceProvider);

			themeData = ThemeConfigUtils.load(context, themeFile, engine);
			if (themeData != null)
			{
				engine.setResources((HashMap) themeData.get(ThemeFlags.KEY_CONFIGS));
				engine.setScriptEnabled(false);
				externalLoaded = true;
			}
		}

	}

	public ThemeEngineHolder getEngine()
	{
		return engine;
	}

	public SparseArray getThemeData()
	{
		return themeData;
	}
}
