/*
 * Names of XML tags and attributes that theme scripts are written with. In the shown parser,
 * Script, GlobalVar and Function are recognised as script tags, and name, type, value, action and
 * args are read as attributes. As in any interface, every field here is implicitly public, static
 * and final.
 */
package theme_engine;

/**
 * Tag and attribute names used in theme script XML.
 *
 */
public interface ScriptKeywords {
    /**
     * Interpolator tag names.
     */
    static final String VALUE_INTERPOLATOR      = "ValueInterpolator";
    static final String D_VALUE_INTERPOLATOR    = "DValueInterpolator";
    static final String WAVE_INTERPOLATOR       = "WaveInterpolator";

    /**
     * Function encloses a list of commands that the parser registers in the ScriptContext when its
     * end tag is reached.
     */
    static final String FUNCTION                = "Function";
    static final String CALL_METHOD             = "CallMethod";
    static final String CALL_FUNC               = "CallFunc";
    static final String EXPERIMENT_CALL_METHOD  = "ExperimentCallMethod";

    static final String DEBUG_MODE_ON_CN        = "DEBUG_MODE_ON_CN";

    /**
     * Conditional branch tags, in the order IF, ELSEIF, ELSE, closed by ENDIF.
     */
    static final String IF                      = "IF";
    static final String ELSEIF                  = "ELSEIF";
    static final String ELSE                    = "ELSE";
    static final String ENDIF                   = "ENDIF";
    static final String FLAG                    = "Flag";

    /**
     * Effect element tag names.
     */
    static final String ELEMENT_EFFECT_CORE     = "ElementEffectCore";
    static final String PARTICLE_POINT          = "ParticlePoint";
    static final String PARTICLE_2D             = "Particle2D";
    static final String PARTICLE_EMITTER        = "ParticleEmitter";
    static final String PARALLAX_IMAGE          = "ParallaxImage";
    static final String LIGHT_TAIL              = "LightTail";
    static final String PARTICLE_SPIRAL         = "ParticleSpiral";
    static final String PARTICLE_TAIL           = "ParticleTail";
    static final String SPHERE                  = "Sphere";
    static final String FRAME_IMAGE             = "FrameImage";
    static final String WATER_RIPPLE            = "WaterRipple";
    static final String PARTICLE_LINES          = "ParticleLines";
    static final String IMAGE_WIPER             = "ImageWiper";
    static final String IMAGE_SWITCH            = "ImageSwitch";
    static final String OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";

    /**
     * Attribute names. ARGS and ACTION are read from a Function tag to give the function's
     * argument text and action name.
     */
    static final String ARGS                    = "args";
    /**
     * Distinct from TYPE, which gives the value type of a GlobalVar.
     */
    static final String ARGS_TYPE               = "argsType";
    static final String TARGET                  = "target";
    static final String JUDGE                   = "judge";
    static final String PATH                    = "Path";
    static final String METHOD_ATTR             = "method";
    static final String VALUE                   = "value";
    static final String ACTION                  = "action";
    static final String RETURN                  = "Return";
    static final String VAR                     = "Var";
    /**
     * GlobalVar declares a value stored in the ScriptContext under its name attribute.
     */
    static final String GLOBAL_VAR              = "GlobalVar";

    static final String METHOD_TAG              = "Method";
    static final String FOLDER                  = "Folder";
    static final String IMAGE                   = "Image";
    static final String GROUP                   = "Group";
    static final String EFFECT                  = "Effect";
    static final String EXPERIMENT_VAR          = "ExperimentVar";
    static final String ICON                    = "Icon";
    static final String TIMING_ANIMATION        = "TimingAnimation";
    static final String TIMER                   = "Timer";
    static final String COMMAND                 = "Command";
    /**
     * Script marks the point where the enclosing model's name becomes the owner of the functions
     * that follow.
     */
    static final String SCRIPT                  = "Script";
    static final String THEME                   = "Theme";
    /**
     * The explicit public changes nothing, since interface fields are public already.
     */
    public static final String ICON_TEXT        = "IconText";
    static final String ALL_APPS                = "AllApps";
    static final String MODEL                   = "Model";
    static final String THEME_BASIC_CONFIG      = "ThemeBasicConfig";
    /**
     * Attribute giving the key of a GlobalVar.
     */
    static final String NAME                    = "name";
    static final String APP                     = "App";
    static final String TEXT                    = "Text";
    static final String WALLPAPER               = "Wallpaper";
    static final String MODEL_REF               = "modelRef";
    static final String MODEL_KEY               = "model";
    static final String CAMERA_PREVIEW          = "CameraPreview";

    /**
     * Attribute giving the value type of a GlobalVar, passed to ScriptValue along with its value
     * attribute.
     */
    static final String TYPE                    = "type";

    static final String ROOT_GROUP              = "RootGroup";
    static final String DEBUG_MODE_ON           = "DEBUG_MODE_ON";
}
