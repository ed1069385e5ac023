/*
 * Turns a tree of theme model objects into scene nodes and hooks each one to an engine script.
 * createNodeTree picks a builder from the model's runtime class. Each builder reads string
 * properties, falling back to defaults, and constructs the node. It then applies the remaining
 * attributes through the node type's static helper, adds the node to the parent ElementGroup and
 * loads the script named by the model. Group builders call createNodeTree again for their
 * children, so nested nodes are added to the same parent and also attached to their own group.
 * Path children become SvgPath objects that are stored in the engine script's path map, while the
 * build helpers return animation value objects without attaching them anywhere.
 */
package com.engine.parser.builder;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.engine.parser.animation.AnimationSequence;
import com.engine.parser.animation.CommandTimer;
import com.engine.parser.animation.DampedValue;
import com.engine.parser.animation.Oscillator;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.effects.AnimationResetEffect;
import com.engine.parser.effects.CameraController;
import com.engine.parser.effects.CircleWidget;
import com.engine.parser.effects.Element;
import com.engine.parser.builder.effects.FlagWidget;
import com.engine.parser.builder.effects.ImageSwitchNode;
import com.engine.parser.builder.effects.ImageWidget;
import com.engine.parser.effects.ModelEffect;
import com.engine.parser.effects.OrbitController;
import com.engine.parser.effects.ParallaxEffect;
import com.engine.parser.effects.ParticleBurstEffect;
import com.engine.parser.effects.ParticleEffect;
import com.engine.parser.effects.SpiralParticleEffect;
import com.engine.parser.effects.Particle2DEffect;
import com.engine.parser.effects.RippleWidget;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.effects.SimpleModelEffect;
import com.engine.parser.effects.SpeedParticleEffect;
import com.engine.parser.effects.SpiralTrailEffect;
import com.engine.parser.effects.TextWidget;
import com.engine.parser.effects.TextureWidget;
import com.engine.parser.effects.TouchController;
import com.engine.parser.frame.FrameGroup;
import com.engine.parser.frame.FrameSprite;
import com.engine.parser.script.binding.ElementGroup;
import com.engine.parser.builder.geometry.path.SvgPath;

import java.util.List;
import java.util.Map;

import theme_engine.model.ThemeModel;
import theme_engine.model.theme3d.CameraPreview;
import theme_engine.model.theme3d.Flag;
import theme_engine.model.theme3d.FrameImage;
import theme_engine.model.theme3d.Group;
import theme_engine.model.theme3d.Image;
import theme_engine.model.theme3d.ImageSwitch;
import theme_engine.model.theme3d.ImageWiper;
import theme_engine.model.theme3d.LightTail;
import theme_engine.model.theme3d.Model;
import theme_engine.model.theme3d.ObjectAnimatorContainer;
import theme_engine.model.theme3d.ParallaxImage;
import theme_engine.model.theme3d.Particle2D;
import theme_engine.model.theme3d.ParticleEmitter;
import theme_engine.model.theme3d.ParticleLines;
import theme_engine.model.theme3d.ParticlePoint;
import theme_engine.model.theme3d.ParticleSpiral;
import theme_engine.model.theme3d.ParticleTail;
import theme_engine.model.theme3d.Path;
import theme_engine.model.theme3d.RootGroup;
import theme_engine.model.theme3d.Sphere;
import theme_engine.model.theme3d.Text;
import theme_engine.model.theme3d.WaterRipple;

/**
 * Holds only static members and no mutable state, so builders can be called in any order. Their
 * only shared effects go through the engine, the script path map and the parent ElementGroup
 * passed in.
 */
