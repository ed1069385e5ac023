package com.engine.parser.core.effects.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.cmcm.gl.engine.data.TextureInfo;

import java.io.IOException;
import java.util.List;

/**
 * Live camera preview on a previewWidth by previewHeight quad. The camera streams into a
 * SurfaceTexture over an external (OES) GL texture; it is opened on the GL thread at the first
 * draw after construction or resume(), and closed by pause(). Lens, rotation and colour effect
 * changes apply when the camera is next opened.
 */
public class CameraSource extends Rectangle {
    private final int previewWidth;
    private final int previewHeight;
    private final boolean mirror;
    private final int maxFps;
    private boolean frontFacing;
    private String colorEffect;
    private int rotation;
    private boolean paused;
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    volatile boolean frameAvailable;

    /**
     * mirror flips the quad horizontally.
     */
    public CameraSource(int previewWidth, int previewHeight, boolean mirror, boolean frontFacing, int maxFps, String colorEffect) {
        super(previewWidth, previewHeight);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mirror = mirror;
        this.frontFacing = frontFacing;
        this.maxFps = maxFps;
        this.colorEffect = colorEffect;
        if (mirror) {
            scale().x = -scale().x;
        }
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        if (!paused && camera == null) {
            open();
        }
        if (surfaceTexture != null && frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
        }
    }

    private void open() {
        int id = findCamera(frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        if (id < 0) {
            paused = true;
            return;
        }
        try {
            camera = Camera.open(id);
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = closestSize(params.getSupportedPreviewSizes(), previewWidth, previewHeight);
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
            }
            int[] range = fpsRange(params.getSupportedPreviewFpsRange(), maxFps * 1000);
            if (range != null) {
                params.setPreviewFpsRange(range[0], range[1]);
            }
            List<String> effects = params.getSupportedColorEffects();
            if (colorEffect != null && effects != null && effects.contains(colorEffect)) {
                params.setColorEffect(colorEffect);
            }
            camera.setParameters(params);
            camera.setDisplayOrientation(rotation);
            if (surfaceTexture == null) {
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                textureId = ids[0];
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
                texture(new TextureInfo(textureId));
            }
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera (busy, no permission): stay paused until the next resume().
            close();
            paused = true;
        }
    }

    private void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    // The supported size nearest in area to the requested one.
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes != null) {
            long target = (long) width * height;
            for (Camera.Size s : sizes) {
                if (best == null || Math.abs((long) s.width * s.height - target) < Math.abs((long) best.width * best.height - target)) {
                    best = s;
                }
            }
        }
        return best;
    }

    // The range with the highest maximum not above maxFps1000 (fps x 1000), else the slowest one.
    private static int[] fpsRange(List<int[]> ranges, int maxFps1000) {
        int[] best = null;
        int[] slowest = null;
        if (ranges != null) {
            for (int[] r : ranges) {
                if (r[1] <= maxFps1000 && (best == null || r[1] > best[1])) {
                    best = r;
                }
                if (slowest == null || r[1] < slowest[1]) {
                    slowest = r;
                }
            }
        }
        return best != null ? best : slowest;
    }

    public void pause() {
        paused = true;
        close();
    }

    /**
     * Reopens the camera on the next draw, so lens and effect changes take hold.
     */
    public void resume() {
        close();
        paused = false;
    }

    public void setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    /**
     * Turns the preview a quarter turn clockwise.
     */
    public void rotate() {
        rotation = (rotation + 90) % 360;
        if (camera != null) {
            camera.setDisplayOrientation(rotation);
        }
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    /**
     * Saves a JPEG to the app's external Pictures folder, then the preview goes on.
     */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new PictureSaver());
    }
}
