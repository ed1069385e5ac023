/*
 * Builds texture coordinate arrays from tile indices: each index becomes a QuadCoord whose u0, u1,
 * v1 and v2 fill four consecutive floats. The rotation picks which tile goes into which slot,
 * giving 16 floats for the two-tile form and 24 for the three-tile form. coordCount records which
 * layout was built, and rotation keeps the angle.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Shader;

import com.cmcm.gl.engine.data.QuadCoord;

public class TextureQuad {
    public int coordCount;
    public static final int COORDS_16 = 16;
    public static final int COORDS_24 = 24;

    public float[] coords;
    public float rotation;
    public Shader shader;

    public TextureQuad(int wTile, int hTile) {
        this(wTile, hTile, 0.0f);
    }

    public TextureQuad(int wTile, int hTile, float rot) {
        QuadCoord w, h;
        w = new QuadCoord(wTile);
        h = new QuadCoord(hTile);

        // Only exactly 90, 180 and 270 are special; 0, 360, -90 and every other value take the
        // last branch. The resulting slot order is h,w,h,w for 0; w,w,h,h for 90; w,h,w,h for 180;
        // and h,h,w,w for 270.
        QuadCoord tw, th, bw, bh;
        if (rot == 90.0f) {
            tw = h;
            th = h;
            bw = w;
            bh = w;
        }
        else if (rot == 180.0f) {
            tw = h;
            th = w;
            bw = w;
            bh = h;
        }
        else if (rot == 270.0f) {
            tw = w;
            th = w;
            bw = h;
            bh = h;
        }
        else {
            tw = w;
            th = h;
            bw = h;
            bh = w;
        }

        fillQuad(bw, bh, th, tw, rot);
    }

    public TextureQuad(int wTile, int hTile, int wSecTile, float rot) {
        QuadCoord w, h, wSec;
        w = new QuadCoord(wTile);
        h = new QuadCoord(hTile);
        wSec = new QuadCoord(wSecTile);

        // Traced slot order: wSec,h,w,wSec,h,w for 0; w,w,h,h,wSec,wSec for 90; w,h,wSec,w,h,wSec
        // for 180; wSec,wSec,h,h,w,w for 270.
        QuadCoord tw, th, bw, bh, twSec;
        if (rot == 90.0f) {
            tw = wSec;
            th = h;
            bw = w;
            bh = w;
            twSec = h;
        }
        else if (rot == 180.0f) {
            tw = h;
            th = w;
            bw = w;
            bh = h;
            twSec = wSec;
        }
        else if (rot == 270.0f) {
            tw = w;
            th = h;
            bw = wSec;
            bh = wSec;
            twSec = h;
            // Reassigning wSec here and in the last branch makes the final slot hold w's
            // coordinates, not those of wSecTile.
            wSec = w;
        }
        else {
            tw = h;
            th = wSec;
            bw = wSec;
            bh = h;
            twSec = w;
            wSec = w;
        }

        fillSixTiles(bw, bh, twSec, th, tw, wSec, rot);
    }

    /**
     * The argument order, not the parameter names, decides the slots: floats 0-3 come from the
     * first coord, 4-7 from the second, and so on.
     */
    private void fillQuad(QuadCoord btw, QuadCoord bvh, QuadCoord ttw, QuadCoord tvh, float rot) {
       coordCount = COORDS_16;
        this.rotation = rot;
        coords = new float[coordCount];

        coords[0] = btw.u0;
        coords[1] = btw.u1;
        coords[2] = btw.v1;
        coords[3] = btw.v2;

        coords[4] = bvh.u0;
        coords[5] = bvh.u1;
        coords[6] = bvh.v1;
        coords[7] = bvh.v2;

        coords[8] = ttw.u0;
        coords[9] = ttw.u1;
        coords[10] = ttw.v1;
        coords[11] = ttw.v2;

        coords[12] = tvh.u0;
        coords[13] = tvh.u1;
        coords[14] = tvh.v1;
        coords[15] = tvh.v2;
    }

    /**
     * Uses the same layout extended to six QuadCoord groups at offsets 0, 4, 8, 12, 16 and 20.
     */
    private void fillSixTiles(QuadCoord btw, QuadCoord bvh, QuadCoord bw2, QuadCoord ttw, QuadCoord tvh, QuadCoord tw2, float rot) {
        coordCount = COORDS_24;
        this.rotation = rot;
        coords = new float[coordCount];

        coords[0] = btw.u0;
        coords[1] = btw.u1;
        coords[2] = btw.v1;
        coords[3] = btw.v2;

        coords[4] = bvh.u0;
        coords[5] = bvh.u1;
        coords[6] = bvh.v1;
        coords[7] = bvh.v2;

        coords[8] = bw2.u0;
        coords[9] = bw2.u1;
        coords[10] = bw2.v1;
        coords[11] = bw2.v2;

        coords[12] = ttw.u0;
        coords[13] = ttw.u1;
        coords[14] = ttw.v1;
        coords[15] = ttw.v2;

        coords[16] = tvh.u0;
        coords[17] = tvh.u1;
        coords[18] = tvh.v1;
        coords[19] = tvh.v2;

        coords[20] = tw2.u0;
        coords[21] = tw2.u1;
        coords[22] = tw2.v1;
        coords[23] = tw2.v2;
    }

}
