/*
 * Moves the target's position by a fixed per-axis delta each tick; with velocityPending set, the
 * delta starts as destination/duration and becomes a move-to on the first reset.
 */
package com.engine.parser.action;

public class MoveByAction extends TimedAction{

    protected float deltaX;
    protected float deltaY;
    protected float deltaZ;

    public MoveByAction(float deltaX, float deltaY, float deltaZ, int duration, int repeat, boolean velocityPending) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.deltaZ = deltaZ;
        this.duration = duration;
        this.repeat = repeat;
        this.velocityPending = velocityPending;
    }

    @Override
    public void reset() {
        super.reset();
        // Turns destination/duration into (destination - current)/duration, using the position at
        // reset time, so target must already be set. Example: destination 100, position 40,
        // duration 30 gives 100/30 - 40/30 = 2 per tick, reaching 100 after 30 ticks.
        if (velocityPending){
            deltaX -= target.getPosition().x / duration;
            deltaY -= target.getPosition().y / duration;
            deltaZ -= target.getPosition().z / duration;
            // Cleared so later resets, such as retargeting, do not subtract again.
            velocityPending = false;
        }
    }

    @Override
    public void update() {
        target.getPosition().x = target.getPosition().x + (deltaX);
        target.getPosition().y = target.getPosition().y + (deltaY);
        target.getPosition().z = target.getPosition().z + (deltaZ);
        super.update();
    }


}
