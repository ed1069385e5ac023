/*
 * Exposes a particle core to the theme engine's layout maps and scripts by wrapping it as a
 * texture widget. The constructor builds the core and keeps a typed reference to it, and every
 * later setting is forwarded to that core. fromMap first lets TextureWidget.applyAttributes handle
 * the shared widget attributes, then parses each particle key it finds from a string and ends with
 * a single commit. handleCommand matches a command name, converts its typed script arguments, then
 * hands the command to the superclass and returns that result. During rendering and texture
 * preparation, the superclass step runs first and the core's own step second.
 */
package com.engine.parser.effects;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.effects.random.particle.ParticleCore;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

/**
 * Script-facing wrapper around a ParticleCore. Every setter forwards straight to the core, and the
 * class keeps no particle state of its own. Settings arrive two ways: as string values from an
 * attribute map in fromMap, or as typed script arguments in handleCommand.
 */
public class Particle2DEffect extends TextureWidget {
    /**
     * Same object as the view handed to the superclass constructor, kept here with its concrete
     * type so the forwarders need no cast.
     */
    private final ParticleCore emitter;

    /**
     * The constants from here through SET_PARTICLE_START_ALPHA_MAX are command names matched in
     * handleCommand. Boosting, starting, killing, angular speeds and the out-of-screen and
     * double-sided flags have no map key, so only a command can set them.
     */
    public static final String START_BOOSTING = "startBoosting";
    /**
     * Takes x and y as its first two arguments. handleCommand collapses the X and Y start ranges
     * to that point before it starts the core.
     */
    public static final String START_EMITTER = "startEmitter";
    /**
     * Each of the three axes has a base value and a variance command. All six are read as floats
     * and forwarded without a cast.
     */
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    /**
     * Its argument is a boolean that handleCommand hands to killAllParticles.
     */
    public static final String KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    /**
     * Matching uses String.equals, which is case-sensitive, so a script must send exactly the
     * spelling written here.
     */
    public static final String SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    /**
     * Map key read by fromMap through Boolean.parseBoolean. The command form is
     * SET_IS_PARTICLE_CROSS_FLIP.
     */
    public static final String IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
    public static final String SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    /**
     * Command only. handleCommand reads a boolean argument and passes it to setTextureDoubleSide.
     */
    public static final String SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
    /**
     * Map key counterpart of SET_IS_PARTICLE_SQUARE_SIZE, parsed with Boolean.parseBoolean in
     * fromMap.
     */
    public static final String IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    
    public static final String TYPE = "type";
    
    /**
     * GENERATOR_INTERVAL and GENERATOR_PERCENTAGE_PER_FRAME_VALUE are map keys for fromMap.
     * GENERATOR_PERCENTAGE_PER_FRAME has no SET_ prefix but is the command name.
     */
    public static final String GENERATOR_INTERVAL = "generatorInterval";
    public static final String GENERATOR_PERCENTAGE_PER_FRAME_VALUE = "generatorPercentagePerFrame";
    /**
     * Both this command and the map key carry a float, so neither path truncates the value.
     */
    public static final String GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    /**
     * The argument is cast to int, so 16.9 becomes 16. The map key GENERATOR_INTERVAL instead
     * needs an integer string.
     */
    public static final String SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    /**
     * Start and end colours arrive as strings on both paths and go through Color.parseColor before
     * being wrapped in a GLColor.
     */
    public static final String SET_PARTICLE_END_COLOR = "setParticleEndColor";
    public static final String SET_MAX_PARTICLES = "setMaxParticles";
    /**
     * Lifespan is an integer on both paths, while its variance partner is a float.
     */
    public static final String SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    /**
     * Both fading times are cast to int from the command's float. For example, 300.9 becomes 300.
     */
    public static final String SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";

    public static final String SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String SET_PARTICLE_START_COLOR = "setParticleStartColor";
    /**
     * Alpha bounds are cast to int from the command's float, and this class does no range check on
     * them.
     */
    public static final String SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    /**
     * The command's string argument goes to the core unparsed, as the PARTICLE_TYPE map value
     * does.
     */
    public static final String SET_PARTICLE_TYPE = "setParticleType";
    public static final String SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";

