/*
 * Checks the texture memory budget. Textures drawn through drawFrame are counted at their bitmap
 * size. When the count reaches the upper limit, the collector releases the least recently used
 * ones down to the lower limit, and a released texture reloads from its source. Two short cases
 * cover a supplier texture that keeps its bitmap and a texture whose source is dropped before
 * upload. The static limits that setMemoryLimits changes are captured per instance and put back
 * after each case, since they outlive a single test.
 */
package com.cmcm.gl.engine.texture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.core.Engine3d;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenewableTextureTest {

    /**
     * JUnit builds a fresh instance for each test, so these fields hold the limits as they were
     * before that test called setMemoryLimits.
     */
    private final int savedDefault = RenewableTexture.defaultMaxSize;
    private final int savedTarget = RenewableTexture.targetSize;

    @After
    public void restoreLimits() {
        RenewableTexture.defaultMaxSize = savedDefault;
        // maxSize is set back to the saved default rather than to a saved value of its own, so a
        // case that lowered it does not shrink the next one's budget.
        RenewableTexture.maxSize = savedDefault;
        RenewableTexture.targetSize = savedTarget;
    }

    /** A source of 512 x 512 bitmaps (1 MB as counted), counting how often it is asked. */
    static class CountingSource extends BitmapSource {
        int loads;
        int resets;

        @Override
        public Bitmap getBitmap() {
            loads++;
            // 512 x 512 pixels at 4 bytes each is 1,048,576 bytes, which is why each uploaded
            // texture adds exactly 1 to getMemoryMb.
            return Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void reset() {
            resets++;
        }
    }

    /** One frame in which the texture is drawn, then the collector's turn. */
    private static void drawFrame(Texture t) {
        // beginFrame starts a new frame before markUsed stamps the draw, so the
        // least-recently-used order follows the order of drawFrame calls.
        Engine3d.beginFrame();
        t.upload();
        t.prepareTexture();
        t.markUsed();
        // Collection runs after the frame's texture is counted, so a frame that reaches the limit
        // is trimmed in that same frame.
        RenewableTexture.runGc();
    }

    @Test
    public void pastTheBudgetTheLeastRecentlyUsedAreReleasedUntilTheTargetAndReloadFromTheirSource() {
        RenewableTexture.init();
        Engine3d.init(0);
        RenewableTexture.setMemoryLimits(3, 2); // collect at 3 MB, down to 2 MB
        CountingSource[] sources = new CountingSource[3];
        SourceBitmapTexture[] textures = new SourceBitmapTexture[3];
        for (int i = 0; i < 3; i++) {
            sources[i] = new CountingSource();
            textures[i] = new SourceBitmapTexture(sources[i]);
        }

        drawFrame(textures[0]);
        drawFrame(textures[1]);
        drawFrame(textures[0]); // re-used: uploads once, and is now newer than textures[1]
        assertEquals(1, sources[0].loads);
        // The source is reset once after its single load, and the repeat draw neither loads nor
        // resets it again; two distinct 1 MB textures make 2 MB.
        assertEquals(1, sources[0].resets);
        assertEquals(2f, RenewableTexture.getMemoryMb(), 0f);

        drawFrame(textures[2]); // reaches 3 MB: only the least recently used one goes
        // Three textures reach the 3 MB limit; dropping textures[1], the oldest by last use,
        // leaves 3 - 1 = 2 MB, which already meets the target, so the other two keep their ids.
        assertEquals(0, textures[1].getTextureId());
        assertNotEquals(0, textures[0].getTextureId());
        assertNotEquals(0, textures[2].getTextureId());
        assertEquals(2f, RenewableTexture.getMemoryMb(), 0f);
        // getCount still reports 3 after the release, so a released texture stays counted while
        // its memory does not.
        assertEquals(3, RenewableTexture.getCount());

        textures[1].upload(); // needed again: pulled from its source and counted in full
        textures[1].prepareTexture();
        assertEquals(2, sources[1].loads);
        assertNotEquals(0, textures[1].getTextureId());
        // No runGc follows this reload, so the total goes back to 3 MB without being trimmed.
        assertEquals(3f, RenewableTexture.getMemoryMb(), 0f);
    }

    @Test
    public void aSupplierTextureToldNotToRecycleLeavesTheSuppliedBitmapUsable() {
        RenewableTexture.init();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The false flag asks the texture not to recycle the bitmap it is handed, which the check
        // after upload confirms.
        SupplierTexture texture = new SupplierTexture(false);
        texture.setSource(() -> bitmap);

        texture.upload();
        assertNotEquals(0, texture.getTextureId());
        assertFalse(bitmap.isRecycled());
    }

    @Test
    public void aTextureWhoseSourceWasDroppedBeforeItsUploadUploadsNothing() {
        RenewableTexture.init();
        SourceBitmapTexture texture = new SourceBitmapTexture(new CountingSource());

        // Dropping the bitmap before any upload leaves nothing to upload, so the id stays 0, the
        // same value a released texture reports.
        texture.recycleBitmap();
        texture.upload();
        assertEquals(0, texture.getTextureId());
    }
}
