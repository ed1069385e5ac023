/*
 * Turns the target's rotation by a fixed per-axis delta each tick; with velocity set, the first
 * reset turns a destination into the per-tick step needed to reach it.
 */
package com.engine.parser.action;

public class RotateAction extends TimedAction {
    protected float deltaX;
    protected float deltaY;
    protected float deltaZ;

    public RotateAction(float deltaX, float deltaY, float deltaZ, int duration, int repeat,
                        boolean velocity) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.deltaZ = deltaZ;
        this.duration = duration;
        this.repeat = repeat;
        this.velocityPending = velocity;
    }

    @Override
    public void reset() {
        super.reset();
        // Example: destination 90, rotation 30, duration 20 gives 4.5 - 1.5 = 3 per tick, reaching
        // 90. Target must be set, and the flag is cleared so later resets leave the delta alone.
        if (velocityPending) {
            deltaX -= target.getRotation().x / duration;
            deltaY -= target.getRotation().y / duration;
            deltaZ -= target.getRotation().z / duration;
            velocityPending = false;
        }
    }

    @Override
    public void update() {
        target.getRotation().x = target.getRotation().x + deltaX;
        target.getRotation().y = target.getRotation().y + deltaY;
        target.getRotation().z = target.getRotation().z + deltaZ;
        super.update();
    }
}
