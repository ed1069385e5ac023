/*
 * Exercises the Element scene tree through Logged, an ImageWidget that is also an Effect and
 * appends to a shared log when it runs or begins rendering. The first test checks the order that
 * endFrame yields for effects and children. The second checks how hitTest picks among overlapping
 * children. The third drives a SequenceAction of dp-based MoveBy steps through render, removal by
 * script command, and re-adding. Each test builds its own tree, and log is per test instance, so
 * runs do not see each other's entries.
 */
package com.engine.parser.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.engine.parser.action.SequenceAction;
import com.engine.parser.action.TimedAction;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.builder.GestureListener;
import com.engine.parser.builder.effects.ImageWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import theme_engine.script.CommandParser.ScriptValue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElementTest {

    /**
     * Receives names from Logged.run and "begin <name>" from Logged.beginRender, so a single list
     * records the interleaving of both calls across all nodes.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * An inner, non-static class, so every instance writes to the enclosing test's log. It is a
     * 100 x 100 widget placed at the x given to the constructor.
     */
    private class Logged extends ImageWidget implements Effect {
        final String name;

        Logged(String name, float x) {
            super(null, 100, 100);
            this.name = name;
            getPosition().x = x;
            // Every node gets a listener whose callbacks do nothing; the hit tests below run on
            // nodes set up this way.
            setTouchListener(new GestureListener() {
                @Override public void onDrag(float x, float y) { }
                @Override public void onGestureStart(float x, float y) { }
                @Override public void onGestureEnd(float x, float y) { }
            });
        }

        @Override
        public void run() {
            log.add(name);
        }

        @Override
        public void beginRender() {
            log.add("begin " + name);
        }
    }

    @Test
    public void endFrameRunsEffectsThenChildrenInOrderSkippingHidden() {
        Element root = new Element(null);
        Element group = new Element(null);
        Logged a = new Logged("a", 0);
        Logged b = new Logged("b", 0);
        Logged c = new Logged("c", 0);
        group.addChild(b);
        group.addChild(c);
        root.addChild(a);
        root.addChild(group);
        // b is added twice and c once, and c is hidden below. The expected log shows a single
        // "begin b" and nothing from c, then a and b run in child order.
        root.addEffect(b);
        root.addEffect(b);
        root.addEffect(c);
        c.setVisible(false);
        root.endFrame();
        assertEquals(List.of("begin b", "a", "b"), log);
        // Registering b as an effect on root does not take it out of group.
        assertSame(group, b.getParent());
    }

    @Test
    public void hitTestPrefersTheLastChildThenFallsBack() {
        Element root = new Element(null);
        Logged under = new Logged("under", 0);
        Logged over = new Logged("over", 50);
        root.addChild(under);
        root.addChild(over);
        // Bounds are refreshed from the positions set in the constructors before any hit test.
        under.refreshBounds();
        over.refreshBounds();
        // Boxes are centred on x: under spans -50..50 and over spans 0..100. x=40 lies in both,
        // and the later-added child wins.
        assertSame(over, root.hitTest(40, 0));
        assertSame(under, root.hitTest(-40, 0));
        over.setVisible(false);
        // With over hidden, the same point falls back to the earlier child; a hidden root below
        // answers null even where a child lies.
        assertSame(under, root.hitTest(40, 0));
        assertNull(root.hitTest(500, 0));
        root.setVisible(false);
        assertNull(root.hitTest(-40, 0));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpStepsMoveInPixelsAndARemovedSequenceStopsUntilAddedBack() {
        Context context = RuntimeEnvironment.getApplication();
        // DimenUtils must be set up with the xxhdpi resources before the "10dp" values are parsed,
        // so they convert at density 3.
        DimenUtils.init(context.getResources(), context.getPackageManager());
        // two steps of 10 dp, 30 px at density 3, one tick each
        SequenceAction steps = new SequenceAction(new ArrayList<>(List.of(
                TimedAction.parse("MoveBy", "10dp,0,0,1"), TimedAction.parse("MoveBy", "10dp,0,0,1"))));
        Logged node = new Logged("n", 0);
        // One render runs the first step: 10 dp * 3 = 30 px.
        node.addAnimator(steps);
        node.render();
        assertEquals(30, node.getPosition().x, 1e-3f);
        // Removal goes through the script command path, with the sequence wrapped as an
        // object-typed ScriptValue.
        node.handleCommand("removeAnimator", new ScriptValue(ScriptValue.TYPE_OBJECT, steps));
        node.render();
        assertEquals("the second step never starts", 30, node.getPosition().x, 1e-3f);
        // Re-adding runs both steps again: 30 + 30 + 30 = 90. After three renders the finished
        // sequence is no longer counted.
        node.addAnimator(steps);
        for (int i = 0; i < 3; i++) {
            node.render();
        }
        assertEquals(90, node.getPosition().x, 1e-3f);
        assertEquals(0, node.getAnimatorCount());
    }
}
