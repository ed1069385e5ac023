/*
 * Turns a stream of rotation-vector readings into angle changes relative to a reference
 * orientation. The first reading after construction or reset becomes the reference and yields
 * null. Each later reading yields its azimuth, pitch and roll change in radians.
 */
package com.engine.parser.animation;

import android.hardware.SensorManager;

class RotationFilter {

    /*
     * Angle change of the latest rotation relative to the reference.
     */
    private float[] angleChange = new float[3];

    /*
     * Reference rotation, taken from the first values after a reset.
     */
    private boolean hasReference = false;
    private float[] referenceMatrix = new float[16];

    /**
     * Rotation matrix of the latest sensor values.
     */
    private float[] rotationMatrix = new float[16];

    private float[] m2 = new float[16];

    public void reset() {
        hasReference = false;
    }

    /**
     * The returned array is the filter's own buffer, overwritten by the next update.
     */
    public float[] update(float[] input) {
        if (input != null) {
            float[] rotationVector = truncateToFour(input);

            if (!hasReference) {

                setReference(rotationVector);
            } else {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
                SensorManager.getAngleChange(angleChange, rotationMatrix, referenceMatrix);
                return angleChange;
            }
        }
        return null;
    }

    protected void setReference(float[] rotationVector) {
        SensorManager.getRotationMatrixFromVector(referenceMatrix, rotationVector);
        hasReference = true;
    }


    private float[] truncatedValues;

    /**
     * Rotation-vector readings may carry more than four values, so the first four are copied into
     * a reused buffer; shorter arrays are passed through unchanged.
     */
    float[] truncateToFour(float[] arr) {
        if (arr.length > 4) {
            if (truncatedValues == null) {
                truncatedValues = new float[4];
            }
            System.arraycopy(arr, 0, truncatedValues, 0, 4);
            return truncatedValues;
        }
        return arr;
    }
}
