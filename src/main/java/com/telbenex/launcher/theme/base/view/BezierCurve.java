/*
 * Precomputes a Bezier curve of any degree as a fixed table of sampled (x, y) pairs, then answers
 * xAt and yAt by picking the nearest sample. The constructor fills the table once in buildCurve,
 * which uses binomialScale and dotProduct to evaluate the Bernstein form at each sample.
 */
package com.telbenex.launcher.theme.base.view;

public class BezierCurve {

    /**
     * Interleaved x,y for size samples; sample k sits at parameter k/size, so the last one is at
     * (size-1)/size, not 1.
     */
    private float[] points;

    public BezierCurve(float[] ctrlPoints) {
        this(ctrlPoints, 300);
    }

    public BezierCurve(float[] ctrlPoints, int size) {
        points = new float[size * 2];
        buildCurve(ctrlPoints);
    }

    public static float dotProduct(float[] a, float[] b, int size) {
        float ret = 0.0f;
        for (int i = 0; i < size; i++) {
            ret += a[i] * b[i];
        }

        return ret;
    }

    private void buildCurve(float[] ctrlPoints) {
        int ctrlPointCount = ctrlPoints.length;
        if (ctrlPointCount % 2 != 0 || ctrlPointCount < 2) {
            throw (new IllegalArgumentException("error in BezierCurve::Init"));
        }
        int nodeCount = ctrlPointCount / 2;
        float[] xs = new float[nodeCount];
        float[] ys = new float[nodeCount];

        for (int i = 0, c = 0; i < ctrlPointCount; i += 2, c++) {
            xs[c] = ctrlPoints[i];
            ys[c] = ctrlPoints[i + 1];
        }
        binomialScale(xs, xs, nodeCount);
        binomialScale(ys, ys, nodeCount);
        points[0] = xs[0];
        points[1] = ys[0];
        float[] paras = new float[nodeCount];
        int pointCount = points.length;
        // Example: control points (0,0),(1,2),(3,0) give xs {0,2,3} and ys {0,4,0}; at i=300 of
        // 600, t=0.5, every paras entry is 0.25, and the point is (1.25, 1.0).
        for (int i = 2; i < pointCount; i += 2) {
            float t = (float) i / (float) pointCount;
            // paras[j] becomes (1-t)^(n-1-j) * t^j by repeated multiplication with t/(1-t); t
            // stays below 1 here, so div is finite.
            float div = t / (1.0f - t);
            paras[0] = (float) Math.pow(1.0f - t, nodeCount - 1);
            for (int j = 1; j < nodeCount; j++) {
                paras[j] = paras[j - 1] * div;
            }
            points[i] = dotProduct(xs, paras, nodeCount);
            points[i + 1] = dotProduct(ys, paras, nodeCount);
        }
    }

    public static void binomialScale(float[] in, float[] out, int length) {
        int tmp = 1;
        out[0] = in[0];
        for (int i = 1; i < length; i++) {
            // Rolling binomial coefficient C(length-1, i); the product is always divisible by i,
            // so the integer division is exact.
            tmp = tmp * (length - i) / i;
            out[i] = in[i] * tmp;
        }
    }

    public float yAt(float t) {
        int length = points.length / 2;
        // Rounds t*length to the nearest sample and clamps it to the table, so a t outside 0..1
        // returns an end sample.
        int c = (int) (length * t + 0.5);
        if (c < 0) {
            c = 0;
        } else if (c >= length) {
            c = length - 1;
        }
        return points[c * 2 + 1];

    }

    public float xAt(float t) {
        int length = points.length / 2;
        int c = (int) (length * t + 0.5);
        if (c < 0) {
            c = 0;
        } else if (c >= length) {
            c = length - 1;
        }
        return points[c * 2];
    }
}
