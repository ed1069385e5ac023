/*
 * Simulates one particle that lives in a ParticleSystem: it keeps its own position, velocity, age
 * and life span, and pushes position, scale, offset, alpha and visibility onto the Particle that
 * the system creates for it. Callers advance it each frame with update, tick or move. update
 * applies damping and gravity, fades the alpha and ends the life once age passes lifeSpan. tick
 * only moves and ages, and move only moves. Age and lifeSpan count calls, not time. setAlive(true)
 * restarts a dead particle with a life span derived from the system's frameCount.
 */
package com.cmcm.gl.engine.c3dengine.particle;

public class FadingParticle {
    /**
     * Starts true, so the setAlive(true) path that sets age and lifeSpan does not run for a new
     * particle; lifeSpan stays 0 until setLifeSpan is called.
     */
    protected boolean alive;
    protected float age;
    protected float lifeSpan;
    protected float posX;
    protected float posY;
    protected float posZ;
    protected float velX;
    protected float velY;
    protected float velZ;
    /**
     * Fraction of the life span at which fading begins; 0.8 means the last fifth of the life fades
     * out.
     */
    protected float fadeStart;
    protected Particle particle;
    protected final ParticleSystem system;

    public FadingParticle(ParticleSystem system, int index, float size) {
        this.alive = true;
        this.age = 0.0F;
        this.lifeSpan = 0.0F;
        this.posX = 0.0F;
        this.posY = 0.0F;
        this.posZ = 0.0F;
        this.velX = 0.0F;
        this.velY = 0.0F;
        this.velZ = 0.0F;
        this.fadeStart = 0.8F;
        this.system = system;
        this.particle = this.system.createParticle(index);
        // One Math.random value in [0, 1) is used as the offset on all three axes.
        float randomOffset = (float) Math.random();
        this.particle.setOffsetX(randomOffset);
        this.particle.setOffsetY(randomOffset);
        this.particle.setOffsetZ(randomOffset);
        this.particle.setWidth(size);
        this.particle.setHeight(size);
        // This constructor draws a random starting velocity; the width/height constructor leaves
        // velocity at zero and sets the particle visible instead.
        this.initVelocity();
    }

    public FadingParticle(ParticleSystem system, int index, float width, float height) {
        this.alive = true;
        this.age = 0.0F;
        this.lifeSpan = 0.0F;
        this.posX = 0.0F;
        this.posY = 0.0F;
        this.posZ = 0.0F;
        this.velX = 0.0F;
        this.velY = 0.0F;
        this.velZ = 0.0F;
        this.fadeStart = 0.8F;
        this.system = system;
        this.particle = this.system.createParticle(index);
        this.particle.setVisible(true);
        this.particle.setWidth(width);
        this.particle.setHeight(height);
    }

    private void initVelocity() {
        this.velX = this.system.randomVelX.next();
        this.velY = this.system.randomVelY.next();
        this.velZ = this.system.randomVelZ.next();
    }

    /**
     * Moves by the current velocity with no damping, gravity or ageing, then commits.
     */
    public void move() {
        this.posX += this.velX;
        this.posY += this.velY;
        this.posZ += this.velZ;
        this.particle.setPosX(this.posX);
        this.particle.setPosY(this.posY);
        this.particle.setPosZ(this.posZ);
        this.particle.commit();
    }

    public void setScale(float x, float y, float z) {
        this.particle.setScaleX(x);
        this.particle.setScaleY(y);
        this.particle.setScaleZ(z);
        this.particle.commit();
    }

    /**
     * Goes through setPosition, so it also draws a new random velocity and restores full alpha.
     */
    public void resetPosition() {
        this.setPosition(0.0F, 0.0F, 0.0F);
    }

    public void setVelocity(float velX, float velY, float velZ) {
        this.velX = velX;
        this.velY = velY;
        this.velZ = velZ;
    }

