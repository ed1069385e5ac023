/*
 * Drives the head of a TrailMesh around a sphere of adjustable radius. Each step adds speedX and
 * speedZ, in radians, to two accumulated angles. run rotates the point (0, 0, radius) by angleX
 * about X and then by angleZ about Z, and the mesh follows that point. Speeds given through
 * commands are in degrees and are converted on set, and all commands also reach the superclass.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.math.Vector3;
import com.engine.parser.builder.ThemeEngine;
import theme_engine.script.CommandParser.ScriptValue;

import java.util.Map;

public class SpiralTrailEffect extends TextureWidget {
    public static final String ANGLE_OFFSET_KEY = "angleOffset";
    public static final String RADIUS_KEY = "radius";
    public static final String SPEED_X_KEY = "speedX";
    public static final String SPEED_Z_KEY = "speedZ";
    public static final String STEP_KEY = "step";
    private double angleX;
    private double angleZ;
    /**
     * π / 180. For example, setSpeedX(90) stores about 1.5708.
     */
    private double DEG_TO_RAD = 0.017453292519943295d;
    /**
     * Stored in radians per step. The initial 10.0 is assigned directly, without the degree
     * conversion the setters apply.
     */
    public double speedX = 10.0d;
    public double speedZ = 10.0d;
    private Vector3 offset = new Vector3();
    private float radius;

    public SpiralTrailEffect(ThemeEngine themeEngine, float radius, String texture) {
        super(themeEngine, new TrailMesh());
        super.setTexture(texture);
        this.radius = radius;
    }

    /**
     * Uses SceneObject.applyProperties rather than the texture-widget attributes. A null map or
     * effect returns the effect unchanged.
     */
    public static SpiralTrailEffect fromMap(Map attributes, SpiralTrailEffect effect) {
        if (!(effect == null || attributes == null)) {
            SceneObject.applyProperties(attributes, effect);
        }
        return effect;
    }

    public void setSpeedZ(float speedZ) {
        this.speedZ = speedZ * DEG_TO_RAD;
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        if (RADIUS_KEY.equals(command)) {
            setRadius(args[0].floatValue);
        } else if (STEP_KEY.equals(command)) {
            step();
        } else if (ANGLE_OFFSET_KEY.equals(command)) {
            setAngleOffset(args[0].floatValue);
        } else if (SPEED_X_KEY.equals(command)) {
            setSpeedX(args[0].floatValue);
        } else if (SPEED_Z_KEY.equals(command)) {
            setSpeedZ(args[0].floatValue);
        }
        // Handled commands fall through to the superclass as well.
        return super.handleCommand(command, args);
    }

    @Override
    public void run() {
        // place the head on a sphere of the given radius, then let the trail follow it
        this.offset.x = 0.0f;
        this.offset.y = 0.0f;
        this.offset.z = this.radius;
        // Order matters. Rotating about X before Z gives a different point than the reverse, so
        // swapping these changes the path.
        this.offset.rotateX((float) this.angleX);
        this.offset.rotateZ((float) this.angleZ);
        ((TrailMesh) getSceneNode()).follow(this.offset, this.angleX, this.angleZ);
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX * DEG_TO_RAD;
    }

    /**
     * The angles only grow and are never wrapped into 0..2π.
     */
    public void step() {
        this.angleX += this.speedX;
        this.angleZ += this.speedZ;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAngleOffset(float offset) {
        // Each angle is set from offset times its own speed and rounded to float precision. With
        // offset 2 and speedZ 0.1 rad, angleZ becomes 0.2.
        this.angleX = (float) (offset * this.speedX);
        this.angleZ = (float) (offset * this.speedZ);
    }
}
