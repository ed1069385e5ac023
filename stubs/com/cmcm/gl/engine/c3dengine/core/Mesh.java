/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a mesh node with vertex data (points, uvs, normals, colours) and faces.
 */
package com.cmcm.gl.engine.c3dengine.core;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.cmcm.gl.engine.geometry.buffer.IndexBuffer;
import com.cmcm.gl.engine.math.buffer.Float3Buffer;
import com.cmcm.gl.engine.math.buffer.Float4Buffer;
import com.cmcm.gl.engine.math.buffer.UvBuffer;
import com.cmcm.gl.engine.texture2.RenewableTexture;

public class Mesh extends Object3d {

    private final Vertices vertices;
    private final IndexBuffer faces;

    public Mesh(int maxVertices, int maxFaces, boolean useUvs, boolean useNormals, boolean useColors, boolean useVbo) {
        vertices = new Vertices(maxVertices, useColors);
        faces = new IndexBuffer(maxFaces * 3);
        useVBO(useVbo);
    }

    public Vertices vertices() {
        return vertices;
    }

    public IndexBuffer faces() {
        return faces;
    }

    @Override
    public Float3Buffer points() {
        return vertices.points;
    }

    @Override
    public UvBuffer uvs() {
        return vertices.uvs;
    }

    public int getFaceBufferLimit() {
        return faces.getBuffer().limit();
    }

    public void draw() {
    }

    public void updatePointsVBO() {
        vertices.points.upload();
    }

    public void updateNormalVBO() {
        vertices.normals.upload();
    }

    public void updateUvsVBO() {
        vertices.uvs.upload();
    }

    public void updateColorVBO() {
    }

    public static class Vertices {
        final Float3Buffer points;
        final Float3Buffer normals;
        final UvBuffer uvs;
        final Float4Buffer colors;

        Vertices(int max, boolean useColors) {
            points = new Float3Buffer(max);
            normals = new Float3Buffer(max);
            uvs = new UvBuffer(max);
            colors = useColors ? new Float4Buffer(max) : null;
        }

        public void addVertex(float x, float y, float z, float u, float v, float nx, float ny, float nz,
                              float r, float g, float b, float a) {
            int i = points.size();
            points.set(i, x, y, z);
            uvs.set(i, u, v);
            normals.set(i, nx, ny, nz);
            if (colors != null) {
                colors.set(i, r, g, b, a);
            }
        }

        public boolean hasColors() {
            return colors != null;
        }

        public Float4Buffer colors() {
            return colors;
        }

        public UvBuffer uvs() {
            return uvs;
        }

        public Float3Buffer points() {
            return points;
        }

        public Float3Buffer normals() {
            return normals;
        }
    }
}
