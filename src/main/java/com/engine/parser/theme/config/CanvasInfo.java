package com.engine.parser.theme.config;

/**
 * Input state of the screen that shows the theme. The host feeds touches, page scrolling, icon
 * drags and desktop effects; the engine reads them on its next frame. Touch state: 0 idle, 1 finger
 * down, 2 finger moved, 3 page scrolling.
 */
public class CanvasInfo {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWN = 1;
    public static final int STATE_MOVE = 2;
    public static final int STATE_SCROLL = 3;

    private static volatile float touchX;
    private static volatile float touchY;
    private static volatile boolean touching;
    private static volatile boolean moved;
    private static volatile boolean scrolling;
    /** A finished touch (a tap) waiting for the next frame. */
    private static volatile boolean pendingTouch;
    private static final float[] touchPoint = new float[2];

    private static volatile boolean iconDragging;
    private static volatile float dragIconX;
    private static volatile float dragIconY;
    private static volatile float dragIconStartX;
    private static volatile float dragIconStartY;
    private static volatile boolean desktopEffect;

    public static void onTouchDown(int x, int y) {
        touchX = x;
        touchY = y;
        moved = false;
        touching = true;
    }

    /**
     * Moves are followed only when some script handles onTouchMove.
     */
    public static void onTouchMove(int x, int y) {
        if (TouchState.trackMove) {
            touchX = x;
            touchY = y;
            moved = true;
        }
    }

    /**
     * Ends the touch and leaves its point as a tap for the next frame.
     */
    public static void onTouchUp(int x, int y) {
        touchX = x;
        touchY = y;
        touching = false;
        synchronized (touchPoint) {
            touchPoint[0] = x;
            touchPoint[1] = y;
            pendingTouch = true;
        }
    }

    public static void setScrolling(boolean isScrolling) {
        scrolling = isScrolling;
    }

    /**
     * The launcher reports an icon drag: the first call with dragging true also sets the start
     * point.
     */
    public static void setIconDrag(boolean dragging, float x, float y) {
        if (dragging && !iconDragging) {
            dragIconStartX = x;
            dragIconStartY = y;
        }
        dragIconX = x;
        dragIconY = y;
        iconDragging = dragging;
    }

    public static void setDesktopEffect(boolean active) {
        desktopEffect = active;
    }

    public static float getTouchX() {
        return touchX;
    }

    public static float getTouchY() {
        return touchY;
    }

    public static boolean isTouching() {
        return touching;
    }

    public static int getTouchState() {
        if (scrolling) {
            return STATE_SCROLL;
        }
        if (touching) {
            return moved ? STATE_MOVE : STATE_DOWN;
        }
        return STATE_IDLE;
    }

    public static boolean hasTouch() {
        return pendingTouch;
    }

    public static void consumeTouch() {
        pendingTouch = false;
    }

    /**
     * The point of the last tap.
     */
    public static float[] getTouchPoint() {
        synchronized (touchPoint) {
            return new float[] { touchPoint[0], touchPoint[1] };
        }
    }

    public static boolean isIconDragging() {
        return iconDragging;
    }

    public static boolean isDesktopEffectActive() {
        return desktopEffect;
    }

    public static float getDragIconX() {
        return dragIconX;
    }

    public static float getDragIconY() {
        return dragIconY;
    }

    public static float getDragIconStartX() {
        return dragIconStartX;
    }

    public static float getDragIconStartY() {
        return dragIconStartY;
    }
}
