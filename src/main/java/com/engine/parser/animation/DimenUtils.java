/*
 * Converts between pixels, dp and sp and derives scale factors against a 720 x 1280 design at
 * density 2, all through static state. init must run first: it stores the Resources, their
 * DisplayMetrics and the PackageManager, and until then the metric getters return 0. convertUnit
 * is the single switch behind every public conversion, and each of those conversions truncates its
 * result to int. Separately, getScreenWidth and getScreenHeight resolve the real panel size once,
 * by reflection with fallbacks, and cache it in portrait orientation.
 */
package com.engine.parser.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Screen dimension utility for density-independent pixel calculations
 * Handles DP to PX conversions and display metrics for the theme engine
 */
public class DimenUtils {

	public static final String TAG = "DimenUtils";
	public static final float DESIGN_WIDTH = 720f;
	public static final float DESIGN_HEIGHT = 1280f;

	public static final float BASE_DENSITY = 2;
	public static final int DENSITY_LOW = DisplayMetrics.DENSITY_LOW;
	public static final int DENSITY_MEDIUM = DisplayMetrics.DENSITY_MEDIUM;
	public static final int DENSITY_HIGH = DisplayMetrics.DENSITY_HIGH;
	public static final int DENSITY_XHIGH = DisplayMetrics.DENSITY_XHIGH;

	// Conversion types handled by convertUnit
	private static final int UNIT_DIP = TypedValue.COMPLEX_UNIT_DIP;
	private static final int UNIT_SP = TypedValue.COMPLEX_UNIT_SP;
	/**
	 * The custom conversion codes start at 6 so they do not clash with TypedValue's COMPLEX_UNIT
	 * codes 0 to 5, which convertUnit also accepts.
	 */
	private static final int UNIT_PX_TO_DP = 6;
	private static final int UNIT_PX_TO_SP = 7;
	private static final int UNIT_SCALE_1280_PX = 8;
	private static final int UNIT_RAW_1280 = 9;
	private static final int UNIT_SCALE_720_PX = 10;

	private static Resources resources;
	private static DisplayMetrics displayMetrics;
	private static PackageManager packageManager;

	/**
	 * Fallback size used when the real size cannot be read; cacheScreenSize replaces it with the
	 * DisplayMetrics size, and it also acts as a lower bound.
	 */
	private static int defaultWidth = 480;
	private static int defaultHeight = 800;
	private static int width = 480;
	private static int height = 800;
	private static boolean sizeCached = false;

	/**
	 * Computed lazily and then reused; because the field is public and nullable, assigning null
	 * forces a recomputation on the next call.
	 */
	public static Float scale1280 = null;
	public static Float scale720 = null;

	public static int getDisplayWidth() {
		return (displayMetrics == null) ? 0 : displayMetrics.widthPixels;
	}

	public static float getDensity() {
		return (displayMetrics == null) ? 0 : displayMetrics.density;
	}

	public static int spToPx(float sp) {
		return (int) convertUnit(UNIT_SP, sp, displayMetrics);
	}

	public static int getScreenHeight(Context context) {
		if (!sizeCached) {
			cacheScreenSize(context.getApplicationContext());
			sizeCached = true;
		}
		return height;
	}

	public static int getMetricsWidth() {
		return (displayMetrics == null) ? 0 : displayMetrics.widthPixels;
	}

	public static float getScale1280() {
		// Example: 1920 px high at density 3 gives 1920 * 2 / (3 * 1280) = 1.0. Before init both
		// factors are 0, which gives NaN, and that NaN is cached too.
		if (scale1280 == null)
			scale1280 = getDisplayHeight() * BASE_DENSITY
					/ (getDensity() * DESIGN_HEIGHT);
		return scale1280;
	}

	public static float getPixelScale720() {
		return getScale720() * getDensity();
	}

