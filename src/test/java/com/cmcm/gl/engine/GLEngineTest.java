/*
 * Robolectric tests of GLEngine on a set-up Activity. The first checks that setView makes a GL
 * view tree the engine's GL view, and that its children can be found through the activity once the
 * engine's root layout is the content view. The second checks that create hands back the live
 * engine for the same activity when the second argument matches, and returns null when it differs.
 */
package com.cmcm.gl.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GLEngineTest {

    /**
     * Destroys any engine a test left live, because create reuses a live engine and would carry it
     * into the next test.
     */
    @After
    public void tearDown() {
        if (GLEngine.getInstance() != null) {
            GLEngine.getInstance().destroy();
        }
    }

    @Test
    public void setViewPutsTheGlTreeIntoTheActivityWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GLEngine engine = GLEngine.create(activity, false);
        GLFrameLayout root = new GLFrameLayout(activity);
        GLImageView button = new GLImageView(activity);
        button.setId(View.generateViewId());
        root.addView((View) button);

        // The GL tree is set before the root layout becomes the content view; findViewById then
        // reaching the button shows the tree sits inside that root as ordinary views.
        engine.setView(root);
        activity.setContentView(engine.getRootLayout());

        assertSame(root, engine.getGlView());
        assertSame(button, activity.findViewById(button.getId()));
        // the hidden layout sits beneath the surface that hosts the GL tree
        assertEquals(View.GONE, engine.getHiddenLayout().getVisibility());
    }

    @Test
    public void createReusesTheEngineOnlyForTheSameTranslucency() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GLEngine engine = GLEngine.create(activity, false);
        View firstRoot = engine.getRootLayout();

        assertSame(engine, GLEngine.create(activity, false));
        // a reuse rebuilds the layout and moves the surface view into it
        assertSame(engine.getSurfaceView().getParent(), engine.getRootLayout());
        assertEquals(0, ((ViewGroup) firstRoot).getChildCount());
        // A differing second argument for the same activity yields null rather than a second
        // engine while the first is live.
        assertNull(GLEngine.create(activity, true));
    }
}
