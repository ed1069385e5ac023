/*
 * Wraps a CameraSource in a texture widget and lets scripts control it. fromParams builds the
 * source from string parameters with defaults. handleCommand maps camera command names onto the
 * source, then always passes the call on to the parent widget's handling and returns its result.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.core.effects.camera.CameraSource;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

public class CameraController extends TextureWidget {
	public static final String PREVIEW_WIDTH_KEY = "previewWidth";
	public static final String PREVIEW_HEIGHT_KEY = "previewHeight";
	public static final String MAX_FPS_KEY = "maxFPS";
    public static final String COLOR_EFFECT_KEY = "colorEffect";
    public static final String IS_FRONT_CAMERA_KEY = "isFrontCamera";

	public static final String PAUSE_CAMERA_NAME = "pauseCamera";
	public static final String RESUME_CAMERA_NAME = "resumeCamera";
	public static final String ROTATE_CAMERA_NAME = "rotateCamera";
	public static final String TAKE_PICTURE_NAME = "takePicture";
	public static final String SWITCH_TO_FRONT_CAMERA_NAME = "switchtoFrontCamera";
	public static final String SWITCH_TO_BACK_CAMERA_NAME = "switchtoBackCamera";
	public static final String SET_COLOR_EFFECT_NAME = "setColorEffect";

    /**
     * Same object as the source handed to the parent, kept under its camera type for the commands
     * below.
     */
    private final CameraSource camera;
    /**
     * source must be a CameraSource, or the cast throws ClassCastException.
     */
    public CameraController(ThemeEngine builder, Object3d source) {
        super(builder, source);
        camera = (CameraSource) source;
    }

    /**
     * Each parameter value must be a string. Missing keys fall back to a 1080×1920 preview, the
     * back camera, 60 fps and the color effect "none".
     */
    public static CameraController fromParams(Map params, ThemeEngine builder) {
		int previewWidth = 1080;
		if(params.containsKey(PREVIEW_WIDTH_KEY)) {
			previewWidth = Integer.parseInt((String) params.get(PREVIEW_WIDTH_KEY));
		}
		
		int previewHeight = 1920;
		if(params.containsKey(PREVIEW_HEIGHT_KEY)) {
			previewHeight = Integer.parseInt((String) params.get(PREVIEW_HEIGHT_KEY));
		}
		
        boolean isFrontCamera = false;
	    if(params.containsKey(IS_FRONT_CAMERA_KEY)){
	        isFrontCamera = Boolean.parseBoolean((String) params.get(IS_FRONT_CAMERA_KEY));
        }
		int maxFPS = 60;
		if(params.containsKey(MAX_FPS_KEY)) {
			maxFPS = Integer.parseInt((String) params.get(MAX_FPS_KEY));
		}

    	String colorEffect = "none";
    	if(params.containsKey(COLOR_EFFECT_KEY)) {
    		colorEffect = (String)params.get(COLOR_EFFECT_KEY);
    	}
    	CameraSource source = new CameraSource(previewWidth, previewHeight, false, isFrontCamera, maxFPS, colorEffect);
		return new CameraController(builder, source);
	}

    /**
     * No branch returns early, so the parent also sees camera command names and decides the return
     * value. The null checks cover a controller built with a null source.
     */
    @Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		
		if (PAUSE_CAMERA_NAME.equals(funcName)) {
	        if (camera != null) {
	            camera.pause();
	        }

		} else if (RESUME_CAMERA_NAME.equals(funcName)) {
	        if (camera != null) {
	            camera.resume();
	        }

		} else if (SWITCH_TO_FRONT_CAMERA_NAME.equals(funcName)) {
	        if (camera != null) {
	            // Each change of facing or color effect is followed by resume, so a paused camera
	            // starts again with the new setting.
	            camera.setFrontFacing(true);
	            camera.resume();
	        }

		} else if (SWITCH_TO_BACK_CAMERA_NAME.equals(funcName)) {
	        if (camera != null) {
	            camera.setFrontFacing(false);
	            camera.resume();
	        }

		} else if (ROTATE_CAMERA_NAME.equals(funcName)) {
	        if (camera != null) {
	            camera.rotate();
	        }

		} else if (SET_COLOR_EFFECT_NAME.equals(funcName)) {
	        if (camera != null) {
	            // Only the first argument's string is used.
	            camera.setColorEffect(args[0].stringValue);
	            camera.resume();
	        }

		} else if (TAKE_PICTURE_NAME.equals(funcName)) {
			if (camera != null) {
				camera.takePicture();
			}
		}

		return super.handleCommand(funcName, args);
	}
}
