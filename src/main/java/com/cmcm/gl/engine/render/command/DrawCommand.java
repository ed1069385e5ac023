/*
 * Positions each node for drawing by changing the shared DrawState matrix only when the node's
 * position differs from the one last applied, or when the state is flagged as transformed. It then
 * passes the node's x and y to state.next. Keeping lastX, lastY and the flag in the state lets
 * nodes that follow at the same spot skip matrix work.
 */
package com.cmcm.gl.engine.render.command;

import android.opengl.Matrix;

import com.cmcm.gl.engine.pipeline.DrawState;
import com.cmcm.gl.engine.render.callback.CommandCallback;
import com.cmcm.gl.engine.node.PooledDrawable;
import com.cmcm.gl.engine.node.PositionNode;

class DrawCommand implements CommandCallback {

    @Override
    public void draw(int level, PooledDrawable node, DrawState state) {
        PositionNode n = (PositionNode) node;

        // For example, lastX 10 and lastY 5, a node at (10, 5) and transformed false skip this
        // block and leave the matrix as it is.
        if (state.transformed || state.lastX != n.x
                || state.lastY != n.y) {

            // undo the last translation, or scale when the matrix was already transformed
            if (!state.transformed) {
                Matrix.translateM(state.matrix, 0, -state.lastX, -state.lastY,
                        0.0f);
            } else {
                if (n.scaleX != 1 || n.scaleY != 1) {
                    Matrix.scaleM(state.matrix, 0, n.scaleX, n.scaleY, n.scaleY);
                }

            }
            Matrix.translateM(state.matrix, 0, n.x, n.y, 0);

            state.lastX = n.x;
            state.lastY = n.y;

            // While the flag stays true, later draws with this state enter the block and take the
            // scale branch instead of the inverse translation.
            state.transformed = true;
        }

        state.next.draw(n.x, n.y, state);
    }

    @Override
    public void release(int level, PooledDrawable node) {

    }

}
