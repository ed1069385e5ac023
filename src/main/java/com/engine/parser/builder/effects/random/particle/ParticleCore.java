/*
 * The setters only store values. commit then resizes the particle pool and turns generation on,
 * and start or startBoosting add an immediate batch on top of that. On each draw, onDrawStart
 * turns the uptime difference into a step, which ages, moves, fades and recolours the live
 * particles, swaps dead ones past count, and then emits new ones. Particle objects are reused:
 * emit takes the slot at count and creates a Particle only when that slot is still null. Start
 * position, start speed, size and life settings reach only particles emitted after the change.
 */
package com.engine.parser.builder.effects.random.particle;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.color.GLColor;
import com.cmcm.gl.engine.texture2.BitmapSource;
import com.cmcm.gl.engine.texture2.SourceBitmapTexture;

import java.util.Random;

/**
 * 2D particle generator, simulated in real time (milliseconds, pixels per second). While
 * generating, it emits emitterParticleCount particles every generatorInterval ms, or, with an
 * interval of 0, generatorPercentagePerFrame of maxParticles each frame; never more than
 * maxParticles live at once. Each particle starts at a random point of the start box with a
 * random speed, size, rotation and alpha, falls under gravity plus its floating drift, fades in
 * and out, scales from its start to its end size, shifts from the start to the end colour and
 * dies at the end of its life.
 */
public class ParticleCore extends SceneNode {
    public static final String TYPE_HALO = "halo";

    private final Random random = new Random();
    private String type;
    /**
     * This is the requested pool size. It reaches the particles array only when commit runs, so
     * setMaxParticles alone changes nothing on screen; a negative value gives an empty pool.
     */
    private int maxParticles;
    /**
     * Milliseconds between batches. A value of 0 or less switches step to the per-frame percentage
     * mode.
     */
    private int generatorInterval;
    /**
     * This is the fraction of the pool added per frame when the interval is not positive. For
     * example, 0.05 with a pool of 100 adds 5 particles a frame, while 0.015 adds 1.5, and the
     * half is carried in pending.
     */
    private float generatorPercentagePerFrame;
    private int emitterParticleCount = 1;
    /**
     * Base life in ms. lifeVariance widens it by up to plus or minus that fraction, so 1000 with
     * 0.2 gives 800 to just under 1200, and the result is never below 1 ms.
     */
    private int lifespan = 1000;
    private float lifeVariance;
    private int fadingInTime;
    private int fadingOutTime;
    private int startAlphaMin = 255;
    private int startAlphaMax = 255;
    private final float[] posMin = new float[3];
    private final float[] posMax = new float[3];
    private final float[] speedMin = new float[3];
    private final float[] speedMax = new float[3];
    private final float[] gravity = new float[3];
    private final float[] angular = new float[3];
    private final float[] angularVariance = new float[3];
    private float rotationMin;
    private float rotationMax;
    private float width = 32;
    private float height = 32;
    private float widthVariance;
    private float heightVariance;
    private float startScale = 1;
    private float startScaleVariance;
    private float endScale = 1;
    private float endScaleVariance;
    private float floatingX;
    private float floatingXVariance;
    private float floatingY;
    private float floatingYVariance;
    private boolean squareSize;
    private boolean crossFlip;
    /**
     * When set, step also removes a particle whose scaled bounds have left the canvas, even before
     * its life ends.
     */
    private boolean disappearedIfOutOfScreen;
    private boolean textureDoubleSide;
    private GLColor startColor;
    private GLColor endColor;
    /**
     * prepareTexture builds this on first use, and setType clears it on a real type change so the
     * next prepareTexture binds a texture again.
     */
    private SourceBitmapTexture typeTexture;

    // Live particles occupy indices [0, count); a dead one is replaced by the last.
    private int count;
    private Particle[] particles = new Particle[0];
    private boolean generating;
    /**
     * Stays -1 until the first onDrawStart, which only records the time, so the first frame does
     * not step by the whole uptime.
     */
    private long lastTime = -1;
    /**
     * Milliseconds gathered toward the next batch in interval mode, with the remainder kept. For
     * example, 250 ms with an interval of 100 emits two batches and keeps 50.
     */
    private long sinceGeneration;
    /**
     * Fractional particles owed in percentage mode. Each frame emits only the whole part, and the
     * rest waits for later frames.
     */
    private float pending;

    /**
     * Mutable per-particle state reused across lives. emit overwrites every field, so nothing
     * carries over from a slot's previous particle.
     */
    static class Particle {
        final float[] position = new float[3];
        final float[] speed = new float[3];
        final float[] rotation = new float[3];
        final float[] angularSpeed = new float[3];
        float width, height, startScale, endScale, scale;
        float age, life;
        int startAlpha;
        float alpha;
        int color = 0xFFFFFF;
        boolean flipped;
    }

