/*
 * Exposes device-orientation helpers to scripts: handleCommand maps each command name to a static
 * method that either wraps a SensorManager call or passes a rotation vector through one shared
 * RotationFilter. The filter and the buffers are static, so all instances share one reference
 * orientation. The first filtered call only sets that reference and yields zeros.
 */
package com.engine.parser.animation;

import android.hardware.SensorManager;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class OrientationCommands implements ScriptCommandHandler {
    private static final String CMD_ROTATION_XYZ = "getRotationXYZArray";
    private static final String CMD_ROTATION_XYZ_DEGREES = "getRotationXYZDegreesArray";
    private static final String CMD_PARALLAX_Y = "getParallaxY";
    private static final String CMD_PARALLAX_X = "getParallaxX";
    private static final String CMD_REMAP_COORDINATE_SYSTEM = "remapCoordinateSystem";
    private static final String CMD_ROTATION_MATRIX_FROM_VECTOR = "getRotationMatrixFromVector";
    private static final String CMD_COVERT_ROTATION_VECTOR = "covertRotationVector";
    private static final String CMD_GET_ORIENTATION = "getOrientation";

    /**
     * Scratch buffers for getRotationXYZFromVector. Only the first three slots of
     * mappedRotationMatrix are filled, with azimuth, pitch and roll in radians.
     */
    private static final float[] rawRotationMatrix = new float[16];
    private static final float[] mappedRotationMatrix = new float[9];

    /**
     * Shared by the parallax and rotation commands, so each such call also advances the same
     * filter for the others.
     */
    private static final RotationFilter filter = new RotationFilter();
    private static final float[] rotationValues = new float[3];

    private static float[] identityM = new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    private static float[] E = new float[]{1, 1, 1, 1};
    private static float[] tmp2 = new float[]{1, 0, 0, 1};
    private static float[] tmp3 = new float[]{1, 0, 0, 1};
    private static float[] crossBuffer = new float[]{1, 0, 0, 1};

    /**
     * Returns the roll change in radians, or 0 while the filter is only taking its reference.
     */
    public static float getParallaxX(float[] values) {
        float[] result = filter.update(values);
        return result != null && result.length > 2 ? result[2] : 0;
    }

    /**
     * Converts getRotationXYZ's fresh array in place and keeps its order; a change of PI/2 radians
     * becomes 90.
     */
    public static float[] getRotationXYZDegrees(float[] values) {
        float[] result = getRotationXYZ(values);
        result[0] = (float) Math.toDegrees(result[0]);
        result[1] = (float) Math.toDegrees(result[1]);
        result[2] = (float) Math.toDegrees(result[2]);
        return result;
    }

    public static float[] getOrientation(float[] rotationMatrix, float[] values) {
        SensorManager.getOrientation(rotationMatrix, values);
        return values;
    }

    /*
     * Orientation in degrees after remapping to the X/Z axes, ordered pitch, azimuth, roll.
     */
    public static float[] getRotationXYZFromVector(float[] values) {
        SensorManager.getRotationMatrixFromVector(rawRotationMatrix, values);
        SensorManager.remapCoordinateSystem(rawRotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, rawRotationMatrix);
        SensorManager.getOrientation(rawRotationMatrix, mappedRotationMatrix);
        // Slot 1 of the orientation output is pitch and slot 0 is azimuth. The same static array
        // is returned each time and is overwritten by the next call.
        rotationValues[0] = (float) Math.toDegrees(mappedRotationMatrix[1]);
        rotationValues[1] = (float) Math.toDegrees(mappedRotationMatrix[0]);
        rotationValues[2] = (float) Math.toDegrees(mappedRotationMatrix[2]);

        return rotationValues;
    }

    public static float[] remapAxes(float[] inR, int axisX, int axisY, float[] outR) {
        SensorManager.remapCoordinateSystem(inR, axisX, axisY, outR);
        return outR;
    }

    public static float[] rotationMatrixFromVector(float[] matrix, float[] rotationVector) {
        SensorManager.getRotationMatrixFromVector(matrix, rotationVector);
        return matrix;
    }

    /**
     * SensorManager.getAngleChange fills azimuth, pitch and roll, so this returns pitch, roll and
     * azimuth in radians. A new zero array comes back for null input or for the reference reading.
     */
    public static float[] getRotationXYZ(float[] values) {
        float[] result = filter.update(values);
        float[] rv = new float[]{0, 0, 0};
        if (result != null && result.length > 2) {
            rv[0] = result[1];
            rv[1] = result[2];
            rv[2] = result[0];
        }
        return rv;
    }

    public static float getParallaxY(float[] values) {
        float[] result = filter.update(values);
        return result != null && result.length > 2 ? -result[1] : 0;
    }

    /**
     * Zeroes the axis component of both vectors to get the signed angle in the plane normal to
     * that axis. The sign comes from the cross product's component on that axis. Both inputs are
     * restored, and crossBuffer is overwritten.
     */
    private static float angleAroundAxis(float[] a, float[] b, int axis) {
        float t = a[axis];
        float t1 = b[axis];
        a[axis] = 0;
        b[axis] = 0;
        float rv = angleBetween(a, b);
        crossProduct(a, b, crossBuffer);
        rv *= (crossBuffer[axis] > 0 ? 1 : -1);
        a[axis] = t;
        b[axis] = t1;
        return rv;
    }

    /**
     * out must be a third array, since out[0] is stored before later lines read a[0] and b[0]. For
     * example, a=(1,0,0) and b=(0,1,0) give (0,0,1).
     */
    public static float[] crossProduct(float[] a, float[] b, float[] out) {
        out[0] = a[1] * b[2] - a[2] * b[1];
        out[1] = b[0] * a[2] - b[2] * a[0];
        out[2] = a[0] * b[1] - a[1] * b[0];
        return out;
    }

    /**
     * Gives the angle in degrees from the dot product divided by the product of the lengths;
     * (1,0,0) and (0,1,0) give acos(0) = 90.
     */
    private static float angleBetween(float[] a, float[] b) {
        float rv = (float) Math.toDegrees(Math.acos((a[0] * b[0] + a[1] * b[1] + a[2] * b[2])
                / ((float) Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2])
                * (float) Math.sqrt(b[0] * b[0] + b[1] * b[1] + b[2] * b[2]))));
        // A zero-length vector gives 0/0, and rounding can push the ratio past 1. Either way acos
        // yields NaN, which is reported as 0.
        if (Float.isNaN(rv)) rv = 0;
        return rv;
    }

    /**
     * Params are read by position without a count check, and an unknown command returns null.
     */
    @Override
    public ScriptValue handleCommand(String cmd, ScriptValue... params) {
        ScriptValue result = null;
        if (CMD_COVERT_ROTATION_VECTOR.equals(cmd)) {
            float[] values = OrientationCommands.getRotationXYZFromVector(params[0].floatArray);
            result = new ScriptValue(values);
        } else if (CMD_ROTATION_MATRIX_FROM_VECTOR.equals(cmd)) {
            result = new ScriptValue(OrientationCommands.rotationMatrixFromVector(params[0].floatArray, params[1].floatArray));
        } else if (CMD_REMAP_COORDINATE_SYSTEM.equals(cmd)) {
            result = new ScriptValue(OrientationCommands.remapAxes(params[0].floatArray, (int) params[1].floatValue, (int) params[2].floatValue, params[3].floatArray));
        } else if (CMD_GET_ORIENTATION.equals(cmd)) {
            result = new ScriptValue(OrientationCommands.getOrientation(params[0].floatArray, params[1].floatArray));
        } else if (CMD_PARALLAX_X.equals(cmd)) {
            result = new ScriptValue(getParallaxX(params[0].floatArray));
        } else if (CMD_PARALLAX_Y.equals(cmd)) {
            result = new ScriptValue(getParallaxY(params[0].floatArray));
        } else if (CMD_ROTATION_XYZ.equals(cmd)) {
            float[] rv = getRotationXYZ(params[0].floatArray);
            result = new ScriptValue(rv);
        } else if (CMD_ROTATION_XYZ_DEGREES.equals(cmd)) {
            float[] rv = getRotationXYZDegrees(params[0].floatArray);
            result = new ScriptValue(rv);
        }
        return result;
    }
}
