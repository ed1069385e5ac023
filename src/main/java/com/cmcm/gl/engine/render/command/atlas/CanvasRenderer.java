/*
 * Connects a recording canvas to a quad batch that draws from a texture atlas. The renderer owns a
 * 1024x1024 glyph atlas, which is the texture of a 500-quad ParticleBatch, and a BatchPreparer
 * commander that fills that batch. draw stores the canvas's display list, prepares the list and
 * hands the commander to the canvas, while other canvas types are ignored. appendQuad turns one
 * face of QuadBatch vertex data into a quad.
 */
package com.cmcm.gl.engine.render.command.atlas;

import android.graphics.Canvas;

import com.cmcm.gl.draw.Commander;
import com.cmcm.gl.engine.c3dengine.particle.ParticleBatch;
import com.cmcm.gl.engine.c3dengine.particle.ParticleQuad;
import com.cmcm.gl.engine.pipeline.DisplayList;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class CanvasRenderer {
    GlyphAtlas atlas = new GlyphAtlas(1024, 1024, 1, false);
    ParticleBatch quadBuffer = new ParticleBatch(500);

    private Commander commander = new BatchPreparer(this);
    DisplayList displayList;

    public CanvasRenderer() {
        commander.setBatch(quadBuffer);
        quadBuffer.texture(atlas);
    }

    /**
     * Reads 5 floats per vertex and 6 vertices per face. For offset 2, index is 60, index1 65,
     * index2 70 and index3 80, the start of the fifth vertex. Width is the x of the second vertex
     * minus the x of the third, and height is the y of the third minus the y of the first. Floats
     * 3 and 4 of a vertex are scaled by the rect's UV size and shifted by its top-left UV.
     */
    final void appendQuad(ParticleQuad quad, int offset, float[] vertices, PackRect rect, float[] matrix) {
        int index = offset * 5 * 6;
        int index1 = index + 5;
        int index2 = index1 + 5;
        int index3 = index2 + 10;

        float width = vertices[index1] - vertices[index2];
        float height = vertices[index2 + 1] - vertices[index + 1];
        float tw = rect.uvBottomRight.x - rect.uvBottomLeft.x;
        float th = rect.uvBottomRight.y - rect.uvTopRight.y;

        quad.setWidth(width);
        quad.setHeight(height);

        quad.setPoint0(rect.uvTopLeft.x + vertices[index3 + 3] * tw, rect.uvTopLeft.y + vertices[index3 + 4] * th);
        quad.setPoint1(rect.uvTopLeft.x + vertices[index + 3] * tw, rect.uvTopLeft.y + vertices[index + 4] * th);
        quad.setPoint2(rect.uvTopLeft.x + vertices[index1 + 3] * tw, rect.uvTopLeft.y + vertices[index1 + 4] * th);
        quad.setPoint3(rect.uvTopLeft.x + vertices[index2 + 3] * tw, rect.uvTopLeft.y + vertices[index2 + 4] * th);

        quad.getOffset().x = vertices[index2];
        quad.getOffset().y = vertices[index2 + 1];

        quad.setMatrix(matrix);
    }

    public void draw(Canvas canvas) {
        if (canvas instanceof GLES20RecordingCanvas) {
            GLES20RecordingCanvas recordingCanvas = (GLES20RecordingCanvas) canvas;
            // This list is what BatchPreparer.prepare consumes and clears.
            this.displayList = recordingCanvas.getDisplayList();
            this.displayList.prepare();
            recordingCanvas.drawCommander(this.commander);
        }
    }
}