public class NodeFactory {
    /**
     * Property-name constants. Only createNode reads entries through them (the model type, model
     * file, animation mode, radius, columns and rows). The other builders look up their keys as
     * string literals, so renaming a constant does not change those lookups.
     */
    public static final String animationModeKey = "animationMode";
    public static final String columnsKey = "columns";
    public static final String drawWallpaperKey = "drawWallpaper";
    public static final String gridUnitKey = "gridUnit";
    public static final String heightKey = "height";
    public static final String initKey = "init";
    public static final String modelTypeKey = "modelType";
    public static final String modelfileKey = "modelfile";
    public static final String onDesktopEffectEndKey = "onDesktopEffectEnd";
    public static final String onDesktopEffectStartKey = "onDesktopEffectStart";
    public static final String onDrawKey = "onDraw";
    public static final String onDrawStartKey = "onDrawStart";
    public static final String onIconEndDragKey = "onIconEndDrag";
    public static final String onIconStartDragKey = "onIconStartDrag";
    public static final String onUpdateKey = "onUpdate";
    public static final String radiusKey = "radius";
    public static final String rotationzKey = "rotationz";
    public static final String rowsKey = "rows";
    public static final String segsHKey = "segsH";
    public static final String segsWKey = "segsW";
    public static final String typeKey = "type";
    public static final String widthKey = "width";

    /**
     * Each size property is optional: a missing maximum, survivalDuration or size stays 0 for the
     * constructor. A present but non-numeric value makes parseInt or parseFloat throw
     * NumberFormatException, which ends the whole build.
     */
    public static SpeedParticleEffect createParticleEmitter(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        int maximumParticles = 0;
        int survivalDuration = 0;
        float size = 0;

        if (params.containsKey("maximum")) {
            maximumParticles = Integer.parseInt(params.get("maximum"));
        }
        if (params.containsKey("survivalDuration")) {
            survivalDuration = Integer.parseInt(params.get("survivalDuration"));
        }
        if (params.containsKey("size")) {
            size = Float.parseFloat(params.get("size"));
        }

        SpeedParticleEffect peffect = new SpeedParticleEffect(engine, maximumParticles, survivalDuration, size);
        // Constructor-only values are fixed first. fromMap then applies the rest of the same
        // property map to the already built effect, so it can read keys the constructor also used.
        SpeedParticleEffect.fromMap(params, peffect);

        parent.addNode(peffect);
        // Scripts are looked up by the model's name, and here only after the node has been added
        // to its parent.
        peffect.loadScript(model.getName());
        return peffect;
    }

    /**
     * Value objects like this are built without an engine or parent and are never added to the
     * scene here. The caller receives whatever applyAttributes returns for the fresh instance.
     */
    public static DampedValue buildDampedValue(ThemeModel model) {
        DampedValue info = new DampedValue();
        return DampedValue.applyAttributes(info, model);
    }

    /**
     * A plain Element group; every step after construction is delegated to populateGroupNode, so
     * it shares child handling with createRootGroup.
     */
    public static Element createGroup(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Element fg = new Element(engine);
        return populateGroupNode(fg, engine, model, parent);
    }

    /**
     * Count and duration are plain integers, but size goes through parseDimension, so "8xxhdpi" is
     * scaled for the display while "8" is used as is. A missing count or size leaves 0.
     */
    public static ParticleBurstEffect createParticlePoint(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        int particleNum = 0;
        float particleSize = 0;

        if (params.containsKey("count")) {
            particleNum = Integer.parseInt(params.get("count"));
        }
        if (params.containsKey("size")) {
            particleSize = parseDimension(params.get("size"));
        }

        ParticleBurstEffect effect = new ParticleBurstEffect(engine, particleNum, particleSize);
        // The duration is set only when the property is present; otherwise the effect keeps
        // whatever duration its constructor set.
        if (params.containsKey("duration")) {
            int duration = Integer.parseInt(params.get("duration"));
            effect.setParticleDuration(duration);
        }
        TextureWidget.applyAttributes(params, effect);
        parent.addNode(effect);
        effect.loadScript(model.getName());
        return effect;
    }

