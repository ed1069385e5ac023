/*
 * Checks when TextCache.obtain shares one TextTexture for the same string. On a canvas whose node
 * has no view, paints differing only in colour share a texture, while a bold typeface gets its
 * own. On a canvas whose node is bound to a view with a shadow layer, a colour change also gives a
 * separate texture.
 */
package com.cmcm.gl.engine.texture;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.cmcm.gl.engine.node.RenderNode;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.cmcm.gl.widget.GLTextViewExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextCacheTest {

    @Test
    public void aTextIsSharedOnlyInTheSameTypefaceAndWhenShadowedInTheSameColor() {
        RenewableTexture.init();
        TextCache.init();
        GLTextViewExt view = new GLTextViewExt(RuntimeEnvironment.getApplication(), null);
        // This shadow layer is what makes the canvas built on the view-bound node below the
        // shadowed case.
        view.setShadowLayer(2, 1, 1, Color.BLACK);
        GLES20RecordingCanvas plain = new GLES20RecordingCanvas(RenderNode.create("plain", null));
        GLES20RecordingCanvas shadowed = new GLES20RecordingCanvas(RenderNode.create("shadowed", view));
        Paint regular = new Paint();
        regular.setTextSize(20);
        Paint bold = new Paint(regular);
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        Paint red = new Paint(regular);
        red.setColor(Color.RED);

        TextTexture text = TextCache.obtain("Apply", regular, plain);
        assertSame(text, TextCache.obtain("Apply", red, plain)); // unshadowed: white, tinted later
        // The bold paint differs from the regular one only in its typeface, so typeface alone
        // splits the cache entry.
        assertNotSame(text, TextCache.obtain("Apply", bold, plain));
        TextTexture shadowedText = TextCache.obtain("Apply", regular, shadowed);
        // With a shadow, a red paint and the regular paint give different textures, so there
        // colour is part of the cache key.
        assertNotSame(shadowedText, TextCache.obtain("Apply", red, shadowed));
    }
}
