/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: texture upload bookkeeping. An upload gives the TextureInfo a fake id,
 * its size and the uploaded state; a delete clears them. No GL call is made.
 */
package com.cmcm.gl.engine.texture2;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

public final class MemoryStats {

    private static int nextId = 1;
    private static int uploads;
    private static int deletes;
    private static long uploadedBytes;

    private MemoryStats() {
    }

    public static String getStats() {
        return "--textures--\n  uploads:" + uploads + "  deletes:" + deletes + "  bytes:" + uploadedBytes + "\n";
    }

    public static String getSummary() {
        return "tex up:" + uploads + " del:" + deletes;
    }

    public static int createTexture(int width, int height, int format, boolean mipmap, boolean repeat) {
        return nextId++;
    }

    public static void deleteTexture(TextureInfo info) {
        if (info.getTextureId() != 0) {
            deletes++;
            uploadedBytes -= 4L * info.getWidth() * info.getHeight();
        }
        info.setId(0);
        info.setState(0);
    }

    public static void uploadBitmap(TextureInfo info, Bitmap bitmap) {
        uploadBitmap(info, bitmap, false);
    }

    public static void uploadBitmap(Bitmap bitmap, TextureInfo info) {
        uploadBitmap(info, bitmap, false);
    }

    public static void uploadBitmap(TextureInfo info, Bitmap bitmap, boolean recycle) {
        uploadBitmap(info, bitmap, recycle, false, false);
    }

    public static void uploadBitmap(TextureInfo info, Bitmap bitmap, boolean recycle, boolean repeat) {
        uploadBitmap(info, bitmap, recycle, repeat, false);
    }

    public static void uploadBitmap(TextureInfo info, Bitmap bitmap, boolean recycle, boolean repeat, boolean keepBitmap) {
        if (info.getTextureId() == 0) {
            info.setId(nextId++);
        }
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        uploadedBytes += 4L * w * h - 4L * info.getWidth() * info.getHeight();
        info.setSize(w, h);
        info.setState(1);
        uploads++;
    }

    public static void uploadBitmap(int textureId, Bitmap bitmap, int x, int y) {
        uploads++;
    }

    public static void upload(TextureInfo info, Bitmap bitmap, boolean recycle, boolean repeat) {
        uploadBitmap(info, bitmap, recycle, repeat, true);
    }

    public static void uploadPixels(Context context, int[] pixels, TextureInfo info) {
        if (info.getTextureId() == 0) {
            info.setId(nextId++);
        }
        info.setState(1);
        uploads++;
    }
}
