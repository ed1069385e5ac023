/*
 * Turns a 1×8 Plane into a ribbon whose vertices are rewritten on the CPU. segments holds one
 * Vector3 per plane point as left/right pairs, with row 0 as the head. resetSegments lays the rows
 * out as a straight vertical strip. follow places the head row across a given origin and eases
 * each later row towards the one ahead. After both, uploadVertices copies the x, y, z values into
 * the points buffer.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.objects.Plane;
import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.math.Vector3;

import java.nio.Buffer;
import java.util.ArrayList;

public class TrailMesh extends Plane {
    /**
     * Number of segments along the strip, which gives SEGMENT_COUNT + 1 = 9 rows of two points.
     */
    private static final int SEGMENT_COUNT = 8;
    private Vector3 scratch;
    /**
     * Fraction of the gap to the row ahead that each row closes per follow call.
     */
    private final float FOLLOW_FACTOR;
    private float[] vertexData;
    private float halfWidth;
    private float height;
    private float segmentHeight;
    private ArrayList segments;
    private float width;
    private int pointCount;

    public TrailMesh() {
        super(200.0f, 200.0f, 1, SEGMENT_COUNT);
        scratch = new Vector3();
        FOLLOW_FACTOR = 0.12f;
        // VBO use is off. follow rewrites the vertex data in points().getBuffer() on every call.
        useVBO(false);
        // 54 floats are 18 points × 3 coordinates, matching 9 rows × 2 points. uploadVertices
        // writes segments.size() × 3 floats, so points().size() must not exceed 18.
        vertexData = new float[54];
        segments = new ArrayList();
        width = CanvasMetrics.toPixels(40.0f);
        height = CanvasMetrics.toPixels(40.0f);
        halfWidth = width / 2.0f;
        segmentHeight = height / SEGMENT_COUNT;
        flipVerticalUV();
        pointCount = points().size();
        // One vector per plane point. resetSegments and follow address them as index 2·row for the
        // left point and 2·row + 1 for the right.
        for (int i = 0; i < pointCount; i++) {
            segments.add(new Vector3());
        }
        resetSegments();
    }

    private void uploadVertices() {
        for (int i = 0; i < segments.size(); i++) {
            Vector3 point = (Vector3) segments.get(i);
            this.vertexData[i * 3] = point.x;
            this.vertexData[(i * 3) + 1] = point.y;
            this.vertexData[(i * 3) + 2] = point.z;
        }
        ((Buffer) points().getBuffer()).position(0);
        points().getBuffer().put(this.vertexData);
    }

    private void resetSegments() {
        float rowY = 0.0f;
        // Rows step down from y = 0 to y = -height. With height H, row i sits at -i·H/8, and its
        // two points sit at ±halfWidth.
        for (int i = 0; i < SEGMENT_COUNT + 1; i++) {
            Vector3 point = (Vector3) this.segments.get(i * 2);
            point.x = -this.halfWidth;
            point.y = rowY;
            point = (Vector3) this.segments.get((i * 2) + 1);
            point.x = this.halfWidth;
            point.y = rowY;
            rowY -= this.segmentHeight;
        }
        uploadVertices();
    }

    public void follow(Vector3 origin, double angleX, double angleZ) {
        Vector3 head = (Vector3) this.segments.get(0);
        // The head edge is (±halfWidth, 0, 0) rotated about Z by angleZ, then shifted by origin,
        // so the ribbon's width turns with the spiral.
        this.scratch.reset();
        this.scratch.x = -this.halfWidth;
        this.scratch.rotateZ((float) angleZ);
        head.x = this.scratch.x + origin.x;
        head.y = this.scratch.y + origin.y;
        head.z = this.scratch.z + origin.z;
        head = (Vector3) this.segments.get(1);
        this.scratch.reset();
        this.scratch.x = this.halfWidth;
        this.scratch.rotateZ((float) angleZ);
        head.x = this.scratch.x + origin.x;
        head.y = this.scratch.y + origin.y;
        head.z = this.scratch.z + origin.z;
        // each row eases towards the row in front of it
        for (int i = 1; i < SEGMENT_COUNT + 1; i++) {
            Vector3 left = (Vector3) this.segments.get(i * 2);
            Vector3 right = (Vector3) this.segments.get((i * 2) + 1);
            Vector3 prevLeft = (Vector3) this.segments.get((i - 1) * 2);
            Vector3 prevRight = (Vector3) this.segments.get(((i - 1) * 2) + 1);
            left.x = ((prevLeft.x - left.x) * FOLLOW_FACTOR) + left.x;
            left.y = ((prevLeft.y - left.y) * FOLLOW_FACTOR) + left.y;
            left.z = left.z + ((prevLeft.z - left.z) * FOLLOW_FACTOR);
            right.x = ((prevRight.x - right.x) * FOLLOW_FACTOR) + right.x;
            right.y = ((prevRight.y - right.y) * FOLLOW_FACTOR) + right.y;
            right.z = ((prevRight.z - right.z) * FOLLOW_FACTOR) + right.z;
        }
        uploadVertices();
    }
}
