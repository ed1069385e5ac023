/*
 * Covers several scene pieces, each through its public entry points plus a reflective field read
 * where state is private. The ripple widget's attributes and framebuffer resizing, the spiral
 * trail's angle seeding, and the texture garbage collector's same-frame rule are each checked.
 * Three helpers are also checked: random ranges, app icons under DimenUtils, and FrameSprite
 * attributes. Tests that change static state (CanvasMetrics, the shared texture byte total) set it
 * back before returning.
 */
package com.engine.parser.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.framebuffer.FrameBuffer;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.frame.FrameSprite;
import com.engine.parser.random.RandomHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneEffectsTest {

    /**
     * getDeclaredField looks only at the runtime class itself, so the field must be declared on
     * that exact class, not inherited; setAccessible lets private fields be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void rippleTakesEveryAttributeAndFollowsTheCanvasSize() throws Exception {
        // All three attributes are given. Displacement and tick are read back from the water mesh
        // below; damping is only parsed.
        RippleWidget ripple = RippleWidget.applyAttributes(
                Map.of("damping", "0.5", "displacement", "-6", "tick", "0.05"), new RippleWidget(null));
        RippleWaterRectangle water = (RippleWaterRectangle) ripple.getSceneNode();
        assertEquals(-6f, (float) field(water, "mDisplacement"), 0f);
        assertEquals(0.05f, (float) field(water, "mTick"), 0f);

        // The canvas size is static and shared, so the old values are saved and restored at the
        // end.
        float width = CanvasMetrics.width;
        float height = CanvasMetrics.height;
        CanvasMetrics.width = 600;
        CanvasMetrics.height = 900;
        // Each beginRender/run pair renders at the current canvas size. After rotation, the
        // framebuffer width follows the new 900-pixel width instead of keeping 600.
        ripple.beginRender();
        ripple.run();
        CanvasMetrics.width = 900; // rotated
        CanvasMetrics.height = 600;
        ripple.beginRender();
        ripple.run();
        assertEquals(900, ((FrameBuffer) field(ripple, "frameBuffer")).getTexture().getWidth());
        CanvasMetrics.width = width;
        CanvasMetrics.height = height;
    }

    @Test
    public void angleOffsetSeedsEachAngleFromItsOwnSpeed() {
        SpiralTrailEffect spiral = new SpiralTrailEffect(null, 100, "trail");
        spiral.handleCommand("speedX", new ScriptValue(90f));
        spiral.handleCommand("speedZ", new ScriptValue(0f));
        // angleOffset is set after both speeds, so the seeding in run uses speedX = 90.
        spiral.handleCommand("angleOffset", new ScriptValue(1f));
        spiral.run();
        // 90 degrees about X turns the head from (0, 0, 100) down to (0, -100, 0)
        assertEquals(-100, ((TrailMesh) spiral.getSceneNode()).points().get(0).y, 1e-3f);
    }

    @Test
    public void gcKeepsTexturesDrawnInTheCurrentFrame() {
        SceneTexture drawn = new SceneTexture(null, "big", true, false);
        drawn.getTexture().setId(1);
        // The texture's id is set to 1 so that the check after gc shows whether it was released.
        drawn.getTexture().setSize(4096, 4096); // 64 MiB, over the 60 MiB budget
        // A new frame starts before markUsed, so the texture counts as drawn in the frame that gc
        // sees.
        Engine3d.beginFrame();
        drawn.markUsed();
        drawn.updateSize();
        SceneTexture.gc();
        assertEquals(1, drawn.getTexture().getTextureId());
        // Without this, the shared total would stay over budget for later tests.
        drawn.getTexture().setSize(0, 0); // gives the bytes back to the shared total
        drawn.updateSize();
    }

    @Test
    public void helpersTakePlainInput() {
        // 200 draws check the half-open range: -1 may occur, 3 may not.
        for (int i = 0; i < 200; i++) {
            float value = RandomHelper.randomBetween(-1, 3);
            assertTrue(value >= -1 && value < 3);
        }

        Context context = RuntimeEnvironment.getApplication();
        // The app icon is made adaptive; getAppIcon is expected to return null for it.
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(),
                new AdaptiveIconDrawable(new ColorDrawable(), new ColorDrawable()));
        DimenUtils.init(context.getResources(), context.getPackageManager());
        assertNull(DimenUtils.getAppIcon(context.getPackageName()));

        // Frame and source lists are given as comma strings, one with a space after its comma; the
        // x attribute must still be applied to the sprite passed in.
        FrameSprite sprite = FrameSprite.create(null, Map.of("src", "a,b", "frame", "4, 6", "x", "5"),
                new FrameSprite(null, 100, 100));
        assertEquals(5, sprite.getPosition().x, 0f);
    }
}