    /**
     * Same parsing pattern as the emitter, with all three constructor values defaulting to 0 when
     * absent; OrbitController.fromMap then applies the remaining properties.
     */
    public static OrbitController createParticleTail(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        int maximum = 0;
        int survivalDuration = 0;
        float size = 0;

        if (params.containsKey("maximum")) {
            maximum = Integer.parseInt(params.get("maximum"));
        }
        if (params.containsKey("survivalDuration")) {
            survivalDuration = Integer.parseInt(params.get("survivalDuration"));
        }
        if (params.containsKey("size")) {
            size = Float.parseFloat(params.get("size"));
        }
        OrbitController peffect = new OrbitController(engine, maximum, survivalDuration, size);
        OrbitController.fromMap(params, peffect);

        parent.addNode(peffect);
        peffect.loadScript(model.getName());
        return peffect;
    }

    /**
     * The "type" property picks the source: "SVG" reads the file named by pathFile through
     * engine.openStream, and "STR" parses the inline pathStr text. Any other or missing type, or
     * an empty or absent file or string, returns null without touching the engine.
     */
    public static SvgPath loadPath(ThemeEngine engine, ThemeModel model) {
        SvgPath path = null;
        Map<String, String> params = model.getProperties();
        String src = params.get("type");

        // With the literal on the left, a missing type property (null) simply fails both
        // comparisons and the method returns null instead of throwing.
        if ("SVG".equals(src)) {
            String file = params.get("pathFile");
            if (!TextUtils.isEmpty(file)) {
                path = new SvgPath(engine, engine.openStream(file));
            }
        } else if ("STR".equals(src)) {
            String pathStr = params.get("pathStr");
            if (!TextUtils.isEmpty(pathStr)) {
                path = new SvgPath(engine, pathStr);
            }
        }
        // Attributes are applied only to a path that was actually built, and the returned object
        // replaces the local reference.
        if (path != null) {
            path = SvgPath.applyAttributes(params, path);
        }
        return path;
    }

    public static Oscillator buildOscillator(ThemeModel model) {
        Oscillator info = new Oscillator();
        return Oscillator.fromModel(info, model);
    }

    public static CommandTimer buildCommandTimer(ThemeModel model) {
        CommandTimer info = new CommandTimer();
        return CommandTimer.fromModel(info, model);
    }

    /**
     * Defaults give a 100 by 100 flag with a grid unit of 40. Width and height accept decimals,
     * but gridUnit must be an integer string or parseInt throws.
     */
    public static FlagWidget createFlag(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        float width = 100;
        float height = 100;
        int gridUnit = 40;

        if (params.containsKey("width")) {
            width = Float.parseFloat(params.get("width"));
        }
        if (params.containsKey("height")) {
            height = Float.parseFloat(params.get("height"));
        }
        if (params.containsKey("gridUnit")) {
            gridUnit = Integer.parseInt(params.get("gridUnit"));
        }
        FlagWidget peffect = new FlagWidget(engine, width, height, gridUnit);
        RippleWidget.applyAttributes(params, peffect);
        // Here the script is loaded before the node joins its parent, the reverse of most builders
        // in this class.
        peffect.loadScript(model.getName());
        parent.addNode(peffect);

        return peffect;
    }

    /**
     * Width and height default to -1 when absent and are passed to the TouchController unchanged.
     * They are parsed as integers, so a value such as "120.5" throws NumberFormatException.
     */
    public static TouchController createImageWiper(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();

        int width = -1;
        int height = -1;

        if (params.containsKey("width")) {
            width = Integer.parseInt(params.get("width"));
        }
        if (params.containsKey("height")) {
            height = Integer.parseInt(params.get("height"));
        }
        TouchController effect = new TouchController(engine, width, height);
        TouchController.fromMap(params, effect);
        parent.addNode(effect);
        effect.loadScript(model.getName());
        return effect;
    }

