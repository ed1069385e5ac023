/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a 3D object: a scene node that may carry a mesh (points and uvs).
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.math.buffer.Float3Buffer;
import com.cmcm.gl.engine.math.buffer.UvBuffer;

public class Object3d extends SceneNode {

    private Float3Buffer points = new Float3Buffer(0);
    private UvBuffer uvs = new UvBuffer(0);

    public Object3d() {
    }

    /** A mesh of (segsW + 1) x (segsH + 1) grid points over width x height, centred on the origin. */
    protected Object3d(float width, float height, int segsW, int segsH) {
        boundsWidth = width;
        boundsHeight = height;
        int count = (segsW + 1) * (segsH + 1);
        points = new Float3Buffer(count);
        uvs = new UvBuffer(count);
        for (int row = 0; row <= segsH; row++) {
            for (int col = 0; col <= segsW; col++) {
                points.add(col * width / segsW - width / 2f, row * height / segsH - height / 2f, 0f);
                uvs.add(col / (float) segsW, 1f - row / (float) segsH);
            }
        }
    }

    public Float3Buffer points() {
        return points;
    }

    public UvBuffer uvs() {
        return uvs;
    }

    public void flipVerticalUV() {
        float[] a = uvs.getArray();
        for (int i = 1; i < uvs.size() * 2; i += 2) {
            a[i] = 1f - a[i];
        }
        uvs.invalidate();
    }
}
