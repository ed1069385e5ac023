/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: one particle quad: vertex indices, corners, texture corners, colour,
 * transform, alpha and the flags of what must be re-emitted.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.math.Vector3;

public class Particle {

    public int index;
    public int vertex0, vertex1, vertex2, vertex3;
    public final ParticleColor color = new ParticleColor();
    public final Vector3 position = new Vector3();
    public final Vector3 scale = new Vector3(1, 1, 1);
    public final Vector3 rotation = new Vector3();
    public final Vector3 offset = new Vector3();
    public final Vector3 point0 = new Vector3(), point1 = new Vector3(), point2 = new Vector3(), point3 = new Vector3();
    public final Vector3 texCoord1 = new Vector3(0, 0, 0), texCoord2 = new Vector3(1, 0, 0);
    public final Vector3 texCoord3 = new Vector3(1, 1, 0), texCoord4 = new Vector3(0, 1, 0);
    private float width, height, alpha = 255f;
    private boolean visible = true, flippedH, flippedV;
    private boolean colorsDirty = true, texCoordsDirty = true, layoutDirty = true, finishDirty;
    private int frame;
    private Emitter emitter;

    public static class ParticleColor {
        public float intensity = 1f, red = 1f, green = 1f, blue = 1f;
    }

    public interface Emitter {
        void fire();
    }

    public Emitter getEmitter() {
        return emitter;
    }

    public boolean isFlippedH() {
        return flippedH;
    }

    public boolean isFlippedV() {
        return flippedV;
    }

    public boolean needsColors() {
        return colorsDirty;
    }

    public boolean needsTexCoords() {
        return texCoordsDirty;
    }

    public boolean needsLayout() {
        return layoutDirty;
    }

    public boolean needsFinish() {
        return finishDirty;
    }

    public void markColorsEmitted() {
        colorsDirty = false;
    }

    public void markTexCoordsEmitted() {
        texCoordsDirty = false;
    }

    public void markLaidOut() {
        layoutDirty = false;
    }

    public void finish() {
        finishDirty = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        layoutDirty = true;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        layoutDirty = true;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
        layoutDirty = true;
    }

    public float getScaleX() {
        return scale.x;
    }

    public float getScaleY() {
        return scale.y;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        colorsDirty = true;
    }

    public void setOffsetX(float v) {
        offset.x = v;
    }

    public void setOffsetY(float v) {
        offset.y = v;
    }

    public void setOffsetZ(float v) {
        offset.z = v;
    }

    public void setPosX(float v) {
        position.x = v;
    }

    public void setPosY(float v) {
        position.y = v;
    }

    public void setPosZ(float v) {
        position.z = v;
    }

    public void setScaleX(float v) {
        scale.x = v;
    }

    public void setScaleY(float v) {
        scale.y = v;
    }

    public void setScaleZ(float v) {
        scale.z = v;
    }

    public void setFrame(int frame) {
        this.frame = frame;
        texCoordsDirty = true;
    }

    public void commit() {
        layoutDirty = true;
    }

    public void setPoint0(float u, float v) {
        texCoord1.set(u, v, 0);
        texCoordsDirty = true;
    }

    public void setPoint1(float u, float v) {
        texCoord2.set(u, v, 0);
        texCoordsDirty = true;
    }

    public void setPoint2(float u, float v) {
        texCoord3.set(u, v, 0);
        texCoordsDirty = true;
    }

    public void setPoint3(float u, float v) {
        texCoord4.set(u, v, 0);
        texCoordsDirty = true;
    }
}
