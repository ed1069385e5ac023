package com.engine.parser.core.effects.camera;

import android.hardware.Camera;
import android.os.Environment;

import com.cmcm.gl.engine.GLEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a taken picture as a JPEG in the app's external Pictures folder, then restarts the preview.
 */
class PictureSaver implements Camera.PictureCallback {

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File dir = GLEngine.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"));
                out.write(data);
            } catch (IOException e) {
                // The picture is lost; the preview continues.
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        camera.startPreview();
    }
}
