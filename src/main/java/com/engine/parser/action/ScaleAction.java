/*
 * Changes the target's scale by a fixed per-axis delta each tick; with velocity set, the first
 * reset turns a destination scale into the per-tick step needed to reach it.
 */
package com.engine.parser.action;

public class ScaleAction extends TimedAction {
    protected float deltaX;
    protected float deltaY;
    protected float deltaZ;

    public ScaleAction(float deltaX, float deltaY, float deltaZ, int duration, int repeat,
                       boolean velocity) {
        this.deltaX = deltaX;
        this.deltaY =deltaY;
        this.deltaZ=deltaZ;
        this.duration = duration;
        this.repeat = repeat;
        this.velocityPending = velocity;
    }

    @Override
    public void reset() {
        super.reset();
        // Example: destination 2, current scale 1, duration 10 gives 0.2 - 0.1 = 0.1 per tick,
        // ending at 2. Target must be set; clearing the flag keeps later resets from subtracting
        // again.
        if (velocityPending){
            deltaX -= target.getScale().x / duration;
            deltaY -= target.getScale().y / duration;
            deltaZ -= target.getScale().z / duration;
            velocityPending = false;
        }
    }

    @Override
    public void update() {
        target.getScale().x = target.getScale().x + (deltaX);
        target.getScale().y = target.getScale().y + (deltaY);
        target.getScale().z = target.getScale().z + (deltaZ);
        super.update();
    }

}
