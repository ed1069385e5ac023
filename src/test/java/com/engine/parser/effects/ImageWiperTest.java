/*
 * Checks TouchController's WipeMask: a gesture is mapped from screen coordinates into the
 * coordinates of an image centred on the canvas. Each stroke clears the points it touches and the
 * line between consecutive points, and the line is not carried over to the next gesture.
 * CanvasMetrics is static, so the canvas size set here is the one used to centre the image.
 */
package com.engine.parser.effects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageWiperTest {

    @Test
    public void aStrokeWipesAlongItsPathOnly() {
        CanvasMetrics.width = 1000;
        CanvasMetrics.height = 1000;
        // 400 x 400 image centred on the canvas: screen (300, 300) is image (0, 0)
        TouchController wiper = new TouchController(null, 400, 400);
        TouchController.WipeMask mask = wiper.touchHandler;
        // Start, drag and end map to image points (50, 50) and (350, 50), so the whole segment
        // between them must be cleared, while (200, 200), 150 below it, stays.
        wiper.getTouchListener().onGestureStart(350, 350);
        wiper.getTouchListener().onDrag(650, 350);
        wiper.getTouchListener().onGestureEnd(650, 350);
        assertTrue(mask.isWiped(50, 50));
        assertTrue("between the two points", mask.isWiped(200, 50));
        assertTrue(mask.isWiped(350, 50));
        assertFalse(mask.isWiped(200, 200));
        // a new stroke does not join the last one
        wiper.getTouchListener().onGestureStart(350, 650);
        assertTrue(mask.isWiped(50, 350));
        assertFalse(mask.isWiped(200, 350));
    }
}
