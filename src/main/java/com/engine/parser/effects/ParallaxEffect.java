/*
 * Moves the translate target from tilt angles sent with "setParallaxTranslate". Each angle is
 * divided by π and dropped if the result lies outside ±0.75. It is then scaled by the intensity,
 * clamped to maxJump and scaled by the range inherited from TranslateEffect, and written to the
 * target position unless that would flip a layer that sits near its edge. fromMap reads "maxjump"
 * and "parallaxintensity" after the generic widget attributes. Every command, handled or not, is
 * also passed to the superclass.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.ThemeEngine;
import theme_engine.script.CommandParser.ScriptValue;

import java.util.Map;

public class ParallaxEffect extends TranslateEffect {
    public static final String MAX_JUMP_KEY = "maxjump";
    public static final String PARALLAX_INTENSITY_KEY = "parallaxintensity";
    public static final String SET_MAX_JUMP_KEY = "setMaxJump";
    public static final String SET_PARALLAX_INTENSITY_KEY = "setParallaxIntensity";
    public static final String SET_PARALLAX_TRANSLATE_KEY = "setParallaxTranslate";
    /**
     * Clamp on the scaled, range-free offset. Zero or negative disables clamping, because
     * applyParallax checks maxJump > 0.
     */
    private float maxJump = 0.75f;
    private float parallaxIntensity = 1.0f;
    private float translateX = 0.0f;
    private float translateY = 0.0f;

    public ParallaxEffect(ThemeEngine themeEngine, float rangeX, float rangeY) {
        super(themeEngine, rangeX, rangeY);
    }

    /**
     * Example: angleX = π/4 gives x = 0.25. Intensity 2 makes it 0.5, maxJump 0.4 clamps it to
     * 0.4, and rangeX 100 moves the target to x = 40.
     */
    private void applyParallax(float angleX, float angleY) {
        float x = (float) (angleX / Math.PI);
        float y = (float) (angleY / Math.PI);
        // ignore tilts outside the usable range
        if (!(x > 0.75d) && !(x < -0.75d) && !(y > 0.75d) && !(y < -0.75d)) {
            x *= this.parallaxIntensity;
            y *= this.parallaxIntensity;
            if (this.maxJump > 0.0f) {
                if (Math.abs(x) > this.maxJump) {
                    // abs(x)/x keeps only the sign. x cannot be zero here, because abs(x) already
                    // exceeds a positive maxJump.
                    x = (Math.abs(x) / x) * this.maxJump;
                }
                if (Math.abs(y) > this.maxJump) {
                    y = (Math.abs(y) / y) * this.maxJump;
                }
            }
            x *= this.rangeX;
            y *= this.rangeY;
            float currentX = this.target.position().x;
            float currentY = this.target.position().y;
            // skip the move when the layer is near its edge and the new offset flips to the other side
            if ((!(Math.abs(Math.abs(currentX / (this.rangeX * this.parallaxIntensity)) - 1.0f) < 0.25d) || !(currentX * x < 0.0f))
                    && (!(Math.abs(Math.abs(currentY / (this.rangeY * this.parallaxIntensity)) - 1.0f) < 0.25d) || !(y * currentY < 0.0f))) {
                this.target.position().x = x;
                this.target.position().y = y;
            }
        }
    }

    /**
     * A null map or effect returns the effect unchanged. Values must be numeric strings, because
     * Float.parseFloat throws NumberFormatException otherwise.
     */
    public static ParallaxEffect fromMap(Map map, ParallaxEffect parallaxEffect) {
        if (!(parallaxEffect == null || map == null)) {
            parallaxEffect = (ParallaxEffect) TextureWidget.applyAttributes(map, parallaxEffect);
            if (map.containsKey(MAX_JUMP_KEY)) {
                parallaxEffect.setMaxJump(Float.parseFloat((String) map.get(MAX_JUMP_KEY)));
            }
            if (map.containsKey(PARALLAX_INTENSITY_KEY)) {
                parallaxEffect.setParallaxIntensity(Float.parseFloat((String) map.get(PARALLAX_INTENSITY_KEY)));
            }
        }
        return parallaxEffect;
    }

    public void setMaxJump(float maxJump) {
        this.maxJump = maxJump;
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        if (SET_MAX_JUMP_KEY.equals(command)) {
            setMaxJump(args[0].floatValue);
        } else if (SET_PARALLAX_INTENSITY_KEY.equals(command)) {
            setParallaxIntensity(args[0].floatValue);
        } else if (SET_PARALLAX_TRANSLATE_KEY.equals(command)) {
            applyParallax(args[0].floatValue, args[1].floatValue);
        }
        // Handled commands also reach the superclass, and its result is what the caller receives.
        return super.handleCommand(command, args);
    }

    public void setParallaxIntensity(float intensity) {
        this.parallaxIntensity = intensity;
    }
}