    /**
     * Defaults: maximum 1, initial count 1, width 1, length 32, createSpeed 1 and alpha 255. The
     * initial count is read from the lowercase key "initcount", so "initCount" would be ignored
     * and leave 1.
     */
    public static ParticleEffect createParticleLines(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        int maximum = 1;
        int initCount = 1;
        float width = 1;
        float length = 32;
        int createSpeed = 1;
        float particleAlpha = 255;

        if (params.containsKey("maximum")) {
            maximum = Integer.parseInt(params.get("maximum"));
        }
        if (params.containsKey("initcount")) {
            initCount = Integer.parseInt(params.get("initcount"));
        }
        if (params.containsKey("width")) {
            width = Float.parseFloat(params.get("width"));
        }
        if (params.containsKey("length")) {
            length = Float.parseFloat(params.get("length"));
        }
        if (params.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt(params.get("createSpeed"));
        }
        if (params.containsKey("particleAlpha")) {
            particleAlpha = Float.parseFloat(params.get("particleAlpha"));
        }
        ParticleEffect peffect = new ParticleEffect(engine, maximum, initCount, width, length, createSpeed, particleAlpha);
        ParticleEffect.fromMap(params, peffect);
        parent.addNode(peffect);
        peffect.loadScript(model.getName());
        return peffect;
    }

    public static SmoothValue buildSmoothValue(ThemeModel model) {
        SmoothValue info = new SmoothValue();
        return SmoothValue.fromModel(info, model);
    }

    /**
     * Whether a "texture" property exists decides the constructor. With a texture, width and
     * height (default 100) size the ripple. Without one, the no-size constructor is used and any
     * width or height properties are ignored by this method; for example, {width: 200} alone gives
     * RippleWidget(engine).
     */
    public static RippleWidget createWaterRipple(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        RippleWidget effect;
        Map<String, String> params = model.getProperties();

        if (params.containsKey("texture")) {
            float width = 100;
            float height = 100;

            if (params.containsKey("width")) {
                width = Float.parseFloat(params.get("width"));
            }
            if (params.containsKey("height")) {
                height = Float.parseFloat(params.get("height"));
            }

            effect = new RippleWidget(engine, width, height);
        } else {
            effect = new RippleWidget(engine);
        }

        // Attributes are applied after either constructor, so both variants receive the same
        // property handling; the script is loaded before the node is added to the parent.
        RippleWidget.applyAttributes(params, effect);
        effect.loadScript(model.getName());

        parent.addNode(effect);
        return effect;
    }

    /**
     * Defaults: maximum 0, size 64, lifespan 180, force 1, createSpeed 2, initcount 100 and a
     * center at the origin. The force value is read from the key "force", not "forces".
     */
    public static SpiralParticleEffect createParticleSpiral(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        int maximum = 0;
        float size = 64;
        int lifespan = 180;
        float forces = 1;
        float centerX = 0;
        float centerY = 0;
        float centerZ = 0;
        int createSpeed = 2;
        int initcount = 100;

        if (params.containsKey("maximum")) {
            maximum = Integer.parseInt(params.get("maximum"));
        }
        if (params.containsKey("size")) {
            size = Float.parseFloat(params.get("size"));
        }
        if (params.containsKey("lifespan")) {
            lifespan = Integer.parseInt(params.get("lifespan"));
        }
        if (params.containsKey("force")) {
            forces = Float.parseFloat(params.get("force"));
        }
        if (params.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt(params.get("createSpeed"));
        }
        if (params.containsKey("initcount")) {
            initcount = Integer.parseInt(params.get("initcount"));
        }
        if (params.containsKey("centerX")) {
            centerX = Float.parseFloat(params.get("centerX"));
        }
        if (params.containsKey("centerY")) {
            centerY = Float.parseFloat(params.get("centerY"));
        }
        // centerZ is parsed but not passed to the effect
        if (params.containsKey("centerZ")) {
            centerZ = Float.parseFloat(params.get("centerZ"));
        }
        SpiralParticleEffect peffect = new SpiralParticleEffect(engine, maximum, size, lifespan, forces, centerX, centerY, createSpeed, initcount);
        // After construction, fromParams applies the remaining properties to the effect before it
        // is attached.
        SpiralParticleEffect.fromParams(params, peffect);
        parent.addNode(peffect);
        peffect.loadScript(model.getName());
        return peffect;
    }

