/*
 * Checks particle emission in Particle2DEffect and the ParticleCore it exposes as its scene node.
 * Attributes set through fromMap or setters give the pool size, particle lifespan, particles per
 * emission and emission interval. frame advances Robolectric's system clock before each render, so
 * particle counts can be checked against exact elapsed times. Timed emission, the pool cap,
 * disposal, bursts at a point and boosting are each traced step by step.
 */
package com.engine.parser.effects;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.engine.parser.builder.effects.random.particle.ParticleCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticleCoreTest {

    @Before
    public void setUp() {
        // the renderer sets up the texture registry the halo sprite joins
        RenewableTexture.init();
    }

    /**
     * Time moves only through ShadowSystemClock, so a render without advancing it sees zero
     * elapsed time.
     */
    private static void frame(Particle2DEffect emitter, long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        emitter.render();
    }

    @Test
    public void emitsPerIntervalUpToTheMaximumUntilDisposed() {
        // Every 300 ms, two particles are emitted, with at most 5 alive, each for 1000 ms.
        Particle2DEffect emitter = new Particle2DEffect(null, "halo", 0);
        Map<String, String> attrs = new HashMap<>();
        attrs.put("particlesMax", "5");
        attrs.put("particleLifespan", "1000");
        attrs.put("emitterCount", "2");
        attrs.put("generatorInterval", "300");
        Particle2DEffect.fromMap(attrs, emitter);
        ParticleCore core = (ParticleCore) emitter.getSceneNode();

        frame(emitter, 0);
        assertEquals(0, core.getParticleCount());
        frame(emitter, 299);
        assertEquals(0, core.getParticleCount());
        frame(emitter, 1);
        // At 300 ms in total, one interval has passed, giving one batch of emitterCount = 2.
        assertEquals(2, core.getParticleCount());
        // drawn twice per frame: no time passes the second time
        emitter.render();
        assertEquals(2, core.getParticleCount());
        frame(emitter, 600);
        // 600 ms more is two intervals, 2 + 2 * 2 = 6 particles, cut to particlesMax 5.
        assertEquals("capped at particlesMax", 5, core.getParticleCount());
        emitter.killAllParticles(true);
        frame(emitter, 2000);
        // 2000 ms is past every particle's 1000 ms lifespan, and the killed emitter adds no new
        // ones.
        assertEquals("disposed: no more generation", 0, core.getParticleCount());
    }

    @Test
    public void startEmitterBurstsAtAPointAndBoostingFillsThePool() {
        // The last argument, 4, is the pool size that boosting fills below.
        Particle2DEffect emitter = new Particle2DEffect(null, "halo", 4);
        emitter.setEmitterParticleCount(3);
        emitter.commit();
        ParticleCore core = (ParticleCore) emitter.getSceneNode();
        emitter.startEmitter(10, 20);
        // A burst emits setEmitterParticleCount's 3 at once, without waiting for a frame.
        assertEquals(3, core.getParticleCount());
        emitter.startBoosting();
        // Boosting tops the pool up from 3 to its size of 4.
        assertEquals(4, core.getParticleCount());
        frame(emitter, 0);
        frame(emitter, 1000);
        assertEquals("default lifespan 1000 ms", 0, core.getParticleCount());
    }
}