    /**
     * The pool starts empty with generation off, so nothing appears until commit, start or
     * startBoosting runs.
     */
    public ParticleCore(String type, int count) {
        this.type = type;
        this.maxParticles = count;
    }

    /**
     * Applies the settings: sizes the pool for maxParticles (dropping particles beyond it) and
     * starts generating.
     */
    public void commit() {
        // Reallocating only on a size change keeps existing Particle objects. Shrinking keeps the
        // live particles in the low slots up to the new size and drops the rest.
        if (particles.length != maxParticles) {
            Particle[] pool = new Particle[Math.max(0, maxParticles)];
            count = Math.min(count, pool.length);
            System.arraycopy(particles, 0, pool, 0, Math.min(particles.length, pool.length));
            particles = pool;
        }
        generating = true;
    }

    /**
     * Emits one batch of emitterParticleCount at once and keeps generating.
     */
    public void start() {
        // commit runs first so that emit sees the resized pool; with a pool of 0, nothing is
        // emitted.
        commit();
        emit(emitterParticleCount);
    }

    /**
     * Fills the pool to maxParticles at once.
     */
    public void startBoosting() {
        commit();
        // The free slots are the pool length minus count, so 50 slots with 20 live emits 30.
        emit(particles.length - count);
    }

    /**
     * Removes every live particle; when disposed, generation stops until the next commit.
     */
    public void killAllParticles(boolean isDisposed) {
        // Dead slots keep their Particle objects, so later emits reuse them without allocating.
        count = 0;
        if (isDisposed) {
            generating = false;
        }
    }

    /**
     * The built-in sprite of the "halo" type, a soft round glow, bound once. Other types keep the
     * widget's own texture.
     */
    public void prepareTexture() {
        // Repeated calls reuse the same texture, and a non-halo type leaves the current texture
        // untouched.
        if (typeTexture == null && TYPE_HALO.equals(type)) {
            typeTexture = new SourceBitmapTexture(new BitmapSource() {
                @Override
                public Bitmap getBitmap() {
                    return haloBitmap(64);
                }
            });
            texture(typeTexture);
        }
    }

    /**
     * For each pixel, the distance of its centre from the image centre, in radii, sets falloff
     * from 1 at the centre down to 0 at the rim and beyond. Alpha is falloff squared times 255
     * over white. For size 64, pixel (31,31) gets alpha 243 and corner pixel (0,0) gets 0.
     */
    static Bitmap haloBitmap(int size) {
        int[] pixels = new int[size * size];
        float r = size / 2f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dx = (x + 0.5f - r) / r;
                float dy = (y + 0.5f - r) / r;
                float falloff = Math.max(0f, 1f - (float) Math.sqrt(dx * dx + dy * dy));
                // Falloff is below 1, so the alpha stays at most 255 and fits in the top byte
                // after the shift.
                pixels[y * size + x] = ((int) (falloff * falloff * 255) << 24) | 0xFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        // uptimeMillis does not advance in deep sleep, so time spent asleep is not simulated as
        // one large jump.
        long now = SystemClock.uptimeMillis();
        // Drawing twice in one frame finds no time passed and changes nothing.
        if (lastTime >= 0 && now > lastTime) {
            step(now - lastTime);
        }
        lastTime = now;
    }

    /**
     * The loop runs from the back so that swap-removal skips nothing: a dead particle at i is
     * replaced by the last live one, which this step has already updated.
     */
    void step(long ms) {
        float dt = ms / 1000f;
        for (int i = count - 1; i >= 0; i--) {
            Particle p = particles[i];
            p.age += ms;
            if (p.age >= p.life || (disappearedIfOutOfScreen && offScreen(p))) {
                // The dead particle moves into the slot just past count, which keeps its object
                // for reuse by emit.
                particles[i] = particles[--count];
                particles[count] = p;
                continue;
            }
            // Speed gains gravity before position moves by the new speed. With gravity -100 over
            // 16 ms, speed drops by 1.6 before the move.
            for (int a = 0; a < 3; a++) {
                p.speed[a] += gravity[a] * dt;
                p.position[a] += p.speed[a] * dt;
                p.rotation[a] += p.angularSpeed[a] * dt;
            }
            // f lies in [0, 1) here, because particles with age at or above life were removed
            // above.
            float f = p.age / p.life;
            p.scale = p.startScale + (p.endScale - p.startScale) * f;
            p.alpha = p.startAlpha * fade(p.age, p.life);
            p.color = color(f);
        }
        // Particles emitted here are not advanced until the next step, so they first draw in their
        // emitted state.
        if (generating) {
            if (generatorInterval > 0) {
                sinceGeneration += ms;
                while (sinceGeneration >= generatorInterval) {
                    sinceGeneration -= generatorInterval;
                    emit(emitterParticleCount);
                }
            } else {
                // The rate is based on the pool size rather than maxParticles, so setMaxParticles
                // without commit does not change it.
                pending += generatorPercentagePerFrame * particles.length;
                int n = (int) pending;
                pending -= n;
                emit(n);
            }
        }
    }

