package com.engine.parser.random.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.engine.parser.animation.DimenUtils;

import java.io.File;

/**
 * Decodes slideshow images. Large files are subsampled by a power of two while both sides stay
 * at least the requested size, and the sprite size is the image scaled to cover the screen.
 */
public class BitmapDecoder {

    /**
     * Null when the file is missing or is not an image.
     */
    public static Bitmap decodeFile(File file, int reqWidth, int reqHeight, Bitmap.Config config) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap decodeResource(int id, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        return BitmapFactory.decodeResource(DimenUtils.getResources(), id, options);
    }

    /**
     * Decodes the source and sizes its sprite: the bitmap's aspect scaled so that it covers the
     * whole screen. Without a bitmap the sprite keeps the screen size.
     */
    public static BitmapResult decode(BitmapSource source) {
        Bitmap bitmap = source.decode(Bitmap.Config.ARGB_8888);
        float screenWidth = DimenUtils.getMetricsWidth();
        float screenHeight = DimenUtils.getDisplayHeight();
        float[] size = {screenWidth, screenHeight};
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = Math.max(screenWidth / bitmap.getWidth(), screenHeight / bitmap.getHeight());
            size[0] = bitmap.getWidth() * scale;
            size[1] = bitmap.getHeight() * scale;
        }
        BitmapResult result = new BitmapResult();
        result.setBitmap(bitmap);
        result.setRectangleSize(size);
        return result;
    }

    // Largest power of two that keeps both decoded sides at or above the requested size.
    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
