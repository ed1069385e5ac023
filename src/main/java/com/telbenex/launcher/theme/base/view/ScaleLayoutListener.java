/*
 * Once the preview container is laid out, scales the preview renderer uniformly so a screen-sized
 * scene fits inside it, then unregisters itself so it runs a single time.
 */
package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.view.GLViewTreeObserver;
import com.cmcm.gl.widget.GLFrameLayout;
import com.engine.parser.animation.DimenUtils;

class ScaleLayoutListener implements GLViewTreeObserver.OnGlobalLayoutListener {
    final ThemeDetail owner;
    final GLFrameLayout layout;

    ScaleLayoutListener(ThemeDetail owner, GLFrameLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        float scaleX = layout.getWidth() / (float) DimenUtils.getMetricsWidth();
        float scaleY = layout.getHeight() / (float) DimenUtils.getDisplayHeight();
        // The smaller ratio keeps the whole scene inside; e.g. 540x800 against 1080x1920 gives 0.5
        // and about 0.417, so about 0.417 is used.
        float scale = Math.min(scaleX, scaleY);
        if (owner.previewRenderer != null) {
            owner.previewRenderer.scale().set(scale, scale, 1.0f);
        }
        ThemeDetail.removeLayoutListener(layout, this);
    }
}