    /**
     * PARTICLES_MAX and EMITTER_COUNT are map keys. Their command counterparts are
     * SET_MAX_PARTICLES and SET_EMITTER_PARTICLE_COUNT.
     */
    public static final String PARTICLES_MAX = "particlesMax";

    public static final String EMITTER_COUNT = "emitterCount";
    /**
     * Map key whose value is passed through as a string, with no parse step.
     */
    public static final String PARTICLE_TYPE = "particleType";

    /**
     * Map keys read by fromMap. The matching command names are the SET_ constants above.
     */
    public static final String PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    /**
     * Within this group, Integer.parseInt handles the lifespan, both fading times and both start
     * alpha bounds. Color.parseColor handles the two colours, and Float.parseFloat handles every
     * other key.
     */
    public static final String PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    public static final String PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    public static final String PARTICLE_GRAVITY_Z = "particleGravityZ";
    public static final String PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
    public static final String PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String PARTICLE_LIFESPAN = "particleLifespan";
    public static final String PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String PARTICLE_HEIGHT = "particleHeight";
    public static final String PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
    public static final String PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String PARTICLE_END_COLOR = "particleEndColor";
    public static final String PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String PARTICLE_WIDTH = "particleWidth";
    public static final String PARTICLE_START_COLOR = "particleStartColor";
    public static final String PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
    public static final String PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    public static final String PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
    public static final String PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";


    /**
     * The core is built here with the id and count passed through unchanged, then handed to the
     * superclass as its view. The cast back relies on the superclass storing that same core as
     * view.
     */
    public Particle2DEffect(ThemeEngine engine, String id, int count) {
        super(engine, new ParticleCore(id, count));
        // The cast reads the inherited sceneNode field. It succeeds only if the superclass
        // constructor stored the core passed to it there, and any other node type throws
        // ClassCastException here.
        this.emitter = ((ParticleCore) this.sceneNode);
    }

