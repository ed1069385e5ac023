/*
 * Checks that SvgPath turns SVG path data into a curve sampled by the fraction t of its total
 * length, where getPosition(t) returns an {x, y} pair. The path can come from a data string or
 * from an SVG stream. Lines, the H/V shorthands, relative commands, close, extra moves, quadratic
 * and cubic curves are each traced to known points. Scale and offset attributes are applied
 * afterwards, and malformed or missing input is shown to fall back quietly rather than throw.
 */
package com.engine.parser.builder.geometry.path;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvgPathTest {

    /**
     * Compares the point at fraction t with (x, y) within 0.01 and puts t in the failure message,
     * so a failing call shows which sample was off.
     */
    private static void at(SvgPath path, float t, float x, float y) {
        assertArrayEquals("t=" + t, new float[] {x, y}, path.getPosition(t), 0.01f);
    }

    @Test
    public void linesAndCloseAreSampledByLength() {
        // 100 right, 100 up (relative), back left (H), close: 400 long in all
        SvgPath path = new SvgPath(null, "M0,0 L100 0 v100 H0 Z");
        // Legs are 100 (right), 100 (up), 100 (H back to x=0) and 100 (Z down to the start), so
        // each 0.125 of t is 50 units of travel.
        at(path, 0f, 0, 0);
        at(path, 0.125f, 50, 0);
        at(path, 0.5f, 100, 100);
        at(path, 0.875f, 0, 50);
        at(path, 1f, 0, 0);
        // A t past 1 is held at the end point instead of extrapolating past it.
        at(path, 2f, 0, 0);
        // pairs after M are lines; a second M jumps without adding length
        SvgPath jump = new SvgPath(null, "M0 0 10 0 M100 100 l0-10");
        // Only the two 10-unit lines count, 20 in all, so t=0.5 is 10 units in: the end of the
        // first line, before the jump.
        at(jump, 0.5f, 10, 0);
        // 15 of 20 units is 5 into the relative line down from (100, 100), giving (100, 95).
        at(jump, 0.75f, 100, 95);
    }

    @Test
    public void curvesPassThroughTheirEndsAndMidpoints() {
        // The quadratic Bezier midpoint is 0.25*(0,0) + 0.5*(50,100) + 0.25*(100,0) = (50, 50);
        // the curve is symmetric, so half the length lands on the half parameter.
        SvgPath quad = new SvgPath(null, "M0 0 Q50 100 100 0");
        at(quad, 0f, 0, 0);
        at(quad, 0.5f, 50, 50);
        at(quad, 1f, 100, 0);
        SvgPath cubic = new SvgPath(null, "M0 0 c0 100 100 100 100 0");
        // With relative controls (0,100), (100,100) and end (100,0), the Bezier midpoint is
        // 0.375*(0,100) + 0.375*(100,100) + 0.125*(100,0) = (50, 75).
        at(cubic, 0.5f, 50, 75);
        at(cubic, 1f, 100, 0);
    }

    @Test
    public void svgFileAttributesAndMalformedData() {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\"><g><path d=\"M0 0 L10 0\"/></g>"
                + "<path d=\"M10 0 L10 10\"/></svg>";
        // Paths nested in a group and paths at top level are read in document order and joined:
        // (0,0) to (10,0) to (10,10), 20 long.
        SvgPath path = new SvgPath(null, new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)));
        Map<String, String> attrs = new HashMap<>();
        attrs.put("scale", "2");
        attrs.put("x", "5");
        attrs.put("y", "-5");
        // Scale is applied before the offset: the midpoint (10, 0) becomes (20, 0), then (25, -5).
        SvgPath.applyAttributes(attrs, path);
        at(path, 0.5f, 25, -5);
        at(path, 1f, 25, 15);
        // the broken curve is dropped, the line before it stays
        SvgPath broken = new SvgPath(null, "M0 0 L10 0 C1 x");
        // Only the complete commands before the bad token remain, so the path ends at (10, 0).
        at(broken, 1f, 10, 0);
        // A null stream gives an empty path whose every sample is the origin.
        at(new SvgPath(null, (java.io.InputStream) null), 0.5f, 0, 0);
    }
}
