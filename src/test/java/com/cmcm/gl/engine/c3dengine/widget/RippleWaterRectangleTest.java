package com.cmcm.gl.engine.c3dengine.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.cmcm.gl.engine.data.TextureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RippleWaterRectangleTest {

    /** The newest heights: each step swaps the two grids, leaving its result in mLast. */
    private static float[][] heights(RippleWaterRectangle r) throws Exception {
        Field f = RippleWaterRectangle.class.getDeclaredField("mLast");
        f.setAccessible(true);
        return (float[][]) f.get(r);
    }

    private static float peak(float[][] h) {
        float max = 0;
        for (float[] col : h) {
            for (float v : col) {
                max = Math.max(max, Math.abs(v));
            }
        }
        return max;
    }

    /** A frame 30 ms (one default tick) after the last: one step per frame. */
    private static void frame(RippleWaterRectangle r) {
        SystemClock.sleep(30);
        r.onDrawStart();
    }

    @Test
    public void touchRaisesTheFieldWhichSpreadsToNeighboursAndDampsFrameByFrame() throws Exception {
        RippleWaterRectangle r = new RippleWaterRectangle();
        r.setTexture(new TextureInfo(1));
        r.setSize(300, 300); // 10 x 10 cells of 30 px, centred on the canvas
        float[] uv = ((Object3d) r.getChildAt(0)).uvs().getArray();
        float[] rest = uv.clone();
        r.onDrawStart();

        r.touch(1, 1); // outside the node: the water stays still
        frame(r);
        assertEquals(0f, peak(heights(r)), 0f);

        // the canvas centre is grid point (5, 5); the touch pushes it down by the displacement
        // (12, cos-weighted around it) and the first damped step springs it back up
        r.touch(CanvasMetrics.WIDTH / 2, CanvasMetrics.HEIGHT / 2);
        SystemClock.sleep(15);
        r.onDrawStart();
        float[][] h = heights(r);
        assertEquals(12 * 0.87f, h[5][5], 1e-3f);
        assertEquals(12 * 0.87f * (float) Math.cos(Math.PI / 4), h[6][5], 1e-3f);
        assertEquals(0f, h[7][5], 0f);
        assertNotEquals(rest[2 * (5 * 11 + 4)], uv[2 * (5 * 11 + 4)], 1e-3f); // uvs beside it bend

        frame(r); // the next step carries it to the neighbour beyond the touch
        assertTrue(heights(r)[7][5] > 2f);
        float first = peak(heights(r));

        for (int i = 0; i < 30; i++) {
            frame(r);
        }
        assertTrue(peak(heights(r)) < first / 4);
        for (int i = 0; i < 60; i++) {
            frame(r);
        }
        // settled within the tolerance: stepping stops and the uvs are back near the grid
        float settled = peak(heights(r));
        frame(r);
        assertEquals(settled, peak(heights(r)), 0f);
        for (int i = 0; i < uv.length; i++) {
            assertEquals(rest[i], uv[i], 0.05f / 10);
        }
    }
}