    /**
     * fromMap calls this once, after it has applied all keys. handleCommand never calls it, so a
     * command's change goes to the core without a commit from this class.
     */
    public void commit() {
        // No state check happens here. Each call is passed on to the core, repeated calls
        // included.
        this.emitter.commit();
    }

//    将一个包含字符串属性名和对应值的Map对象转换成一个Particle2DEffect对象
    public static Particle2DEffect fromMap(Map args, Particle2DEffect base) {
        // If either argument is null there is nothing to apply. Base comes back as given, possibly
        // null, and commit is not called.
        if (base == null || args == null) {
            return base;
        }
        // Shared widget attributes are applied before the particle ones. The cast assumes
        // applyAttributes returns a Particle2DEffect; any other type throws ClassCastException.
        base = (Particle2DEffect) TextureWidget.applyAttributes(args, base);
        // Each value must be a String, or the cast throws ClassCastException. A key absent from
        // the map leaves the core's current setting as it is.
        if (args.containsKey(PARTICLE_END_COLOR)) {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
            // IllegalArgumentException for anything else. For example, "#80FF0000" gives red with
            // alpha 0x80.
            base.setEndColor(new GLColor(Color.parseColor((String) args.get(PARTICLE_END_COLOR))));
        }
        // Integer.parseInt rejects decimals, so "100.0" throws NumberFormatException here. The
        // same number sent as a command is truncated to 100 instead.
        if (args.containsKey(PARTICLES_MAX)) {
            // Integer.parseInt allows a leading + or - sign but no surrounding spaces, so " 100"
            // throws NumberFormatException.
            base.setMaxParticles(Integer.parseInt((String) args.get(PARTICLES_MAX)));
        }
        if (args.containsKey(GENERATOR_INTERVAL)) {
            // A key present with a null value reaches Integer.parseInt as null and throws
            // NumberFormatException. The same holds for every integer key below.
            base.setGeneratorInterval(Integer.parseInt((String) args.get(GENERATOR_INTERVAL)));
        }
        // This value is parsed as a float, unlike the integer generator interval above it.
        if (args.containsKey(GENERATOR_PERCENTAGE_PER_FRAME_VALUE)) {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e-2",
            // "NaN" or "0.5f", so " 0.5 " gives 0.5. A null value throws NullPointerException.
            base.setGeneratorPercentagePerFrame(Float.parseFloat((String) args.get(GENERATOR_PERCENTAGE_PER_FRAME_VALUE)));
        }
        if (args.containsKey(PARTICLE_LIFESPAN)) {
            // Parsed as an integer, so "1500" works but "1500.0" throws. The variance key that
            // follows is parsed as a float.
            base.setLifespan(Integer.parseInt((String) args.get(PARTICLE_LIFESPAN)));
        }
        if (args.containsKey(PARTICLE_LIFE_VARIANCE)) {
            base.setLifeVariance(Float.parseFloat((String) args.get(PARTICLE_LIFE_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_X_MIN)) {
            // Each X, Y and Z start bound is written as given. Nothing here checks that a min is
            // not above its max, so "10" for the min and "5" for the max both reach the core.
            base.setStartPositionXMin(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_X_MIN)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_X_MAX)) {
            base.setStartPositionXMax(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_X_MAX)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_Y_MIN)) {
            base.setStartPositionYMin(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_Y_MIN)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_Y_MAX)) {
            base.setStartPositionYMax(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_Y_MAX)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_Z_MIN)) {
            base.setStartPositionZMin(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_Z_MIN)));
        }
        if (args.containsKey(PARTICLE_START_POSITION_Z_MAX)) {
            base.setStartPositionZMax(Float.parseFloat((String) args.get(PARTICLE_START_POSITION_Z_MAX)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_X_MIN)) {
            // Speed bounds follow the same rule as the position bounds: each min and max is parsed
            // and sent on its own, with no ordering check.
            base.setStartSpeedXMin(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_X_MIN)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_X_MAX)) {
            base.setStartSpeedXMax(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_X_MAX)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_Y_MIN)) {
            base.setStartSpeedYMin(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_Y_MIN)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_Y_MAX)) {
            base.setStartSpeedYMax(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_Y_MAX)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_Z_MIN)) {
            base.setStartSpeedZMin(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_Z_MIN)));
        }
        if (args.containsKey(PARTICLE_START_SPEED_Z_MAX)) {
            base.setStartSpeedZMax(Float.parseFloat((String) args.get(PARTICLE_START_SPEED_Z_MAX)));
        }
        if (args.containsKey(PARTICLE_START_ROTATION_MIN)) {
            base.setStartRotationMin(Float.parseFloat((String) args.get(PARTICLE_START_ROTATION_MIN)));
        }
        if (args.containsKey(PARTICLE_START_ROTATION_MAX)) {
            base.setStartRotationMax(Float.parseFloat((String) args.get(PARTICLE_START_ROTATION_MAX)));
        }
        // Fading times must be integer strings. "250.5" throws NumberFormatException.
        if (args.containsKey(PARTICLE_FADING_IN_ANIMATION_TIME)) {
            base.setFadingInAnimationTime(Integer.parseInt((String) args.get(PARTICLE_FADING_IN_ANIMATION_TIME)));
        }
        if (args.containsKey(PARTICLE_FADING_OUT_ANIMATION_TIME)) {
            base.setFadingOutAnimationTime(Integer.parseInt((String) args.get(PARTICLE_FADING_OUT_ANIMATION_TIME)));
        }
        if (args.containsKey(PARTICLE_WIDTH)) {
            // These call this class's setWidth and setHeight, which set the particle size on the
            // core only.
            base.setWidth(Float.parseFloat((String) args.get(PARTICLE_WIDTH)));
        }
        if (args.containsKey(PARTICLE_WIDTH_VARIANCE)) {
            base.setWidthVariance(Float.parseFloat((String) args.get(PARTICLE_WIDTH_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_HEIGHT)) {
            base.setHeight(Float.parseFloat((String) args.get(PARTICLE_HEIGHT)));
        }
        if (args.containsKey(PARTICLE_HEIGHT_VARIANCE)) {
            base.setHeightVariance(Float.parseFloat((String) args.get(PARTICLE_HEIGHT_VARIANCE)));
        }
        if (args.containsKey(IS_PARTICLE_SQUARE_SIZE)) {
            // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true; "1",
            // "yes" or an empty string all give false.
            base.setSquareSize(Boolean.parseBoolean((String) args.get(IS_PARTICLE_SQUARE_SIZE)));
        }
        if (args.containsKey(IS_PARTICLE_CROSS_FLIP)) {
            // Same rule as the square-size key: "TRUE" gives true, and "1" gives false.
            base.setCrossFlip(Boolean.parseBoolean((String) args.get(IS_PARTICLE_CROSS_FLIP)));
        }
        if (args.containsKey(PARTICLE_START_SIZE_SCALE)) {
            base.setStartSizeScale(Float.parseFloat((String) args.get(PARTICLE_START_SIZE_SCALE)));
        }
        if (args.containsKey(PARTICLE_START_SIZE_SCALE_VARIANCE)) {
            base.setStartSizeScaleVariance(Float.parseFloat((String) args.get(PARTICLE_START_SIZE_SCALE_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_END_SIZE_SCALE)) {
            base.setEndSizeScale(Float.parseFloat((String) args.get(PARTICLE_END_SIZE_SCALE)));
        }
        if (args.containsKey(PARTICLE_END_SIZE_SCALE_VARIANCE)) {
            base.setEndSizeScaleVariance(Float.parseFloat((String) args.get(PARTICLE_END_SIZE_SCALE_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_GRAVITY_X)) {
            // Gravity components are plain floats, so negative strings such as "-9.8" parse
            // normally.
            base.setGravityX(Float.parseFloat((String) args.get(PARTICLE_GRAVITY_X)));
        }
        if (args.containsKey(PARTICLE_GRAVITY_Y)) {
            base.setGravityY(Float.parseFloat((String) args.get(PARTICLE_GRAVITY_Y)));
        }
        if (args.containsKey(PARTICLE_GRAVITY_Z)) {
            base.setGravityZ(Float.parseFloat((String) args.get(PARTICLE_GRAVITY_Z)));
        }
        if (args.containsKey(PARTICLE_FLOATING_SPEED_X)) {
            base.setFloatingSpeedX(Float.parseFloat((String) args.get(PARTICLE_FLOATING_SPEED_X)));
        }
        if (args.containsKey(PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
            base.setFloatingSpeedXVariance(Float.parseFloat((String) args.get(PARTICLE_FLOATING_SPEED_X_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_FLOATING_SPEED_Y)) {
            base.setFloatingSpeedY(Float.parseFloat((String) args.get(PARTICLE_FLOATING_SPEED_Y)));
        }
        if (args.containsKey(PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
            base.setFloatingSpeedYVariance(Float.parseFloat((String) args.get(PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
        }
        if (args.containsKey(PARTICLE_START_COLOR)) {
            // Parsed like the end colour. "red" gives opaque red and "#00FF00" gives opaque green,
            // because the six-digit form gets full alpha.
            base.setStartColor(new GLColor(Color.parseColor((String) args.get(PARTICLE_START_COLOR))));
        }
        if (args.containsKey(PARTICLE_START_ALPHA_MIN)) {
            // Alpha must be an integer string here. "127.5" throws NumberFormatException, while
            // the same command value is truncated to 127.
            base.setStartAlphaMin(Integer.parseInt((String) args.get(PARTICLE_START_ALPHA_MIN)));
        }
        if (args.containsKey(PARTICLE_START_ALPHA_MAX)) {
            base.setStartAlphaMax(Integer.parseInt((String) args.get(PARTICLE_START_ALPHA_MAX)));
        }
        // The type string is passed to the core as is, with no parsing or checking here.
        if (args.containsKey(PARTICLE_TYPE)) {
            base.setType((String) args.get(PARTICLE_TYPE));
        }
        if (args.containsKey(EMITTER_COUNT)) {
            // Parsed as an integer and sent to setEmitterParticleCount, the same target as the
            // SET_EMITTER_PARTICLE_COUNT command.
            base.setEmitterParticleCount(Integer.parseInt((String) args.get(EMITTER_COUNT)));
        }
        // Runs once, after every key present in the map has been applied, and only when both
        // arguments were non-null.
        base.commit();
        // Returns the object that applyAttributes gave back, which the cast above has already
        // checked is a Particle2DEffect.
        return base;
    }

    /**
     * Draws through the inherited sceneNode field rather than emitter. The constructor took
     * emitter from that same field, so both name one core.
     */
    @Override
    public void render() {
        // The superclass renders first, then the core draws its particles.
        super.render();
        this.sceneNode.dispatchDraw();
    }

//    命令处理者，命令是什么，执行方法是什么
    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        // Every matched branch except START_BOOSTING reads args[0] without a length check. Sending
        // one of those commands with no arguments throws ArrayIndexOutOfBoundsException.
        if (SET_PARTICLE_END_COLOR.equals(command)) {
            // The chain calls equals on each constant rather than on command, so a null command
            // matches no branch and goes only to the superclass.
            setEndColor(new GLColor(Color.parseColor(args[0].stringValue)));
        } else if (SET_MAX_PARTICLES.equals(command)) {
            // Integer settings arrive as floats and are cast, which truncates toward zero. For
            // example, 2.9 becomes 2 and -1.5 becomes -1.
            setMaxParticles((int) args[0].floatValue);
        } else if (SET_GENERATOR_INTERVAL.equals(command)) {
            // A float-to-int cast never throws. NaN becomes 0, and a value such as 3e9 is clamped
            // to Integer.MAX_VALUE.
            setGeneratorInterval((int) args[0].floatValue);
        } else if (GENERATOR_PERCENTAGE_PER_FRAME.equals(command)) {
            // No cast here, so 0.25 arrives as 0.25, unlike the integer settings around it.
            setGeneratorPercentagePerFrame(args[0].floatValue);
        } else if (SET_PARTICLE_LIFESPAN.equals(command)) {
            // A lifespan of 1500.7 becomes 1500.
            setLifespan((int) args[0].floatValue);
        } else if (SET_PARTICLE_LIFE_VARIANCE.equals(command)) {
            setLifeVariance(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_X_MIN.equals(command)) {
            setStartPositionXMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_X_MAX.equals(command)) {
            setStartPositionXMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_Y_MIN.equals(command)) {
            setStartPositionYMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_Y_MAX.equals(command)) {
            setStartPositionYMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_Z_MIN.equals(command)) {
            setStartPositionZMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_POSITION_Z_MAX.equals(command)) {
            setStartPositionZMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_X_MIN.equals(command)) {
            setStartSpeedXMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_X_MAX.equals(command)) {
            setStartSpeedXMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_Y_MIN.equals(command)) {
            setStartSpeedYMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_Y_MAX.equals(command)) {
            setStartSpeedYMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_Z_MIN.equals(command)) {
            setStartSpeedZMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_SPEED_Z_MAX.equals(command)) {
            setStartSpeedZMax(args[0].floatValue);
        } else if (SET_PARTICLE_START_ROTATION_MIN.equals(command)) {
            setStartRotationMin(args[0].floatValue);
        } else if (SET_PARTICLE_START_ROTATION_MAX.equals(command)) {
            setStartRotationMax(args[0].floatValue);
        } else if (SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(command)) {
            // 250.5 becomes 250 here, while the map key rejects the same text.
            setFadingInAnimationTime((int) args[0].floatValue);
        } else if (SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(command)) {
            setFadingOutAnimationTime((int) args[0].floatValue);
        } else if (SET_PARTICLE_WIDTH.equals(command)) {
            setWidth(args[0].floatValue);
        } else if (SET_PARTICLE_WIDTH_VARIANCE.equals(command)) {
            setWidthVariance(args[0].floatValue);
        } else if (SET_PARTICLE_HEIGHT.equals(command)) {
            setHeight(args[0].floatValue);
        } else if (SET_PARTICLE_HEIGHT_VARIANCE.equals(command)) {
            setHeightVariance(args[0].floatValue);
        } else if (SET_IS_PARTICLE_SQUARE_SIZE.equals(command)) {
            setSquareSize(args[0].booleanValue);
        } else if (SET_IS_PARTICLE_CROSS_FLIP.equals(command)) {
            setCrossFlip(args[0].booleanValue);
        } else if (SET_PARTICLE_START_SIZE_SCALE.equals(command)) {
            setStartSizeScale(args[0].floatValue);
        } else if (SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(command)) {
            setStartSizeScaleVariance(args[0].floatValue);
        } else if (SET_PARTICLE_END_SIZE_SCALE.equals(command)) {
            setEndSizeScale(args[0].floatValue);
        } else if (SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(command)) {
            setEndSizeScaleVariance(args[0].floatValue);
        } else if (SET_PARTICLE_GRAVITY_X.equals(command)) {
            setGravityX(args[0].floatValue);
        } else if (SET_PARTICLE_GRAVITY_Y.equals(command)) {
            setGravityY(args[0].floatValue);
        } else if (SET_PARTICLE_GRAVITY_Z.equals(command)) {
            setGravityZ(args[0].floatValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_X.equals(command)) {
            setFloatingSpeedX(args[0].floatValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(command)) {
            setFloatingSpeedXVariance(args[0].floatValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_Y.equals(command)) {
            setFloatingSpeedY(args[0].floatValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(command)) {
            setFloatingSpeedYVariance(args[0].floatValue);
        } else if (SET_PARTICLE_START_COLOR.equals(command)) {
            // The same Color.parseColor rules as in fromMap apply, so an unknown colour string
            // throws IllegalArgumentException.
            setStartColor(new GLColor(Color.parseColor(args[0].stringValue)));
        } else if (SET_PARTICLE_TYPE.equals(command)) {
            // The string field is forwarded without checks, matching the PARTICLE_TYPE map path.
            setType(args[0].stringValue);
        } else if (START_EMITTER.equals(command)) {
            // Needs two arguments, x then y. A single argument throws
            // ArrayIndexOutOfBoundsException on args[1].
            startEmitter(args[0].floatValue, args[1].floatValue);
        } else if (START_BOOSTING.equals(command)) {
            // Any arguments sent with this command are ignored.
            startBoosting();
        } else if (SET_EMITTER_PARTICLE_COUNT.equals(command)) {
            // Same truncation as the other integer commands: 3.99 becomes 3.
            setEmitterParticleCount((int) args[0].floatValue);
        } else if (KILL_ALL_PARTICLE_ITEMS.equals(command)) {
            // The boolean argument is passed to the core as isDisposed.
            killAllParticles(args[0].booleanValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(command)) {
            // Like the others in this block, the angular values keep their float form all the way
            // to the core.
            setAbsAngularSpeedX(args[0].floatValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(command)) {
            setAbsAngularSpeedY(args[0].floatValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(command)) {
            setAbsAngularSpeedZ(args[0].floatValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(command)) {
            setAbsAngularSpeedXVariance(args[0].floatValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(command)) {
            setAbsAngularSpeedYVariance(args[0].floatValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(command)) {
            setAbsAngularSpeedZVariance(args[0].floatValue);
        } else if (SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN.equals(command)) {
            // The boolean reaches the core through setDisappearOutOfScreen below.
            setDisappearOutOfScreen(args[0].booleanValue);
        } else if (SET_IS_TEXTURE_DOUBLE_SIDE.equals(command)) {
            setTextureDoubleSide(args[0].booleanValue);
        } else if (SET_PARTICLE_START_ALPHA_MIN.equals(command)) {
            // No range check happens in this class, so any truncated value, negative ones
            // included, reaches the core.
            setStartAlphaMin((int) args[0].floatValue);
        } else if (SET_PARTICLE_START_ALPHA_MAX.equals(command)) {
            setStartAlphaMax((int) args[0].floatValue);
        }
        // Reached for every command, matched or not, so the superclass also sees each one. Its
        // return value is what the caller gets.
        return super.handleCommand(command, args);
    }

    /**
     * Unlike render, this step uses the typed emitter field. Both refer to the same core.
     */
    @Override
    public void prepareTexture() {
        // Superclass texture preparation runs before the core prepares its own.
        super.prepareTexture();
        this.emitter.prepareTexture();
    }

    /**
     * Collapses the X and Y start ranges to a single point, so new particles start at exactly (x,
     * y) and earlier min and max values are overwritten. The Z range is left unchanged. For
     * example, startEmitter(10, 20) sets both X bounds to 10 and both Y bounds to 20, then starts
     * the core.
     */
    public void startEmitter(float x, float y) {
        // Writes to the core directly instead of through setStartPositionXMin and its siblings.
        // The effect is the same.
        this.emitter.setStartPositionXMin(x);
        this.emitter.setStartPositionXMax(x);
        this.emitter.setStartPositionYMin(y);
        this.emitter.setStartPositionYMax(y);
        this.emitter.start();
    }

    /**
     * Reached only from the START_BOOSTING command. fromMap has no key that leads here.
     */
    public void startBoosting() {
        this.emitter.startBoosting();
    }

    /**
     * Reached from the particlesMax map key through Integer.parseInt and from the setMaxParticles
     * command through a truncating cast.
     */
    public void setMaxParticles(int maxParticles) {
        this.emitter.setMaxParticles(maxParticles);
    }

    /**
     * Reached from the generatorInterval key and the setGeneratorInterval command, both of which
     * yield an int.
     */
    public void setGeneratorInterval(int interval) {
        this.emitter.setGeneratorInterval(interval);
    }

    /**
     * The only generator setting that takes a float on both the map path and the command path.
     */
    public void setGeneratorPercentagePerFrame(float percentage) {
        this.emitter.setGeneratorPercentagePerFrame(percentage);
    }

    /**
     * Integer lifespan. Its variance, set through setLifeVariance, is a float.
     */
    public void setLifespan(int lifespan) {
        this.emitter.setLifespan(lifespan);
    }

    /**
     * Reached from the emitterCount key and the setEmitterParticleCount command.
     */
    public void setEmitterParticleCount(int count) {
        this.emitter.setEmitterParticleCount(count);
    }

    public void setLifeVariance(float variance) {
        this.emitter.setLifeVariance(variance);
    }

    /**
     * startEmitter skips these four setters and calls the same core setters directly, overwriting
     * whatever was set through here.
     */
    public void setStartPositionXMin(float x) {
        this.emitter.setStartPositionXMin(x);
    }

    public void setStartPositionXMax(float x) {
        this.emitter.setStartPositionXMax(x);
    }

    public void setStartPositionYMin(float y) {
        this.emitter.setStartPositionYMin(y);
    }

    public void setStartPositionYMax(float y) {
        this.emitter.setStartPositionYMax(y);
    }

    /**
     * Unlike the X and Y bounds, startEmitter never overwrites the Z bounds.
     */
    public void setStartPositionZMax(float z) {
        this.emitter.setStartPositionZMax(z);
    }

    public void setStartSpeedXMin(float speed) {
        this.emitter.setStartSpeedXMin(speed);
    }

    public void setStartSpeedXMax(float speed) {
        this.emitter.setStartSpeedXMax(speed);
    }

    public void setStartSpeedYMin(float speed) {
        this.emitter.setStartSpeedYMin(speed);
    }

    public void setStartSpeedYMax(float speed) {
        this.emitter.setStartSpeedYMax(speed);
    }

    public void setStartSpeedZMin(float speed) {
        this.emitter.setStartSpeedZMin(speed);
    }

    public void setStartSpeedZMax(float speed) {
        this.emitter.setStartSpeedZMax(speed);
    }

    // Sets the minimum start position on the Z axis.
    public void setStartPositionZMin(float z) {
        this.emitter.setStartPositionZMin(z);
    }

    /**
     * Rotation bounds accept any float. This class does no conversion or range check.
     */
    public void setStartRotationMin(float degree) {
        this.emitter.setStartRotationMin(degree);
    }

    public void setStartRotationMax(float degree) {
        this.emitter.setStartRotationMax(degree);
    }

    /**
     * Fading times are ints. The map path needs integer strings, and the command path truncates.
     */
    public void setFadingInAnimationTime(int time) {
        this.emitter.setFadingInAnimationTime(time);
    }

    public void setFadingOutAnimationTime(int time) {
        this.emitter.setFadingOutAnimationTime(time);
    }

    /**
     * Sets the particle width on the core only. The map key is particleWidth, and the command is
     * setParticleWidth.
     */
    public void setWidth(float width) {
        this.emitter.setWidth(width);
    }

    public void setWidthVariance(float variance) {
        this.emitter.setWidthVariance(variance);
    }

    public void setHeight(float height) {
        this.emitter.setHeight(height);
    }

    public void setHeightVariance(float variance) {
        this.emitter.setHeightVariance(variance);
    }

    /**
     * When fromMap sets this, only a value of "true", in any letter case, turns it on.
     */
    public void setSquareSize(boolean isSquareSize) {
        this.emitter.setSquareSize(isSquareSize);
    }

    public void setStartSizeScale(float scale) {
        this.emitter.setStartSizeScale(scale);
    }

    public void setStartSizeScaleVariance(float variance) {
        this.emitter.setStartSizeScaleVariance(variance);
    }

    public void setEndSizeScale(float scale) {
        this.emitter.setEndSizeScale(scale);
    }

    public void setEndSizeScaleVariance(float variance) {
        this.emitter.setEndSizeScaleVariance(variance);
    }

    public void setGravityX(float gravityX) {
        this.emitter.setGravityX(gravityX);
    }

    public void setGravityY(float gravityY) {
        this.emitter.setGravityY(gravityY);
    }

    public void setGravityZ(float gravityZ) {
        this.emitter.setGravityZ(gravityZ);
    }

    public void setFloatingSpeedX(float speed) {
        this.emitter.setFloatingSpeedX(speed);
    }

    public void setFloatingSpeedXVariance(float variance) {
        this.emitter.setFloatingSpeedXVariance(variance);
    }

    public void setFloatingSpeedY(float speed) {
        this.emitter.setFloatingSpeedY(speed);
    }

    public void setFloatingSpeedYVariance(float variance) {
        this.emitter.setFloatingSpeedYVariance(variance);
    }

    /**
     * The caller builds the GLColor, and both script paths build it from Color.parseColor.
     */
    public void setStartColor(GLColor color) {
        this.emitter.setStartColor(color);
    }

    /**
     * Min and max alpha are set independently, so a caller may set the min above the max. Nothing
     * here reorders them.
     */
    public void setStartAlphaMin(int minAlpha) {
        this.emitter.setStartAlphaMin(minAlpha);
    }

    public void setStartAlphaMax(int maxAlpha) {
        this.emitter.setStartAlphaMax(maxAlpha);
    }

    public void setEndColor(GLColor color) {
        this.emitter.setEndColor(color);
    }

    /**
     * Both the particleType key and the setParticleType command reach the core through here.
     */
    public void setType(String type) {
        this.emitter.setType(type);
    }

    /**
     * The six angular-speed setters are reached only from their commands.
     */
    public void setAbsAngularSpeedX(float particleAbsAngularSpeedX) {
        this.emitter.setAbsAngularSpeedX(particleAbsAngularSpeedX);
    }

    public void setAbsAngularSpeedXVariance(float particleAbsAngularSpeedXVariance) {
        this.emitter.setAbsAngularSpeedXVariance(particleAbsAngularSpeedXVariance);
    }

    public void setAbsAngularSpeedY(float particleAbsAngularSpeedY) {
        this.emitter.setAbsAngularSpeedY(particleAbsAngularSpeedY);
    }

    public void setAbsAngularSpeedYVariance(float particleAbsAngularSpeedYVariance) {
        this.emitter.setAbsAngularSpeedYVariance(particleAbsAngularSpeedYVariance);
    }

    public void setAbsAngularSpeedZ(float particleAbsAngularSpeedZ) {
        this.emitter.setAbsAngularSpeedZ(particleAbsAngularSpeedZ);
    }

    public void setAbsAngularSpeedZVariance(float particleAbsAngularSpeedZVariance) {
        this.emitter.setAbsAngularSpeedZVariance(particleAbsAngularSpeedZVariance);
    }

    /**
     * Reached from the killAllParticleItems command, whose boolean argument is passed through
     * unchanged.
     */
    public void killAllParticles(boolean isDisposed) {
        this.emitter.killAllParticles(isDisposed);
    }

    /**
     * Reached only from the setIsParticleDisappearedIfOutofScreen command.
     */
    public void setDisappearOutOfScreen(boolean isDisappearedOutOfScreen) {
        this.emitter.setDisappearedIfOutOfScreen(isDisappearedOutOfScreen);
    }

    /**
     * Set from the isParticleCrossFlip key or the setIsParticleCrossFlip command.
     */
    public void setCrossFlip(boolean isCrossFlip) {
        this.emitter.setCrossFlip(isCrossFlip);
    }

    /**
     * Reached only from the setIsTextureDoubleSide command.
     */
    public void setTextureDoubleSide(boolean isTextureDoubleSide) {
        this.emitter.setTextureDoubleSide(isTextureDoubleSide);
    }
}
