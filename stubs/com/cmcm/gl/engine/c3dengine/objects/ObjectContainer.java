/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the scene node (root of SceneNode and Object3d). It holds position,
 * rotation and scale, alpha (0..255), visibility, children, texture, shader and a hit box; it draws
 * nothing.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.shader.program.ShaderProgram;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.event.GlEvent;

import java.util.ArrayList;

public class ObjectContainer {

    private final Vector3 position = new Vector3();
    private final Vector3 rotation = new Vector3();
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final Vector3 lightPosition = new Vector3();
    private final ArrayList<Object3d> children = new ArrayList<>();
    private float alpha = 255f;
    private boolean visible = true;
    private boolean depthTest;
    private boolean vbo = true;
    private float scaleUnit = 1f;
    private int renderFaceType;
    private ShaderProgram shader;
    private TextureInfo textureInfo;
    private RenewableTexture texture;
    /** Size of the node's own shape before scaling (0 for a plain container). */
    protected float boundsWidth;
    protected float boundsHeight;
    private float minX, minY, maxX, maxY;
    private boolean hasBox;

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean visible() {
        return visible;
    }

    public boolean depthTestEnabled() {
        return depthTest;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTest = enabled;
    }

    public void useVBO(boolean use) {
        vbo = use;
    }

    public boolean useVBO() {
        return vbo;
    }

    public void setScaleUnit(float unit) {
        scaleUnit = unit;
    }

    public void setRenderFaceType(int type) {
        renderFaceType = type;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition.set(x, y, z);
    }

    public void setCustomShader(ShaderProgram shader) {
        this.shader = shader;
    }

    public void texture(TextureInfo info) {
        textureInfo = info;
    }

    public void texture(RenewableTexture texture) {
        this.texture = texture;
    }

    public void addChild(Object3d child) {
        children.add(child);
    }

    public void removeChild(Object3d child) {
        children.remove(child);
    }

    public int numChildren() {
        return children.size();
    }

    public Object3d getChildAt(int index) {
        return children.get(index);
    }

    /** Per-frame hook, run before the children are prepared. */
    public void onDrawStart() {
    }

    /** Runs a frame for this node and its children, if visible. */
    public void prepare(GlEvent event) {
        if (!visible) {
            return;
        }
        onDrawStart();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).prepare(event);
        }
    }

    public void dispatchDraw() {
        prepare(null);
    }

    public void invalidate() {
    }

    /** Computes the hit box (x, y) of this node and its children from position, scale and size. */
    public void calAABB() {
        float halfW = boundsWidth * scale.x * scaleUnit / 2f;
        float halfH = boundsHeight * scale.y * scaleUnit / 2f;
        minX = position.x - halfW;
        maxX = position.x + halfW;
        minY = position.y - halfH;
        maxY = position.y + halfH;
        hasBox = boundsWidth > 0 && boundsHeight > 0;
        for (int i = 0; i < children.size(); i++) {
            ObjectContainer c = children.get(i);
            c.calAABB();
            if (c.hasBox) {
                float cMinX = position.x + c.minX, cMaxX = position.x + c.maxX;
                float cMinY = position.y + c.minY, cMaxY = position.y + c.maxY;
                minX = hasBox ? Math.min(minX, cMinX) : cMinX;
                maxX = hasBox ? Math.max(maxX, cMaxX) : cMaxX;
                minY = hasBox ? Math.min(minY, cMinY) : cMinY;
                maxY = hasBox ? Math.max(maxY, cMaxY) : cMaxY;
                hasBox = true;
            }
        }
    }

    /** Returns this node if (x, y) falls in its hit box and it is visible, else null. */
    public ObjectContainer getHittingObjectTarget(float x, float y, boolean includeHidden) {
        if (!visible && !includeHidden) {
            return null;
        }
        return hasBox && x >= minX && x <= maxX && y >= minY && y <= maxY ? this : null;
    }

    public void destroy() {
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).destroy();
        }
        children.clear();
        textureInfo = null;
        texture = null;
    }
}
