/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the base activity of its screens. A plain Activity.
 */
package com.cmcm.gl.app;

import android.app.Activity;

public class GLActivity extends Activity {
}
