/*
 * A pooled paint node holding what one draw needs: path, textures, blend mode, stroke and fill
 * settings, a transform, opacity and corner radii. Nodes come from obtain and go back through
 * release or recycle, which reset them first. Update attaches the texture through ModelContext
 * when the given program is not valid.
 */
package com.cmcm.gl.engine.node;

import android.graphics.Path;
import android.graphics.PorterDuff;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.geometry.Transform;
import com.cmcm.gl.engine.model.ModelContext;
import com.cmcm.gl.engine.render.ResourceUtils;
import com.cmcm.gl.engine.texture2.Texture;

public class PaintNode extends BaseNode {

    private static PaintNodePool pool = new PaintNodePool();

    public GLEngine context;

    public boolean antiAlias;

    public float strokeWidth;

    public Path path;

    public Texture texture;

    public Texture maskTexture;

    public boolean fill = false;
    public boolean dirtyFlag = false;
    public PorterDuff.Mode blendMode;
    public boolean clipped = false;
    public final Transform transform = new Transform();
    public float opacity = 0.0f;

    public float[] cornerRadii = new float[8];

    public static PaintNode obtain() {
        return (PaintNode) pool.obtain();
    }

    public static void release(PaintNode node) {
        node.reset();
        pool.release(node);
    }

    /**
     * Clears the paint state and flags an update. strokeWidth, cornerRadii, width, height and
     * alpha are not cleared and carry over to the next use.
     */
    public void reset() {
        antiAlias = false;
        scale = 1;
        fill = false;
        transform.reset();
        path = null;
        texture = null;
        maskTexture = null;
        context = null;
        mesh = null;
        blendMode = null;

        dirtyFlag = false;
        clipped = false;
        opacity = 0.0f;

        needsUpdate = true;
    }

    @Override
    public void recycle() {
        PaintNode.release(this);
    }

    @Override
    public void update(int program) {
        if (!ResourceUtils.isValid(program)) {
            if (texture != null) {
                ModelContext.attachTexture(texture);
            }
        }
    }

}
