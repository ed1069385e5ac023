/*
 * Turns SVG path data into a flattened motion path that can be sampled by fraction of its length.
 * Both constructors send path data to parse, which reads tokens with Tokens and adds points
 * through moveTo and lineTo into add. add fills the parallel arrays points and lengths and bumps
 * count, which is the state every other method reads. applyAttributes may be called afterwards to
 * set scale and offset. getPosition then uses a binary search over lengths and interpolates
 * between two neighbouring points.
 */
package com.engine.parser.builder.geometry.path;

import android.util.Xml;

import com.engine.parser.builder.ThemeEngine;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

/**
 * A motion path from SVG path data (M, L, H, V, C, Q, Z; lower case relative). Curves are
 * flattened into a polyline with the cumulative length at each point, so getPosition(t) finds
 * the point at fraction t of the length. Scale and offset ("scale", "x", "y") are applied to the
 * sampled points.
 */
public class SvgPath {
    public static final String KEY_SCALE = "scale";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    /**
     * Each C or Q command adds this many line segments, sampled at t = 1/16 up to 16/16.
     */
    static final int CURVE_STEPS = 16;

    /**
     * Holds x,y pairs interleaved, so it is always twice the length of lengths; both start with
     * room for 8 points.
     */
    private float[] points = new float[16];
    /**
     * lengths[i] is the distance along the polyline from the first point to point i, so it never
     * decreases.
     */
    private float[] lengths = new float[8];
    private int count;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    /**
     * Reads the d attribute of every path element of an SVG file. A null or unreadable stream
     * gives an empty path.
     */
    public SvgPath(ThemeEngine engine, InputStream svg) {
        if (svg == null) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(svg, null);
            // Every path element appends to the same polyline; the leading M of a later path jumps
            // to it without adding length.
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                    String d = parser.getAttributeValue(null, "d");
                    if (d != null) {
                        parse(d);
                    }
                }
            }
        } catch (Exception e) {
            // Keeps the points read so far.
        } finally {
            try {
                svg.close();
            } catch (Exception ignored) {
            }
        }
    }

    public SvgPath(ThemeEngine engine, String pathData) {
        parse(pathData);
    }

    /**
     * Changes the given path in place and returns it; a value that is not a number makes
     * Float.parseFloat throw out of this method.
     */
    public static SvgPath applyAttributes(Map<String, String> attributes, SvgPath path) {
        if (attributes.containsKey(KEY_SCALE)) {
            path.scale = Float.parseFloat(attributes.get(KEY_SCALE));
        }
        if (attributes.containsKey(KEY_X)) {
            path.offsetX = Float.parseFloat(attributes.get(KEY_X));
        }
        if (attributes.containsKey(KEY_Y)) {
            path.offsetY = Float.parseFloat(attributes.get(KEY_Y));
        }
        return path;
    }

    // Malformed data ends the path at the last complete command.
    private void parse(String d) {
        // NumberFormatException is an IllegalArgumentException, so bad numbers are caught here
        // too. Each command reads all its numbers before it adds any point, so a broken command
        // adds nothing.
        try {
            parseCommands(d);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            // keep the points read so far
        }
    }

    private void parseCommands(String d) {
        Tokens in = new Tokens(d);
        float x = 0, y = 0, startX = 0, startY = 0;
        char cmd = 0;
        // Numbers with no letter before them repeat the last command, e.g. "L0 0 5 5" draws two
        // lines.
        while (in.more()) {
            if (in.atCommand()) {
                cmd = in.command();
            } else if (cmd == 0) {
                throw new IllegalArgumentException("path data must start with a command: " + d);
            }
            boolean rel = Character.isLowerCase(cmd);
            // Relative commands add the current point, e.g. "m10 10 l5 0" gives (10,10) then
            // (15,10).
            float bx = rel ? x : 0, by = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = bx + in.number();
                    y = by + in.number();
                    startX = x;
                    startY = y;
                    moveTo(x, y);
                    // further pairs after a move are lines
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = bx + in.number();
                    y = by + in.number();
                    lineTo(x, y);
                    break;
                case 'H':
                    x = bx + in.number();
                    lineTo(x, y);
                    break;
                case 'V':
                    y = by + in.number();
                    lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = bx + in.number(), y1 = by + in.number();
                    float x2 = bx + in.number(), y2 = by + in.number();
                    float ex = bx + in.number(), ey = by + in.number();
                    // Starts at i = 1 because the curve's start point is already the last point
                    // added.
                    for (int i = 1; i <= CURVE_STEPS; i++) {
                        float t = i / (float) CURVE_STEPS, u = 1 - t;
                        lineTo(u * u * u * x + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * ex,
                                u * u * u * y + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * ey);
                    }
                    x = ex;
                    y = ey;
                    break;
                }
                case 'Q': {
                    float x1 = bx + in.number(), y1 = by + in.number();
                    float ex = bx + in.number(), ey = by + in.number();
                    for (int i = 1; i <= CURVE_STEPS; i++) {
                        float t = i / (float) CURVE_STEPS, u = 1 - t;
                        lineTo(u * u * x + 2 * u * t * x1 + t * t * ex, u * u * y + 2 * u * t * y1 + t * t * ey);
                    }
                    x = ex;
                    y = ey;
                    break;
                }
                case 'Z':
                    x = startX;
                    y = startY;
                    lineTo(x, y);
                    // Z reads no numbers, so if cmd kept its value a following number would repeat
                    // Z forever without moving the reader.
                    cmd = 0;
                    break;
                default:
                    throw new IllegalArgumentException("unsupported path command " + cmd);
            }
        }
    }

    // A move starts a new subpath; the jump to it adds no length.
    private void moveTo(float x, float y) {
        // Repeats the previous cumulative length, which makes the jump a zero-length segment that
        // getPosition never interpolates along.
        add(x, y, count == 0 ? 0 : lengths[count - 1]);
    }

    private void lineTo(float x, float y) {
        if (count == 0) {
            add(x, y, 0);
            return;
        }
        // Adds the straight distance from the last point, e.g. (0,0) to (3,4) adds 5.
        float dx = x - points[2 * count - 2], dy = y - points[2 * count - 1];
        add(x, y, lengths[count - 1] + (float) Math.sqrt(dx * dx + dy * dy));
    }

    private void add(float x, float y, float length) {
        // The two arrays grow together, so checking the capacity of lengths is enough for both.
        if (count == lengths.length) {
            points = Arrays.copyOf(points, points.length * 2);
            lengths = Arrays.copyOf(lengths, lengths.length * 2);
        }
        points[2 * count] = x;
        points[2 * count + 1] = y;
        lengths[count++] = length;
    }

    /**
     * The point at fraction t (clamped to 0..1) of the path's length, scaled and offset; the
     * origin for an empty path.
     */
    public float[] getPosition(float t) {
        if (count == 0) {
            return new float[] {offsetX, offsetY};
        }
        // For lengths [0, 5, 5, 15] and t = 0.5, target is 7.5.
        float target = Math.max(0f, Math.min(1f, t)) * lengths[count - 1];
        // first point whose cumulative length reaches the target
        int lo = 0, hi = count - 1;
        // Lower-bound search: for target 7.5 it ends at lo = 3, the first index whose length is 15
        // or more.
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (lengths[mid] < target) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        float px = points[2 * lo], py = points[2 * lo + 1];
        // Skips interpolation at index 0 and on zero-length segments, which would otherwise divide
        // by zero. In the example f = (7.5 - 5) / 10 = 0.25 between points 2 and 3.
        if (lo > 0 && lengths[lo] > lengths[lo - 1]) {
            float f = (target - lengths[lo - 1]) / (lengths[lo] - lengths[lo - 1]);
            px = points[2 * lo - 2] + (px - points[2 * lo - 2]) * f;
            py = points[2 * lo - 1] + (py - points[2 * lo - 1]) * f;
        }
        // Scales about the path's own origin first, then adds the offset.
        return new float[] {px * scale + offsetX, py * scale + offsetY};
    }

    /**
     * Splits path data into command letters and numbers ("10-5", "1e3", ".5.5" included).
     */
    private static class Tokens {
        final String s;
        int i;

        Tokens(String s) {
            this.s = s;
        }

        private void skip() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) {
                i++;
            }
        }

        boolean more() {
            skip();
            return i < s.length();
        }

        boolean atCommand() {
            skip();
            char c = s.charAt(i);
            // e and E start an exponent and are never commands; a stray e goes to number(), which
            // throws.
            return Character.isLetter(c) && c != 'e' && c != 'E';
        }

        char command() {
            return s.charAt(i++);
        }

        float number() {
            skip();
            int start = i;
            if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                i++;
            }
            boolean dot = false;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (Character.isDigit(c)) {
                    i++;
                } else if (c == '.' && !dot) {
                    dot = true;
                    i++;
                } else if ((c == 'e' || c == 'E') && i > start) {
                    i++;
                    if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                        i++;
                    }
                } else {
                    break;
                }
            }
            if (start == i) {
                throw new IllegalArgumentException("number expected at " + start + " in " + s);
            }
            // A lone sign such as "-" passes the check above, but parseFloat then throws
            // NumberFormatException, which parse catches.
            return Float.parseFloat(s.substring(start, i));
        }
    }
}
