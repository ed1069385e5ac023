package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.builder.ThemeEngine;

import java.util.Map;

/**
 * Image wiper: an image centred on the canvas that the finger wipes away. The touch forwarder
 * hands each gesture to touchHandler, which clears the cells of its mask under the stroke.
 */
public class TouchController extends TextureWidget {

    public WipeMask touchHandler;

    /**
     * A width or height of -1 (not given) takes the canvas size.
     */
    public TouchController(ThemeEngine engine, int width, int height) {
        this(engine, width < 0 ? CanvasMetrics.width : width, height < 0 ? CanvasMetrics.height : height);
    }

    private TouchController(ThemeEngine engine, float width, float height) {
        super(engine, new Rectangle(width, height));
        touchHandler = new WipeMask(width, height);
        setTouchListener(new WipeMaskForwarder(this));
        refreshBounds();
    }

    public static TouchController fromMap(Map<String, String> attributes, TouchController controller) {
        TextureWidget.applyAttributes(attributes, controller);
        return controller;
    }

    /**
     * Grid of CELL-pixel cells over the image. A touch clears every cell whose centre lies within
     * RADIUS of the point; a move clears along the segment from the previous point, so fast
     * strokes leave no gaps.
     */
    public static class WipeMask {
        static final float CELL = 20f;
        static final float RADIUS = 40f;
        final float width;
        final float height;
        final int columns;
        final int rows;
        final boolean[] wiped;
        private float lastX;
        private float lastY;
        private boolean down;

        WipeMask(float width, float height) {
            this.width = width;
            this.height = height;
            columns = Math.max(1, (int) Math.ceil(width / CELL));
            rows = Math.max(1, (int) Math.ceil(height / CELL));
            wiped = new boolean[columns * rows];
        }

        // Screen pixels to image pixels; the image is centred on the canvas.
        private float toLocalX(float x) {
            return x - (CanvasMetrics.width - width) / 2f;
        }

        private float toLocalY(float y) {
            return y - (CanvasMetrics.height - height) / 2f;
        }

        public void touchDown(float x, float y) {
            lastX = toLocalX(x);
            lastY = toLocalY(y);
            down = true;
            wipeAt(lastX, lastY);
        }

        public void touchMove(float x, float y) {
            float lx = toLocalX(x);
            float ly = toLocalY(y);
            if (!down) {
                touchDown(x, y);
                return;
            }
            float dx = lx - lastX;
            float dy = ly - lastY;
            int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy) / CELL);
            for (int i = 1; i <= steps; i++) {
                wipeAt(lastX + dx * i / steps, lastY + dy * i / steps);
            }
            lastX = lx;
            lastY = ly;
        }

        public void touchUp() {
            down = false;
        }

        private void wipeAt(float x, float y) {
            int c0 = Math.max(0, (int) ((x - RADIUS) / CELL));
            int c1 = Math.min(columns - 1, (int) ((x + RADIUS) / CELL));
            int r0 = Math.max(0, (int) ((y - RADIUS) / CELL));
            int r1 = Math.min(rows - 1, (int) ((y + RADIUS) / CELL));
            for (int r = r0; r <= r1; r++) {
                for (int c = c0; c <= c1; c++) {
                    float cx = (c + 0.5f) * CELL - x;
                    float cy = (r + 0.5f) * CELL - y;
                    if (cx * cx + cy * cy <= RADIUS * RADIUS) {
                        wiped[r * columns + c] = true;
                    }
                }
            }
        }

        /**
         * True when the image pixel (x, y) has been wiped.
         */
        public boolean isWiped(float x, float y) {
            if (x < 0 || y < 0 || x >= width || y >= height) {
                return false;
            }
            return wiped[(int) (y / CELL) * columns + (int) (x / CELL)];
        }
    }
}
