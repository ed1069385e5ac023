/*
 * Serves theme strings and bitmaps to the engine as a ThemeHost. It looks each key up in the
 * owner's themeData at call time, so results follow whatever theme is currently loaded, and it
 * drops any posted runnable.
 */
package com.engine.parser.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.engine.parser.theme.config.ThemeConfigUtils;

class BoosterResourceProvider implements ThemeHost
{
	final ThemeEngine2 owner;

	final Context context;

	BoosterResourceProvider(ThemeEngine2 owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	@Override
	public String getStringResource( String key, String subkey )
	{
		return owner.themeData != null ? ThemeConfigUtils.findString(key, subkey, owner.themeData) : null;
	}

	@Override
	public Bitmap getBitmapResource( String key, String subkey )
	{
		// DENSITY_XHIGH is passed whatever the device density is.
		return owner.themeData != null ? ThemeConfigUtils.loadBitmap( context, key, subkey, DisplayMetrics.DENSITY_XHIGH, owner.themeData) : null;
	}

	@Override
	public void post( Runnable runnable )
	{
		// noop
	}

	@Override
	public String getThemeName()
	{
		// The name is fixed and does not depend on the context.
		return "booster";
	}
}
