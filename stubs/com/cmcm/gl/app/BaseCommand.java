package com.cmcm.gl.app;

import android.app.Activity;

/**
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the base activity of its screens. A plain Activity.
 */
public class BaseCommand extends Activity {

    public boolean isViewDestory() {
        return isDestroyed();
    }
}