    /**
     * The frame count is stored as a float so it can be compared with age and divided in update.
     */
    public void setLifeSpan(int lifeSpanFrames) {
        this.lifeSpan = lifeSpanFrames;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getVelZ() {
        return this.velZ;
    }

    public float getPosX() {
        return this.posX;
    }

    /**
     * Unlike applyPosition, this draws a fresh velocity and resets alpha to 255, and it does not
     * call commit.
     */
    public void setPosition(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.initVelocity();
        this.particle.setPosX(this.posX);
        this.particle.setPosY(this.posY);
        this.particle.setPosZ(this.posZ);
        this.particle.setAlpha(255.0F);
    }

    public void setFrame(int frame) {
        this.particle.setFrame(frame);
    }

    public void setAlive(boolean alive) {
        // Does nothing when the state is unchanged, so repeated calls do not reset age. On revival
        // lifeSpan becomes frameCount / 16; for example, frameCount 320 gives a life of 20
        // updates.
        if (alive != this.alive) {
            this.particle.setVisible(alive);
            this.alive = alive;
            if (this.alive) {
                this.age = 0.0F;
                this.lifeSpan = this.age + this.system.frameCount / 16.0F;
            }
        }

    }

    public boolean isAlive() {
        return this.alive;
    }

    // Applies damping and gravity, then fades the particle out over the last part of its life.
    public boolean update(long dt) {
        boolean stillAlive = false;
        this.velX *= 0.98F;
        this.posX += this.velX;
        // Gravity is subtracted before damping, so both lower the vertical speed on each call.
        this.velY -= 0.05F;
        this.velY *= 0.98F;
        this.posY += this.velY;
        this.velZ *= 0.98F;
        this.posZ += this.velZ;
        this.particle.setPosX(this.posX);
        this.particle.setPosY(this.posY);
        this.particle.setPosZ(this.posZ);
        // Overridable hook; the base version only commits the particle.
        this.syncParticle();
        ++this.age;
        float age = this.age;
        // Example with lifeSpan 20 and fadeStart 0.8: at age 16 fade is 0 and alpha is not
        // touched; at age 18 fade is 0.5 and alpha is 127.5; at age 20 alpha reaches 0.
        float fade = (age / this.lifeSpan - this.fadeStart) / (1.0F - this.fadeStart);
        if (fade > 0.0F) {
            this.particle.setAlpha((1.0F - fade) * 255.0F);
        }

        // The particle stays alive while age equals lifeSpan and dies on the next call. With
        // lifeSpan still at 0, it dies on its first update.
        if (age > this.lifeSpan) {
            this.setAlive(false);
        } else {
            stillAlive = true;
        }

        return stillAlive;
    }

    public float getVelY() {
        return this.velY;
    }

    /**
     * Moves and ages like update but without damping, gravity or fading, and kills the particle
     * once age exceeds lifeSpan.
     */
    public void tick() {
        this.posX += this.velX;
        this.posY += this.velY;
        this.posZ += this.velZ;
        this.particle.setPosX(this.posX);
        this.particle.setPosY(this.posY);
        this.particle.setPosZ(this.posZ);
        this.particle.commit();
        ++this.age;
        if (this.age > this.lifeSpan) {
            this.kill();
        }

    }

    public void setOffset(float x, float y, float z) {
        this.particle.setOffsetX(x);
        this.particle.setOffsetY(y);
        this.particle.setOffsetZ(z);
        this.particle.commit();
    }

    public float getSize() {
        return this.particle.getWidth();
    }

    protected void syncParticle() {
        this.particle.commit();
    }

    public void applyPosition(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.particle.setPosX(x);
        this.particle.setPosY(y);
        this.particle.setPosZ(z);
        this.particle.commit();
    }

    public void kill() {
        this.setAlive(false);
        // setAlive does nothing when the particle is already dead, so this call hides the particle
        // even in that case.
        this.particle.setVisible(false);
    }

    public float getParticleAlpha() {
        return this.particle.getAlpha();
    }

    public float getParticleSize() {
        // Returns the x scale, not the width that getSize returns.
        return this.particle.getScaleX();
    }

    public float getPosZ() {
        return this.posZ;
    }

    public float getVelX() {
        return this.velX;
    }
}
