/*
 * Tells a parser which tags to build as models, which file suffix to use and which package prefix
 * turns a tag into a class name. The tag set is built once when the class loads.
 */
package theme_engine;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The configuration of 3D theme files: model tags are built from theme_engine.model.theme3d, and
 * the model file is the given path plus ".xml".
 */
public class ThemeParserConfig implements ParserConfig {

    /**
     * getTagNames returns this same set object on every call, so it is shared by all instances.
     */
    private static final Set<String> TAG_NAMES = new HashSet<String>(Arrays.asList(
            ScriptKeywords.THEME, ScriptKeywords.WALLPAPER, ScriptKeywords.ELEMENT_EFFECT_CORE,
            ScriptKeywords.ROOT_GROUP, ScriptKeywords.GROUP, ScriptKeywords.IMAGE, ScriptKeywords.TEXT,
            ScriptKeywords.MODEL, ScriptKeywords.PATH, ScriptKeywords.FLAG, ScriptKeywords.SPHERE,
            ScriptKeywords.CAMERA_PREVIEW, ScriptKeywords.FRAME_IMAGE, ScriptKeywords.IMAGE_SWITCH,
            ScriptKeywords.IMAGE_WIPER, ScriptKeywords.LIGHT_TAIL, ScriptKeywords.PARALLAX_IMAGE,
            ScriptKeywords.PARTICLE_2D, ScriptKeywords.PARTICLE_EMITTER, ScriptKeywords.PARTICLE_LINES,
            ScriptKeywords.PARTICLE_POINT, ScriptKeywords.PARTICLE_SPIRAL, ScriptKeywords.PARTICLE_TAIL,
            ScriptKeywords.WATER_RIPPLE, ScriptKeywords.OBJECT_ANIMATOR_CONTAINER, ScriptKeywords.TIMER,
            ScriptKeywords.TIMING_ANIMATION, ScriptKeywords.VALUE_INTERPOLATOR,
            ScriptKeywords.D_VALUE_INTERPOLATOR, ScriptKeywords.WAVE_INTERPOLATOR));

    @Override
    public Set getTagNames() {
        return TAG_NAMES;
    }

    @Override
    public String getFileSuffix() {
        return ".xml";
    }

    @Override
    public String getClassPrefix() {
        // The trailing dot lets a tag such as Sphere be appended to give
        // theme_engine.model.theme3d.Sphere.
        return "theme_engine.model.theme3d.";
    }
}
