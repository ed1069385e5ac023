/*
 * Checks the slideshow on a 360 x 640 dp xxhdpi screen, which is 1080 x 1920 pixels. The
 * transforms set a sprite's scale or position from a progress value between 0 and 1. BitmapDecoder
 * picks a subsample factor and gives a sprite size that covers the screen, including when the
 * source can't be decoded. setUp gives DimenUtils the screen's resources before each test, since
 * the decoder sizes use the screen.
 */
package com.engine.parser.random.transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.core.effects.random.transition.transform.ITransform;
import com.engine.parser.core.effects.random.transition.transform.MoveLeftTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomInTransform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SlideshowTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        DimenUtils.init(context.getResources(), context.getPackageManager());
    }

    @Test
    public void transformsMoveBetweenTheirStartAndEndStates() {
        Rectangle sprite = new Rectangle(1080f, 1920f);
        ITransform zoom = new ZoomInTransform();
        // The call without progress sets the start state, scale 1; progress 1 gives the end zoom
        // of 1.2.
        zoom.onDrawStart(sprite);
        assertEquals(1f, sprite.scale().x, 1e-4f);
        zoom.onDrawStart(sprite, 1f);
        assertEquals(1.2f, sprite.scale().y, 1e-4f);
        ITransform left = new MoveLeftTransform();
        // The slide runs from +10% to -10% of the 1080 width, so x goes from 108 to -108, with y
        // fixed at 0.
        left.onDrawStart(sprite, 0f);
        assertEquals(0.1f * 1080, sprite.position().x, 0.5f);
        left.onDrawStart(sprite, 1f);
        assertEquals(-0.1f * 1080, sprite.position().x, 0.5f);
        assertEquals(0f, sprite.position().y, 1e-4f);
    }

    @Test
    public void imagesAreSubsampledAndSpritesCoverTheScreen() {
        // halving 2160 x 1920 keeps 1080 wide but only 960 high
        assertEquals(1, BitmapDecoder.sampleSize(2160, 1920, 1080, 1920));
        // Factor 2 gives 1080 x 960, still at least 500 both ways; factor 4 would give 540 x 480,
        // under 500 high.
        assertEquals(2, BitmapDecoder.sampleSize(2160, 1920, 500, 500));
        // A zero target gives no subsampling.
        assertEquals(1, BitmapDecoder.sampleSize(2160, 1920, 0, 0));
        // a wide image is scaled until it is as high as the 1080 x 1920 screen
        BitmapResult wide = BitmapDecoder.decode(new BitmapSource(null) {
            @Override
            public Bitmap decode(Bitmap.Config config) {
                return Bitmap.createBitmap(200, 100, config);
            }
        });
        assertArrayEquals(new float[] {3840, 1920}, wide.getRectangleSize(), 0.5f);
        // A file that can't be read gives a null bitmap, yet the sprite size is still the full
        // screen.
        BitmapResult missing = BitmapDecoder.decode(new FileBitmapSource("/no/such/image.png"));
        assertNull(missing.getBitmap());
        assertArrayEquals(new float[] {1080, 1920}, missing.getRectangleSize(), 0.5f);
    }
}