    /**
     * Fade-in ramps from 0 to 1 over fadingInTime, and fade-out falls from 1 to 0 over the last
     * fadingOutTime ms; where they overlap, the smaller value wins. With life 1000, fade-in 200
     * and fade-out 300, ages 100 and 850 both give 0.5.
     */
    private float fade(float age, float life) {
        float f = 1f;
        if (fadingInTime > 0 && age < fadingInTime) {
            f = age / fadingInTime;
        }
        if (fadingOutTime > 0 && life - age < fadingOutTime) {
            f = Math.min(f, (life - age) / fadingOutTime);
        }
        return f;
    }

    /**
     * Uses the scaled size around the centre and the canvas bounds ordered by min and max, so the
     * test holds whichever way the canvas y axis points. Only x and y are tested.
     */
    private boolean offScreen(Particle p) {
        float halfW = p.width * p.scale / 2f;
        float halfH = p.height * p.scale / 2f;
        return p.position[0] + halfW < Math.min(CanvasMetrics.left, CanvasMetrics.right)
                || p.position[0] - halfW > Math.max(CanvasMetrics.left, CanvasMetrics.right)
                || p.position[1] + halfH < Math.min(CanvasMetrics.top, CanvasMetrics.bottom)
                || p.position[1] - halfH > Math.max(CanvasMetrics.top, CanvasMetrics.bottom);
    }

    private void emit(int n) {
        // Stops once the pool is full, so requests beyond the free slots are dropped, not queued.
        for (int k = 0; k < n && count < particles.length; k++) {
            Particle p = particles[count];
            if (p == null) {
                p = particles[count] = new Particle();
            }
            count++;
            for (int a = 0; a < 3; a++) {
                p.position[a] = between(posMin[a], posMax[a]);
                p.speed[a] = between(speedMin[a], speedMax[a]);
                p.rotation[a] = 0;
                // absolute speeds: each particle turns one way or the other
                p.angularSpeed[a] = vary(angular[a], angularVariance[a]) * (random.nextBoolean() ? 1 : -1);
            }
            p.speed[0] += vary(floatingX, floatingXVariance);
            p.speed[1] += vary(floatingY, floatingYVariance);
            // Only the z rotation gets a random start angle; the loop above has already set x and
            // y to 0.
            p.rotation[2] = between(rotationMin, rotationMax);
            p.width = vary(width, widthVariance);
            // With squareSize set, the height copies the varied width, and the height and
            // heightVariance settings are ignored.
            p.height = squareSize ? p.width : vary(height, heightVariance);
            p.startScale = vary(startScale, startScaleVariance);
            p.endScale = vary(endScale, endScaleVariance);
            p.scale = p.startScale;
            p.life = Math.max(1f, lifespan * (1f + lifeVariance * (2f * random.nextFloat() - 1f)));
            p.age = 0;
            // The cast truncates, so a minimum of 100 and a maximum of 200 give 100 to 199.
            p.startAlpha = (int) between(startAlphaMin, startAlphaMax);
            // Starts at 0 when a fade-in is set; otherwise it starts at the full start alpha,
            // unless the life is shorter than the fade-out.
            p.alpha = p.startAlpha * fade(0, p.life);
            p.flipped = crossFlip && random.nextBoolean();
            p.color = color(0);
        }
    }

