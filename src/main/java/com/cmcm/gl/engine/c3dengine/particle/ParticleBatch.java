/*
 * Packs a fixed number of particle quads into one Mesh so they can be drawn together. The
 * constructor lays out a one-row vertex grid, makes a quad from every odd column, and creates one
 * ParticleQuad per particle that records the four vertex indices it owns. On each draw,
 * updateBuffers writes each particle's pending color, texture-coordinate, layout and finish
 * changes into the mesh's vertex data. It then uploads any dirty buffers to VBOs and copies each
 * quad's matrix into four per-vertex row buffers that the custom ParticleShader reads. The four
 * row buffers are exposed through getters.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.core.Mesh;
import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.math.buffer.Float4Buffer;

import java.util.ArrayList;

public class ParticleBatch extends Mesh {
    /**
     * Radians per degree, used to convert particle rotations before layout.
     */
    protected static double degToRad = 0.017453292519943295D;
    /**
     * Static, so every batch shares this one scratch array while copying matrices in
     * updateBuffers.
     */
    private static float[] tempMatrix = new float[16];
    private Float4Buffer row0Buffer;
    private Float4Buffer row3Buffer;
    private Float4Buffer row2Buffer;
    private Float4Buffer row1Buffer;
    private String typeName = "CommandParticle";
    private int particleCount;
    private int faceCount;
    private ArrayList quads;

    public ParticleBatch(int particleCount) {
        this(particleCount, true);
    }

    public ParticleBatch(int particleCount, boolean perspectiveEnabled) {
        // Capacity is sized from the grid's column count: for 3 particles there are 5 columns,
        // giving room for 20 vertices and 10 faces. Only 12 vertices and 3 quads are actually
        // used.
        super((particleCount * 2 - 1) * 4 * 1, (particleCount * 2 - 1) * 2 * 1, true, true, perspectiveEnabled, true);
        this.particleCount = particleCount;
        this.faceCount = particleCount * 2;
        this.quads = new ArrayList();
        // Width and height are 0, so every grid vertex starts at the same point; layoutParticle
        // later gives each quad its real corners.
        this.buildGrid(0.0F, 0.0F, particleCount * 2 - 1, 1);
        this.allocateBuffers(particleCount);
    }

    // Builds a vertex grid and turns every other cell into one particle quad.
    private void buildGrid(float width, float height, int columns, int rows) {
        float cellWidth = width / columns;
        float cellHeight = height / rows;
        float halfWidth = width / 2.0F;
        float halfHeight = height / 2.0F;

        for (int row = 0; row <= rows; ++row) {
            for (int col = 0; col <= columns; ++col) {
                // Vertices go in row-major order, so row r, column c has index r * (columns + 1) +
                // c.
                this.vertices().addVertex(1.0F - (col * cellWidth - halfWidth), row * cellHeight - halfHeight, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            }
        }

        int gridWidth = columns + 1;

        for (int row = 1; row <= rows; ++row) {
            for (int col = 1; col <= columns; ++col) {
                // Skipping even columns keeps neighbouring particles from sharing an edge. With 3
                // particles (gridWidth 6), the quads use vertices 0,1,7,6, then 2,3,9,8, then
                // 4,5,11,10.
                if (col % 2 != 0) {
                    int p1 = row * gridWidth + col;
                    int p0 = p1 - gridWidth;
                    BitmapDecoder.addQuad(this, p0 - 1, p0, p1, p1 - 1);
                }
            }
        }

        // Equals gridWidth (2 * particleCount), the index where the top row starts. Particle i
        // owns 2i and 2i+1 on the bottom row and the same columns on the top row; i = 1 of 3 gets
        // 2, 3, 8 and 9.
        int vertexOffset = this.particleCount * 2;

        for (int i = 0; i < this.particleCount; ++i) {
            ParticleQuad quad = new ParticleQuad();
            quad.index = i;
            quad.vertex0 = i * 2;
            quad.vertex1 = quad.vertex0 + 1;
            quad.vertex2 = quad.vertex0 + vertexOffset;
            quad.vertex3 = quad.vertex1 + vertexOffset;
            this.quads.add(quad);
            // Texture coordinates are written once here so every quad has UVs before its first
            // draw.
            this.emitTexCoords(quad);
        }

    }

    private void emitColors(Particle particle) {
        if (this.vertices().hasColors()) {
            // Colors are premultiplied by the intensity, which is also the alpha. For example,
            // intensity 1 and alpha 255 give full color with alpha 1.
            float intensity = particle.color.intensity * particle.getAlpha() / 255.0F;
            float r = intensity * particle.color.red;
            float g = intensity * particle.color.green;
            float b = intensity * particle.color.blue;
            // All four corners get the same premultiplied color, so a particle is drawn in one
            // flat tint.
            this.vertices().colors().set(particle.vertex0, r, g, b, intensity);
            this.vertices().colors().set(particle.vertex1, r, g, b, intensity);
            this.vertices().colors().set(particle.vertex2, r, g, b, intensity);
            this.vertices().colors().set(particle.vertex3, r, g, b, intensity);
            particle.markColorsEmitted();
        }

    }

    // Per-instance matrix rows, one entry per vertex.
    private void allocateBuffers(int particleCount) {
        this.row0Buffer = new Float4Buffer((particleCount * 2 - 1) * 4 * 1);
        this.row1Buffer = new Float4Buffer((particleCount * 2 - 1) * 4 * 1);
        this.row2Buffer = new Float4Buffer((particleCount * 2 - 1) * 4 * 1);
        this.row3Buffer = new Float4Buffer((particleCount * 2 - 1) * 4 * 1);
        // One zeroed entry per used vertex (4 per particle), so every vertex index a quad owns
        // already exists before set is called.
        int vertexCount = particleCount * 4;

        for (int i = 0; i < vertexCount; ++i) {
            this.row0Buffer.add(0.0F, 0.0F, 0.0F, 0.0F);
            this.row1Buffer.add(0.0F, 0.0F, 0.0F, 0.0F);
            this.row2Buffer.add(0.0F, 0.0F, 0.0F, 0.0F);
            this.row3Buffer.add(0.0F, 0.0F, 0.0F, 0.0F);
        }

        this.setCustomShader(ParticleShader.get());
    }

    private void emitTexCoords(Particle particle) {
        float u0;
        float u1;
        float u2;
        float u3;
        // A horizontal flip swaps the left and right u values. Normally vertex0 and vertex1 take
        // texCoord1 and texCoord2, and vertex2 and vertex3 take texCoord4 and texCoord3.
        if (particle.isFlippedH()) {
            u0 = particle.texCoord2.x;
            u1 = particle.texCoord1.x;
            u2 = particle.texCoord3.x;
            u3 = particle.texCoord4.x;
        } else {
            u0 = particle.texCoord1.x;
            u1 = particle.texCoord2.x;
            u2 = particle.texCoord4.x;
            u3 = particle.texCoord3.x;
        }

        float v0;
        float v1;
        float v2;
        float v3;
        // A vertical flip gives the bottom-row vertices the v values of the opposite edge
        // (texCoord4 and texCoord3), and the top-row vertices those of texCoord1 and texCoord2.
        if (particle.isFlippedV()) {
            v0 = particle.texCoord4.y;
            v1 = particle.texCoord3.y;
            v2 = particle.texCoord1.y;
            v3 = particle.texCoord2.y;
        } else {
            v0 = particle.texCoord1.y;
            v1 = particle.texCoord2.y;
            v2 = particle.texCoord4.y;
            v3 = particle.texCoord3.y;
        }

        this.vertices().uvs().set(particle.vertex0, u0, v0);
        this.vertices().uvs().set(particle.vertex1, u1, v1);
        this.vertices().uvs().set(particle.vertex2, u2, v2);
        this.vertices().uvs().set(particle.vertex3, u3, v3);
        particle.markTexCoordsEmitted();
    }

    @Override
    public void draw() {
        // Buffers are refreshed first so the frame is drawn with this frame's particle data.
        this.updateBuffers();
        super.draw();
    }

    @Override
    public int getFaceBufferLimit() {
        // Three entries per face; with the default two faces per particle, 3 particles give 18.
        return this.faceCount * 3;
    }

    protected void updateBuffers() {
        for (int i = 0; i < this.particleCount; ++i) {
            // Each step runs only when the particle reports pending work. Colors and UVs are
            // written before layout and finish, and the emitter fires last.
            Particle particle = (Particle) this.quads.get(i);
            if (particle.needsColors()) {
                this.emitColors(particle);
            }

            if (particle.needsTexCoords()) {
                this.emitTexCoords(particle);
            }

            if (particle.needsLayout()) {
                this.layoutParticle(particle);
            }

            if (particle.needsFinish()) {
                this.finishParticle(particle);
            }

            if (particle.getEmitter() != null) {
                particle.getEmitter().fire();
            }
        }

        // Uploads happen only for buffers that changed and only when the mesh uses VBOs.
        if (this.vertices().points().isDirty() && this.useVBO()) {
            this.updatePointsVBO();
        }

        if (this.vertices().normals().isDirty() && this.useVBO()) {
            this.updateNormalVBO();
        }

        if (this.vertices().uvs().isDirty() && this.useVBO()) {
            this.updateUvsVBO();
        }

        Float4Buffer colorBuffer = this.vertices().colors();
        if (colorBuffer != null && colorBuffer.consumeDirty() && this.useVBO()) {
            this.updateColorVBO();
        }

        // Copy each quad's transform, shifted by its offset, into the row buffers of its four vertices.
        for (int i = 0; i < this.quads.size(); ++i) {
            ParticleQuad quad = (ParticleQuad) this.quads.get(i);
            // Quads without a matrix keep whatever their rows last held, zeros at first.
            if (quad != null && quad.matrix != null) {
                Particle particle = this.getQuad(i);
                // Works on a copy so adding the offset does not change the quad's own matrix.
                this.copyMatrix(quad.matrix, tempMatrix);
                tempMatrix[12] += quad.getOffset().x;
                tempMatrix[13] += quad.getOffset().y;
                this.row0Buffer.set(particle.vertex0, tempMatrix[0], tempMatrix[1], tempMatrix[2], tempMatrix[3]);
                this.row1Buffer.set(particle.vertex0, tempMatrix[4], tempMatrix[5], tempMatrix[6], tempMatrix[7]);
                this.row2Buffer.set(particle.vertex0, tempMatrix[8], tempMatrix[9], tempMatrix[10], tempMatrix[11]);
                this.row3Buffer.set(particle.vertex0, tempMatrix[12], tempMatrix[13], tempMatrix[14], tempMatrix[15]);
                this.row0Buffer.set(particle.vertex1, tempMatrix[0], tempMatrix[1], tempMatrix[2], tempMatrix[3]);
                this.row1Buffer.set(particle.vertex1, tempMatrix[4], tempMatrix[5], tempMatrix[6], tempMatrix[7]);
                this.row2Buffer.set(particle.vertex1, tempMatrix[8], tempMatrix[9], tempMatrix[10], tempMatrix[11]);
                this.row3Buffer.set(particle.vertex1, tempMatrix[12], tempMatrix[13], tempMatrix[14], tempMatrix[15]);
                this.row0Buffer.set(particle.vertex2, tempMatrix[0], tempMatrix[1], tempMatrix[2], tempMatrix[3]);
                this.row1Buffer.set(particle.vertex2, tempMatrix[4], tempMatrix[5], tempMatrix[6], tempMatrix[7]);
                this.row2Buffer.set(particle.vertex2, tempMatrix[8], tempMatrix[9], tempMatrix[10], tempMatrix[11]);
                this.row3Buffer.set(particle.vertex2, tempMatrix[12], tempMatrix[13], tempMatrix[14], tempMatrix[15]);
                this.row0Buffer.set(particle.vertex3, tempMatrix[0], tempMatrix[1], tempMatrix[2], tempMatrix[3]);
                this.row1Buffer.set(particle.vertex3, tempMatrix[4], tempMatrix[5], tempMatrix[6], tempMatrix[7]);
                this.row2Buffer.set(particle.vertex3, tempMatrix[8], tempMatrix[9], tempMatrix[10], tempMatrix[11]);
                this.row3Buffer.set(particle.vertex3, tempMatrix[12], tempMatrix[13], tempMatrix[14], tempMatrix[15]);
            }
        }

        this.row0Buffer.consumeDirty();
        this.row1Buffer.consumeDirty();
        this.row2Buffer.consumeDirty();
        this.row3Buffer.consumeDirty();
    }

    public Float4Buffer getRow1Buffer() {
        return this.row1Buffer;
    }

    public void setFaceCount(int faceCount) {
        // The argument counts particles and is doubled to faces; passing 2 gives 4 faces and a
        // face buffer limit of 12.
        this.faceCount = faceCount * 2;
    }

    protected void finishParticle(Particle particle) {
        particle.finish();
    }

    public ParticleQuad getQuad(int index) {
        return (ParticleQuad) this.quads.get(index);
    }

    public Float4Buffer getRow0Buffer() {
        return this.row0Buffer;
    }

    protected void layoutParticle(Particle particle) {
        if (particle.isVisible()) {
            Vector3 pos = particle.position;
            float width = particle.getWidth();
            float height = particle.getHeight();
            // Corners span from the position to position plus width on x and to position minus
            // height on y. point0 and point2 are the right corners, and point1 and point3 the
            // left.
            particle.point0.x = pos.x + width;
            particle.point0.y = -height + pos.y;
            particle.point0.z = 0.0F;
            particle.point1.x = pos.x + 0.0F;
            particle.point1.y = -height + pos.y;
            particle.point1.z = 0.0F;
            particle.point2.x = width + pos.x;
            particle.point2.y = pos.y + 0.0F;
            particle.point2.z = 0.0F;
            particle.point3.x = pos.x + 0.0F;
            particle.point3.y = pos.y + 0.0F;
            particle.point3.z = 0.0F;
            // Scaling multiplies coordinates that already include the position, so the position is
            // scaled too: at x 10, width 4 and scale 2, point0.x becomes 28.
            if (particle.getScaleX() != 1.0F || particle.getScaleY() != 1.0F) {
                particle.point0.x *= particle.scale.x;
                particle.point1.x *= particle.scale.x;
                particle.point2.x *= particle.scale.x;
                particle.point3.x *= particle.scale.x;
                particle.point0.y *= particle.scale.y;
                particle.point1.y *= particle.scale.y;
                particle.point2.y *= particle.scale.y;
                particle.point3.y *= particle.scale.y;
            }

            // Rotations are stored in degrees, and each axis is applied only when non-zero, in the
            // order X, Y, Z.
            float rX = (float) (particle.rotation.x * degToRad);
            float rY = (float) (particle.rotation.y * degToRad);
            float rZ = (float) (particle.rotation.z * degToRad);
            if (rX != 0.0F) {
                particle.point0.rotateX(rX);
                particle.point1.rotateX(rX);
                particle.point2.rotateX(rX);
                particle.point3.rotateX(rX);
            }

            if (rY != 0.0F) {
                particle.point0.rotateY(rY);
                particle.point1.rotateY(rY);
                particle.point2.rotateY(rY);
                particle.point3.rotateY(rY);
            }

            if (rZ != 0.0F) {
                particle.point0.rotateZ(rZ);
                particle.point1.rotateZ(rZ);
                particle.point2.rotateZ(rZ);
                particle.point3.rotateZ(rZ);
            }
        } else {
            // A hidden particle collapses all four corners to the origin, so its quad covers no
            // area.
            particle.point0.x = 0.0F;
            particle.point1.x = 0.0F;
            particle.point2.x = 0.0F;
            particle.point3.x = 0.0F;
            particle.point0.y = 0.0F;
            particle.point1.y = 0.0F;
            particle.point2.y = 0.0F;
            particle.point3.y = 0.0F;
            particle.point0.z = 0.0F;
            particle.point1.z = 0.0F;
            particle.point2.z = 0.0F;
            particle.point3.z = 0.0F;
        }

        this.points().set(particle.vertex0, particle.point0);
        this.points().set(particle.vertex1, particle.point1);
        this.points().set(particle.vertex2, particle.point2);
        this.points().set(particle.vertex3, particle.point3);
        particle.markLaidOut();
    }

    /**
     * Both arrays must hold at least 16 entries.
     */
    public void copyMatrix(float[] src, float[] dest) {
        for (int i = 0; i < 16; ++i) {
            dest[i] = src[i];
        }

    }

    public Float4Buffer getRow3Buffer() {
        return this.row3Buffer;
    }

    public Float4Buffer getRow2Buffer() {
        return this.row2Buffer;
    }

    public int getParticleCount() {
        return this.particleCount;
    }
}
