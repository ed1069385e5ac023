package com.engine.parser.core.effects.camera;

import android.graphics.SurfaceTexture;

class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    final CameraSource owner;

    FrameAvailableListener(CameraSource owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The texture is updated on the GL thread at the next draw.
        owner.frameAvailable = true;
    }
}
