/*
 * Fills the owner's particle batch from the display list the owner stored during draw. prepare
 * reads that list once and clears it, then walks its commands. Each active PaintNode adds
 * atlas-mapped quads: a QuadBatch adds one quad per face and any other paint node adds one. A
 * single running index picks the quad slot across all nodes, and its final value becomes the
 * batch's face count.
 */
package com.cmcm.gl.engine.render.command.atlas;

import com.cmcm.gl.draw.Commander;
import com.cmcm.gl.engine.c3dengine.particle.ParticleQuad;
import com.cmcm.gl.engine.pipeline.DisplayList;
import com.cmcm.gl.engine.node.EffectNode;
import com.cmcm.gl.engine.node.PaintNode;
import com.cmcm.gl.engine.node.QuadBatch;
import com.cmcm.gl.engine.render.record.BaseCommand;
import com.cmcm.gl.engine.texture2.UpdatableBitmapTexture;

class BatchPreparer extends Commander {

    final CanvasRenderer owner;

    BatchPreparer(CanvasRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void prepare(EffectNode chain) {
        super.prepare(chain);
        float offsetX;
        float offsetY;
        float offsetWidth;
        float offsetHeight;
        // Without a stored list the batch keeps the face count set by an earlier prepare.
        if (this.owner.displayList != null) {
            DisplayList displayList = this.owner.displayList;
            // The field is cleared before the walk, so a second prepare with no new draw finds
            // null and does nothing.
            this.owner.displayList = null;
            int index = 0;
            for (int i = 0; i < displayList.size(); i++) {
                BaseCommand command = (BaseCommand) displayList.get(i);
                if (command.node instanceof PaintNode) {
                    PaintNode paintNode = (PaintNode) command.node;
                    if (paintNode.active) {
                        if (paintNode instanceof QuadBatch) {
                            QuadBatch quadBatch = (QuadBatch) paintNode;
                            // Integer division, so a count of 18 gives 3 faces and a count of 20
                            // also gives 3.
                            int faceCount = quadBatch.count / 6;
                            // A QuadBatch whose texture is some other kind adds no quads and does
                            // not advance the index.
                            if (paintNode.texture instanceof UpdatableBitmapTexture) {
                                UpdatableBitmapTexture updatableBitmapTexture = (UpdatableBitmapTexture) paintNode.texture;
                                // The first lookup of a bitmap packs and uploads it, and this
                                // throws when the atlas has no room for it.
                                PackRect packRect = this.owner.atlas.get(updatableBitmapTexture);
                                for (int face = 0; face < faceCount; face++) {
                                    // The quad slot comes from the running index, not face, so
                                    // quads from different nodes pack contiguously.
                                    ParticleQuad quad = this.owner.quadBuffer.getQuad(index);
                                    this.owner.appendQuad(quad, face, quadBatch.vertices, packRect, quadBatch.projectionMatrix);
                                    index++;
                                }
                            }
                        } else {
                            ParticleQuad quad = this.owner.quadBuffer.getQuad(index);
                            // The four offsets are the gaps between bounds and drawBounds on each
                            // edge. For example, bounds.left 0 and drawBounds.left 4 give offsetX
                            // 4, and bounds.right 100 and drawBounds.right 96 give offsetWidth 4.
                            if (paintNode.flipped) {
                                offsetX = paintNode.drawBounds.left - paintNode.bounds.left;
                                offsetY = paintNode.drawBounds.top - paintNode.bounds.top;
                                offsetWidth = paintNode.bounds.right - paintNode.drawBounds.right;
                                offsetHeight = paintNode.bounds.bottom - paintNode.drawBounds.bottom;
                            } else {
                                offsetHeight = 0.0f;
                                offsetWidth = 0.0f;
                                offsetY = 0.0f;
                                offsetX = 0.0f;
                            }
                            if (paintNode.texture instanceof UpdatableBitmapTexture) {
                                UpdatableBitmapTexture updatableBitmapTexture = (UpdatableBitmapTexture) paintNode.texture;
                                PackRect packRect = this.owner.atlas.get(updatableBitmapTexture);
                                // When no rectangle is found, or the texture is some other kind,
                                // the slot is still counted by the increment below, but nothing is
                                // written into it here.
                                if (packRect != null) {
                                    // Width and height are shrunk by those edge offsets.
                                    quad.setWidth(paintNode.width - offsetWidth - offsetX);
                                    quad.setHeight(paintNode.height - offsetY - offsetHeight);
                                    quad.setPoint0(packRect.uvBottomRight.x, packRect.uvBottomRight.y);
                                    quad.setPoint1(packRect.uvBottomLeft.x, packRect.uvBottomLeft.y);
                                    quad.setPoint2(packRect.uvTopRight.x, packRect.uvTopRight.y);
                                    quad.setPoint3(packRect.uvTopLeft.x, packRect.uvTopLeft.y);

                                    quad.getOffset().x = offsetX;
                                    // The top offset is stored negated, while the left offset
                                    // keeps its sign.
                                    quad.getOffset().y = -offsetY;
                                    // alpha is scaled by 255; for example, 0.5 gives 127.5.
                                    quad.setAlpha(paintNode.alpha * 255.0f);
                                    quad.setMatrix(paintNode.projectionMatrix);
                                }
                            }
                            index++;
                        }
                    }
                }
            }
            // The batch draws only the first index quads. Slots beyond that index keep their old
            // contents but are not counted.
            this.owner.quadBuffer.setFaceCount(index);
        }
    }

}