    // Values carrying an "xxhdpi" suffix are scaled for the current display
    public static float parseDimension(String value) {
        float resValue;
        if (value.contains("xxhdpi")) {
            resValue = CanvasMetrics.scale(Float.parseFloat(value.replace("xxhdpi", "")));
        } else {
            resValue = Float.parseFloat(value);
        }
        return resValue;
    }

    /**
     * The type defaults to "halo" and particlesMax to 0 when the keys are missing; fromMap then
     * applies the rest of the properties.
     */
    public static Particle2DEffect createParticle2D(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();

        String type = params.containsKey("type") ? params.get("type") : "halo";
        int particlesMax = params.containsKey("particlesMax") ? Integer.parseInt(params.get("particlesMax")) : 0;
        Particle2DEffect peffect = new Particle2DEffect(engine, type, particlesMax);
        Particle2DEffect.fromMap(params, peffect);
        parent.addNode(peffect);
        peffect.loadScript(model.getName());

        return peffect;
    }

    /**
     * Builds the bare node only: it neither applies general properties, adds the node to a parent
     * nor loads a script, so callers such as createNamedNode must do that. Any model class not
     * tested here returns null.
     */
    public static SceneObject createNode(ThemeEngine engine, ThemeModel model) {
        if (model instanceof Image) {
            Map<String, String> params = model.getProperties();
            // Images and frame images fall back to the canvas default size per dimension, so
            // giving only width keeps the default height.
            float width = CanvasMetrics.DEFAULT_WIDTH;
            float height = CanvasMetrics.DEFAULT_HEIGHT;

            if (params.containsKey("width")) {
                width = Float.parseFloat(params.get("width"));
            }

            if (params.containsKey("height")) {
                height = Float.parseFloat(params.get("height"));
            }

            return new ImageWidget(engine, width, height);

        } else if (model instanceof FrameImage) {
            Map<String, String> params = model.getProperties();
            float width = CanvasMetrics.DEFAULT_WIDTH;
            float height = CanvasMetrics.DEFAULT_HEIGHT;

            if (params.containsKey("width")) {
                width = Float.parseFloat(params.get("width"));
            }
            if (params.containsKey("height")) {
                height = Float.parseFloat(params.get("height"));
            }

            FrameSprite sprite = new FrameSprite(engine, width, height);
            // FrameSprite.create configures the already sized sprite from the full property map;
            // the sprite instance is returned directly.
            FrameSprite.create(engine, params, sprite);
            return sprite;

        } else if (model instanceof Model) {
            String modelType = model.getProperties().get(modelTypeKey);
            String modelfile = model.getProperties().get(modelfileKey);
            // The modelType property must be present because equals is called on it. "OBJ" loads a
            // static model from modelfile, "DAE" also passes animationMode, and any other type
            // falls through to the final null.
            if (modelType.equals("OBJ")) {
                return new ModelEffect(engine, modelfile);
            }
            if (modelType.equals("DAE")) {
                String animationMode = model.getProperties().get(animationModeKey);
                return new AnimationResetEffect(engine, modelfile, animationMode);
            }

        } else if (model instanceof Sphere) {
            // Radius, columns and rows are all required here; a missing or non-numeric entry makes
            // the parse throw instead of using a default.
            float radius = Float.valueOf(model.getProperties().get(radiusKey));
            int columns = Integer.valueOf(model.getProperties().get(columnsKey)).intValue();
            int rows = Integer.valueOf(model.getProperties().get(rowsKey)).intValue();
            return new CircleWidget(engine, radius, columns, rows);

        } else if (model instanceof LightTail) {
            // A light tail is built from fixed constructor arguments and reads none of the model's
            // properties.
            return new SpiralTrailEffect(engine, 0f, "");
        }
        return null;
    }

    /**
     * TextWidget.create builds and configures the node from the properties, so this method only
     * attaches it and loads its script.
     */
    public static TextWidget createText(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        TextWidget effect = TextWidget.create(model.getProperties(), engine);
        parent.addNode(effect);
        effect.loadScript(model.getName());

        return effect;
    }

