/*
 * A rectangle node that switches textures between frame series. Each prepare advances the current
 * series by one frame. When that series reaches its frame count, the node resets it and moves to
 * the next series, wrapping back to the first.
 */
package com.engine.parser.frame;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.cmcm.gl.event.GlEvent;

class FrameSpriteNode extends Rectangle {

	final FrameSprite owner;

	FrameSpriteNode(FrameSprite owner, float x, float y) {
		super(x, y);
		this.owner = owner;
	}

	@Override
	public void prepare(GlEvent ev) {
		if (owner.firstFrame) {
			FrameSeries frame = (FrameSeries) owner.frames
					.get(owner.frameIndex);
			texture(frame.getTexture(owner.themeContext, owner.sprite));
			frame.nextFrame();
			owner.firstFrame = false;
		} else {
			FrameSeries frame = (FrameSeries) owner.frames
					.get(owner.frameIndex);
			// With counts 2 and 3, the first series shows for prepares 1 and 2, the second for
			// prepares 3 to 5, and prepare 6 switches back to the first.
			if (frame.getCurrentIndex() == frame.getFrameCount()) {
				frame.resetIndex();
				owner.frameIndex++;
				if (owner.frameIndex == owner.frames.size())
					owner.frameIndex = 0;
				frame = (FrameSeries) owner.frames.get(owner.frameIndex);
				texture(frame.getTexture(owner.themeContext, owner.sprite));
			}
			frame.nextFrame();
		}

		super.prepare(ev);
	}
}
