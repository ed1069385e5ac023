/*
 * Defines string constants for statistics reporting: event names with the beautify_ prefix,
 * shorter lowercase keys, and numeric step values stored as strings. All fields are compile-time
 * constants, so their values are inlined wherever they are used, and changing one means
 * recompiling every caller.
 */
package com.telbenex.base.constants;

public class StatKeys {
	/**
	 * Every event name starts with beautify_ and keeps mixed case such as adSDK and LoadAD exactly
	 * as spelled, because string comparison is case-sensitive.
	 */
	public static final String PRIVACY_EVENT = "beautify_privacy";
	public static final String PRIVACY_REQUEST_EVENT = "beautify_privacyrequest";
	public static final String THEME_AD_CLICK_EVENT = "beautify_theme_adSDK_clickAD";
	public static final String THEME_AD_LOAD_EVENT = "beautify_theme_adSDK_LoadAD";
	public static final String THEME_AD_RETURN_EVENT = "beautify_theme_adSDK_ReturnAD";
	public static final String THEME_AD_SHOW_EVENT = "beautify_theme_adSDK_showAD";
	public static final String THEME_BACK_CLICK_EVENT = "beautify_theme_back_click";
	public static final String THEME_DETAIL_EVENT = "beautify_theme_detail";
	public static final String THEME_OPEN_EVENT = "beautify_theme_open";
	public static final String THEME_RESULT_EVENT = "beautify_theme_result";
	public static final String THEME_RESULT_LINE_EVENT = "beautify_theme_result_line";
	public static final String THEME_SET_EVENT = "beautify_theme_set";
	public static final String THEME_SHOW_RESULT_EVENT = "beautify_theme_showresult";

	/**
	 * Keys here and in every group down to VALUE have no prefix, and each value is its constant
	 * name lowercased with the underscores removed; for example, WINDOW_SHOW becomes windowshow.
	 */
	public static final String PLACE = "place";
	public static final String INLET = "inlet";
	public static final String WINDOW_SHOW = "windowshow";

	public static final String ACTION = "action";
	public static final String RESULT = "result";
	public static final String SHOW_CASE = "showcase";
	public static final String CLICK = "click";

	/**
	 * This group follows the same pattern, so SHOW_RESULT is showresult, which is a different
	 * string from the event name THEME_SHOW_RESULT_EVENT.
	 */
	public static final String THEME_ID = "themeid";
	public static final String SECOND_CLICK = "secondclick";
	public static final String SHOW_RESULT = "showresult";
	public static final String BIG_THEME = "bigtheme";
	public static final String SHOW_LINE = "showline";
	public static final String HD_INSTALLED = "hdinstalled";
	public static final String LOCKER_INSTALLED = "lockerinstalled";
	public static final String CM_INSTALLED = "cminstalled";
	public static final String CML_INSTALLED = "cmlinstalled";
	public static final String CONTEXT = "context";
	public static final String CLASS = "class";
	public static final String LOAD_TIME = "loadtime";
	public static final String FIRST_CLICK = "firstclick";
	public static final String RETENTION_SHOW = "retentionshow";
	public static final String RETENTION_CLICK = "retentionclick";

	/**
	 * VALUE stands alone and follows the same lowercase naming rule.
	 */
	public static final String VALUE = "value";

	/**
	 * Step values are decimal strings, not ints, and each equals the number in its name.
	 */
	public static final String STEP_0 = "0";
	public static final String STEP_1 = "1";
	public static final String STEP_2 = "2";
	public static final String STEP_3 = "3";
	public static final String STEP_4 = "4";
	public static final String STEP_5 = "5";
	public static final String STEP_6 = "6";
	public static final String STEP_7 = "7";
	public static final String STEP_8 = "8";
	public static final String STEP_9 = "9";
	public static final String STEP_10 = "10";
	public static final String STEP_11 = "11";
	public static final String STEP_12 = "12";
	public static final String STEP_13 = "13";
	public static final String STEP_14 = "14";
	public static final String STEP_15 = "15";
	public static final String STEP_16 = "16";
	public static final String STEP_17 = "17";
	public static final String STEP_18 = "18";
	/**
	 * The numbering jumps from 18 to 22 here and from 32 to 40 below, so there is no constant for
	 * 19 to 21 or 33 to 39.
	 */
	public static final String STEP_22 = "22";
	public static final String STEP_23 = "23";
	public static final String STEP_24 = "24";
	public static final String STEP_25 = "25";
	public static final String STEP_26 = "26";
	public static final String STEP_27 = "27";
	public static final String STEP_28 = "28";
	public static final String STEP_29 = "29";
	public static final String STEP_30 = "30";
	public static final String STEP_31 = "31";
	public static final String STEP_32 = "32";
	public static final String STEP_40 = "40";
}