    /**
     * Like createText, all parsing happens in the node class's own factory; here the node is only
     * added to the parent and its script loaded.
     */
    public static CameraController createCameraPreview(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        CameraController effect = CameraController.fromParams(model.getProperties(), engine);
        parent.addNode(effect);
        effect.loadScript(model.getName());
        return effect;
    }

    /**
     * Fallback for models without a dedicated builder. TextureWidget nodes get
     * TextureWidget.applyAttributes instead of SceneObject.applyProperties. Unlike the other
     * builders, the script name comes from the "name" property rather than model.getName().
     * Returns null, and builds nothing, where createNode does.
     */
    public static SceneObject createNamedNode(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        SceneObject node = createNode(engine, model);
        if (node == null) {
            return null;
        }

        if (node instanceof TextureWidget) {
            TextureWidget.applyAttributes(params, (TextureWidget) node);
        } else {
            SceneObject.applyProperties(params, node);
        }
        // The script is loaded before the node is added to the parent, matching the flag and
        // ripple builders rather than the rest.
        node.loadScript(params.get("name"));
        parent.addNode(node);

        return node;
    }

    /**
     * The first matching instanceof test decides the builder. If one listed model class extends
     * another, it must be tested earlier or the wider builder takes it. Image, FrameImage, Model,
     * Sphere, LightTail and any unknown model go to createNamedNode, which may return null.
     */
    public static SceneObject createNodeTree(ThemeEngine engine, ThemeModel model, ElementGroup parent) {

        SceneObject root;
        if (model instanceof Group) {
            root = createGroup(engine, model, parent);

        } else if (model instanceof ObjectAnimatorContainer) {
            root = createObjectAnimator(engine, model, parent);

        } else if (model instanceof RootGroup) {
            root = createRootGroup(engine, model, parent);

        } else if (model instanceof ParticleEmitter) {
            root = createParticleEmitter(engine, model, parent);
        } else if (model instanceof ParticlePoint) {
            root = createParticlePoint(engine, model, parent);
        } else if (model instanceof ParticleSpiral) {
            root = createParticleSpiral(engine, model, parent);

        } else if (model instanceof Particle2D) {
            root = createParticle2D(engine, model, parent);

        } else if (model instanceof ParticleLines) {
            root = createParticleLines(engine, model, parent);

        } else if (model instanceof ImageSwitch) {
            root = createImageSwitch(engine, model, parent);

        } else if (model instanceof WaterRipple) {
            root = createWaterRipple(engine, model, parent);

        } else if (model instanceof ParticleTail) {
            root = createParticleTail(engine, model, parent);

        } else if (model instanceof ParallaxImage) {
            root = createParallaxImage(engine, model, parent);

        } else if (model instanceof ImageWiper) {
            root = createImageWiper(engine, model, parent);

        } else if (model instanceof CameraPreview) {
            root = createCameraPreview(engine, model, parent);

        } else if (model instanceof Text) {
            root = createText(engine, model, parent);

        } else if (model instanceof Flag) {
            root = createFlag(engine, model, parent);

        } else {
            // A null root is allowed here; Path children are still registered with the script even
            // when no node was built.
            root = createNamedNode(engine, model, parent);
        }

        // Only Path children are handled here. Each Path that yields an SvgPath is stored in the
        // script's path map under the child's name and handed to setPath on the root, in child
        // order, when there is a root. A later Path with the same name replaces the earlier map
        // entry.
        List<ThemeModel> refs = model.getChildren();

        // Path children are registered with the script and attached to the node
        if (refs != null && refs.size() > 0) {
            for (ThemeModel ref : refs) {
                if (ref instanceof Path) {
                    SvgPath path = loadPath(engine, ref);
                    if (path != null) {
                        engine.getScript().getPaths().put(ref.getName(), path);
                        if (root != null) {
                            root.setPath(path);
                        }
                    }
                }
            }
        }
        return root;
    }