    // RGB from the start colour to the end colour over a particle's life; white without colours.
    private int color(float f) {
        if (startColor == null) {
            return endColor == null ? 0xFFFFFF : endColor.argb & 0xFFFFFF;
        }
        if (endColor == null) {
            return startColor.argb & 0xFFFFFF;
        }
        // Each of the blue, green and red bytes is blended separately, and alpha is left out.
        // Halfway between 0xFF0000 and 0x0000FF gives 0x800080.
        int c = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (startColor.argb >> shift) & 0xFF;
            int b = (endColor.argb >> shift) & 0xFF;
            c |= Math.round(a + (b - a) * f) << shift;
        }
        return c;
    }

    private float between(float min, float max) {
        return min + (max - min) * random.nextFloat();
    }

    // value plus or minus up to variance
    private float vary(float value, float variance) {
        return value + variance * (2f * random.nextFloat() - 1f);
    }

    public int getParticleCount() {
        return count;
    }

    public void setType(String type) {
        // The comparison handles null, and only a real change resets typeTexture, so setting the
        // same type keeps the bound texture.
        if (type == null ? this.type != null : !type.equals(this.type)) {
            this.type = type;
            typeTexture = null;
        }
    }

    public void setMaxParticles(int maxParticles) { this.maxParticles = maxParticles; }
    public void setGeneratorInterval(int interval) { this.generatorInterval = interval; }
    public void setGeneratorPercentagePerFrame(float percentage) { this.generatorPercentagePerFrame = percentage; }
    public void setLifespan(int lifespan) { this.lifespan = lifespan; }
    public void setLifeVariance(float variance) { this.lifeVariance = variance; }
    public void setEmitterParticleCount(int count) { this.emitterParticleCount = count; }
    public void setFadingInAnimationTime(int time) { this.fadingInTime = time; }
    public void setFadingOutAnimationTime(int time) { this.fadingOutTime = time; }
    public void setStartAlphaMin(int alpha) { this.startAlphaMin = alpha; }
    public void setStartAlphaMax(int alpha) { this.startAlphaMax = alpha; }
    public void setStartPositionXMin(float v) { posMin[0] = v; }
    public void setStartPositionXMax(float v) { posMax[0] = v; }
    public void setStartPositionYMin(float v) { posMin[1] = v; }
    public void setStartPositionYMax(float v) { posMax[1] = v; }
    public void setStartPositionZMin(float v) { posMin[2] = v; }
    public void setStartPositionZMax(float v) { posMax[2] = v; }
    public void setStartSpeedXMin(float v) { speedMin[0] = v; }
    public void setStartSpeedXMax(float v) { speedMax[0] = v; }
    public void setStartSpeedYMin(float v) { speedMin[1] = v; }
    public void setStartSpeedYMax(float v) { speedMax[1] = v; }
    public void setStartSpeedZMin(float v) { speedMin[2] = v; }
    public void setStartSpeedZMax(float v) { speedMax[2] = v; }
    public void setStartRotationMin(float degree) { this.rotationMin = degree; }
    public void setStartRotationMax(float degree) { this.rotationMax = degree; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }
    public void setWidthVariance(float variance) { this.widthVariance = variance; }
    public void setHeightVariance(float variance) { this.heightVariance = variance; }
    public void setStartSizeScale(float scale) { this.startScale = scale; }
    public void setStartSizeScaleVariance(float variance) { this.startScaleVariance = variance; }
    public void setEndSizeScale(float scale) { this.endScale = scale; }
    public void setEndSizeScaleVariance(float variance) { this.endScaleVariance = variance; }
    /**
     * step reads gravity every frame, so a change also affects particles already alive, unlike the
     * start settings.
     */
    public void setGravityX(float v) { gravity[0] = v; }
    public void setGravityY(float v) { gravity[1] = v; }
    public void setGravityZ(float v) { gravity[2] = v; }
    public void setFloatingSpeedX(float v) { floatingX = v; }
    public void setFloatingSpeedXVariance(float v) { floatingXVariance = v; }
    public void setFloatingSpeedY(float v) { floatingY = v; }
    public void setFloatingSpeedYVariance(float v) { floatingYVariance = v; }
    public void setAbsAngularSpeedX(float v) { angular[0] = v; }
    public void setAbsAngularSpeedXVariance(float v) { angularVariance[0] = v; }
    public void setAbsAngularSpeedY(float v) { angular[1] = v; }
    public void setAbsAngularSpeedYVariance(float v) { angularVariance[1] = v; }
    public void setAbsAngularSpeedZ(float v) { angular[2] = v; }
    public void setAbsAngularSpeedZVariance(float v) { angularVariance[2] = v; }
    public void setSquareSize(boolean squareSize) { this.squareSize = squareSize; }
    public void setCrossFlip(boolean crossFlip) { this.crossFlip = crossFlip; }
    public void setDisappearedIfOutOfScreen(boolean disappear) { this.disappearedIfOutOfScreen = disappear; }
    public void setTextureDoubleSide(boolean doubleSide) { this.textureDoubleSide = doubleSide; }
    /**
     * step reads both colours every frame, so a new colour pair also recolours live particles.
     */
    public void setStartColor(GLColor color) { this.startColor = color; }
    public void setEndColor(GLColor color) { this.endColor = color; }
}