	/**
	 * Unknown unit codes return 0. The SCALE units multiply by the design scale first and then
	 * convert that dp amount to pixels, while UNIT_RAW_1280 applies the scale alone.
	 */
	private static float convertUnit(int unit, float value, DisplayMetrics dm) {
		float ret = 0;
		switch (unit) {
		case UNIT_DIP:
		case UNIT_SP:
			ret = TypedValue.applyDimension(unit, value, dm);
			break;
		case UNIT_PX_TO_DP:
			// Example: 300 px at density 2 gives 150 dp.
			ret = value / dm.density;
			break;
		case UNIT_PX_TO_SP:
			ret = value / dm.scaledDensity;
			break;
		case UNIT_SCALE_1280_PX:
			ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					getScale1280() * value, dm);
			break;
		case UNIT_RAW_1280:
			ret = getScale1280() * value;
			break;
		case UNIT_SCALE_720_PX:
			ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					getScale720() * value, dm);
			break;
		}
		return ret;
	}

	public static int dpToPx(float dp) {
		return (int) convertUnit(UNIT_DIP, dp, displayMetrics);
	}

	public static int getScreenWidth(Context context) {
		// Only the first call measures; later calls ignore the context and return the cached size,
		// even after a rotation.
		if (!sizeCached) {
			cacheScreenSize(context.getApplicationContext());
			sizeCached = true;
		}
		return width;
	}

	/**
	 * Returns null when the package is not found or its icon is not a BitmapDrawable. Needs init
	 * for packageManager.
	 */
	public static Bitmap getAppIcon(String packageName) {
		Bitmap bitmap = null;
		try {
			Drawable icon = packageManager.getApplicationIcon(packageName);
			if (icon instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) icon).getBitmap();
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Looks the method up by name on Display, with either one parameter type or none, and returns
	 * null on any failure, so callers must handle null.
	 */
	private static Object invokeMethod(Object display, String methodName,
			Class cls, Object[] args) {
		Object result = null;
		try {
			Method method;

			Class<?> displayClass = Class.forName("android.view.Display");
			if (cls != null)
				method = displayClass.getDeclaredMethod(methodName, cls);
			else
				method = displayClass.getDeclaredMethod(methodName);
			method.setAccessible(true);
			result = method.invoke(display, args);

		} catch (Exception e) {
		}
		return result;
	}

	private static void updateScreenSize(Context context, Resources resources) {
		try {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
				DisplayMetrics metrics = new DisplayMetrics();
				// The metrics object is filled in place; if the reflective call fails, it stays
				// zeroed and the final Math.max falls back to the defaults.
				invokeMethod(display, "getRealMetrics", DisplayMetrics.class,
						new Object[] { metrics });

				// Swapping width and height in landscape stores the size in portrait orientation,
				// as cacheScreenSize does for the defaults.
				boolean isLandscape = resources != null
						&& (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

				width = isLandscape ? metrics.heightPixels : metrics.widthPixels;
				height = isLandscape ? metrics.widthPixels : metrics.heightPixels;
			} else {
				// A null result from invokeMethod fails when it is unboxed to int, which lands in
				// the catch block below.
				int realHeight = (Integer) invokeMethod(display, "getRawHeight",
						null, null);
				int realWidth = (Integer) invokeMethod(display, "getRawWidth",
						null, null);

				boolean isLandscape = resources != null
						&& (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

				width = isLandscape ? realHeight : realWidth;
				height = isLandscape ? realWidth : realHeight;
			}
		} catch (Exception e) {
			try {
				WindowManager wm = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				@SuppressWarnings("deprecation")
				Display display = wm.getDefaultDisplay();

				Point size = new Point();

				// Below API 17 getRealSize is not called, so the point stays 0 x 0 and the
				// defaults win in the Math.max below.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
					display.getRealSize(size);

				boolean isLandscape = resources != null
						&& (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

				width = isLandscape ? size.y : size.x;
				height = isLandscape ? size.x : size.y;
			} catch (Exception e2) {
				width = defaultWidth;
				height = defaultHeight;
			}
		}
		// Clamps the result so that a failed or zero reading never shrinks the size below the
		// DisplayMetrics size.
		width = Math.max(width, defaultWidth);
		height = Math.max(height, defaultHeight);
	}

	/**
	 * Initializes the theme engine with Resources and PackageManager
	 */
	public static void init(Resources res, PackageManager pm) {
		resources = res;
		displayMetrics = resources.getDisplayMetrics();
		packageManager = pm;
	}

	/**
	 * Returns device diagonal in inches
	 */
	public static double getScreenDiagonalInches() {
		if (displayMetrics == null) {
			return 0;
		}
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		int densityDpi = displayMetrics.densityDpi;
		double widthSquared = Math.pow(width, 2);
		// Example: 1080 x 1920 at 480 dpi gives sqrt(1080^2 + 1920^2), about 2202.9, so about 4.59
		// inches.
		return Math.sqrt(Math.pow(height, 2) + widthSquared) / densityDpi;
	}

	public static int pxToSp(float px) {
		return (int) convertUnit(UNIT_PX_TO_SP, px, displayMetrics);
	}

	public static float getScale720() {
		if (scale720 == null)
			scale720 = getMetricsWidth() * BASE_DENSITY
					/ (getDensity() * DESIGN_WIDTH);
		return scale720;
	}

	public static int pxToDp(float px) {
		return (int) convertUnit(UNIT_PX_TO_DP, px, displayMetrics);
	}

	private static void cacheScreenSize(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = getDisplayMetrics();

		if (resources != null && dm != null) {
			int orientation = resources.getConfiguration().orientation;
			boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

			// In landscape the DisplayMetrics width and height are swapped, so the defaults hold
			// the portrait size.
			defaultWidth = isLandscape ? dm.heightPixels : dm.widthPixels;
			defaultHeight = isLandscape ? dm.widthPixels : dm.heightPixels;
		}

		updateScreenSize(context, resources);
	}

	public static int getMetricsHeight() {
		return (displayMetrics == null) ? 0 : displayMetrics.heightPixels;
	}

	public static Resources getResources() {
		return resources;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public static int getDisplayHeight() {
		return (displayMetrics == null) ? 0 : displayMetrics.heightPixels;
	}

}
