package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.event.GlEvent;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.builder.ThemeEngine2;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the theme shipped in this app's assets (folder THEME_FOLDER) through
 * ThemeEngine2. The theme loads when the surface is created, with the loading indicator shown until
 * then; each frame runs the theme's scripts at full-screen size and draws its nodes. scale() is the
 * factor that fits the full-screen scene into the preview.
 */
public class PreviewRenderer implements GLSurfaceView.Renderer {
    static final String THEME_FOLDER = "theme3d";

    private final Context context;
    private final LoadingCallback loadingCallback;
    private final Vector3 scale = new Vector3(1f, 1f, 1f);
    private final GlEvent glEvent = new GlEvent();
    private boolean loaded;

    public PreviewRenderer(Context context, LoadingCallback loadingCallback) {
        this.context = context;
        this.loadingCallback = loadingCallback;
        loadingCallback.showLoading();
    }

    public Vector3 scale() {
        return scale;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ThemeEngine2 engine = ThemeEngine2.getInstance();
        // A theme folder that is not on disk yet is copied there from the assets folder of its name.
        engine.loadThemeFromContext(context, new File(context.getFilesDir(), THEME_FOLDER));
        engine.getEngine().loadModel(false);
        engine.resumeTheme();
        loaded = true;
        loadingCallback.hideLoading();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The scene is laid out at full-screen size and fitted by scale(), whatever the view's size.
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!loaded) {
            return;
        }
        ThemeEngine2 engine = ThemeEngine2.getInstance();
        engine.moveCamera(DimenUtils.getMetricsWidth(), DimenUtils.getDisplayHeight());
        engine.drawTheme(glEvent);
    }

    public void destroy() {
        if (loaded) {
            loaded = false;
            ThemeEngine2.getInstance().release();
        }
    }
}
