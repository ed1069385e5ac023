/*
 * Moves the target with constant acceleration; the inherited per-tick deltas are zero and the
 * action runs once.
 */
package com.engine.parser.action;

public class AccMoveAction extends MoveByAction {
    private float accelX;
    private float accelY;
    private float accelZ;

    public AccMoveAction(int duration, float accelX, float accelY, float accelZ) {
        super(0, 0, 0, duration, 0, false);
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
    }
    @Override
    public void update() {
        // elapsed is read before super.update() increments it, so with accelX 2 and duration 3 the
        // steps are 0, 2 and 4, moving 6 in total.
        target.getPosition().x = target.getPosition().x + (accelX * elapsed);
        target.getPosition().y = target.getPosition().y + (accelY * elapsed);
        target.getPosition().z = target.getPosition().z + (accelZ * elapsed);

        super.update();
    }
}
