/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the shader source reader (a raw resource as text).
 */
package com.cmcm.gl.engine.shader.loader;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ShaderLoader {

    private ShaderLoader() {
    }

    public static String readResource(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