    /**
     * Every child subtree but Path and animation children is built and registered with the same
     * parent command before the group itself. Properties are applied only after the children are
     * attached, and the group's script is loaded last. A null child list produces an empty group.
     */
    private static Element populateGroupNode(Element element, ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        List<ThemeModel> children = model.getChildren();

        if (children != null) {
            for (ThemeModel child : children) {
                // Path children are set on the group by createNodeTree; animation children become
                // script handlers.
                if (child instanceof Path || engine.registerAnimation(child)) {
                    continue;
                }
                SceneObject childNode = createNodeTree(engine, child, parent);
                // Children for which no node was built are left out, so the group's child count
                // can be lower than the model's.
                if (childNode != null) {
                    element.addChild(childNode);
                }
            }
        }
        SceneObject.applyProperties(model.getProperties(), element);
        parent.addNode(element);
        element.loadScript(model.getName());
        return element;
    }

    /**
     * Repeats populateGroupNode step for step for a FrameGroup. Changing the order of children,
     * properties, parent registration or script loading in one of them should be matched in the
     * other to keep group types consistent.
     */
    private static FrameGroup populateGroup(FrameGroup fg, ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        List<ThemeModel> children = model.getChildren();

        if (children != null) {
            for (ThemeModel child : children) {
                // Path children are set on the group by createNodeTree; animation children become
                // script handlers.
                if (child instanceof Path || engine.registerAnimation(child)) {
                    continue;
                }
                SceneObject childNode = createNodeTree(engine, child, parent);
                if (childNode != null) {
                    fg.addChild(childNode);
                }
            }
        }
        // Properties are applied only after all children are attached, so anything the group
        // applies from them can already reach its children.
        SceneObject.applyProperties(model.getProperties(), fg);
        parent.addNode(fg);
        fg.loadScript(model.getName());

        return fg;
    }

    /**
     * Like the other build helpers, this returns a detached value object configured by
     * AnimationSequence.fromModel from the model.
     */
    public static AnimationSequence buildAnimationSequence(ThemeModel model) {
        AnimationSequence info = new AnimationSequence();
        return AnimationSequence.fromModel(info, model);
    }

    /**
     * Object animator containers become FrameGroups whose children, properties, parent
     * registration and script loading are all handled by populateGroup.
     */
    public static FrameGroup createObjectAnimator(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        FrameGroup objAni = new FrameGroup(engine);
        objAni = populateGroup(objAni, engine, model, parent);
        return objAni;
    }

    /**
     * Differs from createGroup only in the node class: a root group is a SimpleModelEffect that
     * populateGroupNode fills like any other Element.
     */
    public static Element createRootGroup(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Element group = new SimpleModelEffect(engine);
        group = populateGroupNode(group, engine, model, parent);

        return group;
    }

    /**
     * init is called last, after attributes, parent registration and script loading, so it sees
     * the fully configured and attached node.
     */
    public static ImageSwitchNode createImageSwitch(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        ImageSwitchNode effect = new ImageSwitchNode(engine);
        ImageSwitchNode.applyAttributes(engine, params, effect);
        parent.addNode(effect);
        effect.loadScript(model.getName());
        effect.init();
        return effect;
    }

    /**
     * Width and height fall back to the canvas defaults one at a time. The effect is then built at
     * that size and given the remaining properties through fromMap before it is attached.
     */
    public static ParallaxEffect createParallaxImage(ThemeEngine engine, ThemeModel model, ElementGroup parent) {
        Map<String, String> params = model.getProperties();
        float width = CanvasMetrics.DEFAULT_WIDTH;
        float height = CanvasMetrics.DEFAULT_HEIGHT;
        ParallaxEffect effect = null;

        if (params.containsKey("width")) {
            width = Float.parseFloat(params.get("width"));
        }
        if (params.containsKey("height")) {
            height = Float.parseFloat(params.get("height"));
        }
        effect = new ParallaxEffect(engine, width, height);
        ParallaxEffect.fromMap(params, effect);

        parent.addNode(effect);
        effect.loadScript(model.getName());
        return effect;
    }
}
