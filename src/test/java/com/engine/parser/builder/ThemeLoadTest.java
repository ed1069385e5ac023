/*
 * Loads themes through the ThemeEngine2 singleton and checks what each load leaves behind. That
 * covers the config map, the layer model, the node tree and script registry that loadModel builds,
 * and the resources the engine resolves afterwards. One case writes a scene holding every element
 * kind to a temporary folder and checks the class each element becomes. Others cover a missing or
 * truncated config, and the external theme path, which loads once until release. The singleton is
 * shared across cases, so release runs after each one.
 */
package com.engine.parser.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.engine.parser.animation.CommandTimer;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.builder.effects.ImageWidget;
import com.engine.parser.effects.Element;
import com.engine.parser.effects.SimpleModelEffect;
import com.engine.parser.theme.config.DrawableConfigItem;
import com.engine.parser.theme.config.SoundConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import theme_engine.model.ThemeModel;
import theme_engine.model.theme3d.ElementEffectCore;
import theme_engine.model.theme3d.Wallpaper;
import theme_engine.script.ScriptContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeLoadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * getInstance hands back the same object in every case, so one case's load would carry into
     * the next without the release below.
     */
    private final ThemeEngine2 themes = ThemeEngine2.getInstance();

    @After
    public void release() {
        themes.release();
    }

    @Test
    public void loadsShippedThemeIntoConfigModelAndLayers() {
        // The shipped theme is read from the theme3d folder under the application's files
        // directory.
        themes.loadThemeFromContext(context, new File(context.getFilesDir(), "theme3d"));
        assertTrue(themes.isInitialized());

        // Index 2 of the theme data is the config map, keyed by each config's name and holding
        // typed config items.
        Map configs = (Map) themes.getThemeData().get(2);
        assertTrue(((DrawableConfigItem) configs.get("3d_theme")).getPath().endsWith("theme3d/theme/scene.xml"));
        // The 3d_model entry is itself a map of model names, three of them in the shipped config.
        assertEquals(3, ((Map) configs.get("3d_model")).size());
        assertEquals("bell", ((SoundConfig) configs.get("3DSounds")).getSoundList().get(0).getName());
        assertTrue(themes.getEngine().getEngine().getSoundManager().isSoundsReady());

        // The layer model exists before any nodes are built: the Wallpaper layer comes at index 0
        // and the effect core at 1.
        ThemeModel root = themes.getEngine().getModel();
        assertTrue(root.getChildren().get(0) instanceof Wallpaper);
        assertTrue(root.getChildren().get(1) instanceof ElementEffectCore);

        // loadModel(false) builds the nodes and the script from the layer model, and both the
        // model tree and the model node get a SimpleModelEffect root.
        assertTrue(themes.getEngine().loadModel(false));
        assertTrue(themes.getEngine().getModelTree().getRootElement() instanceof SimpleModelEffect);
        assertTrue(themes.getEngine().getModelNode().getRootElement() instanceof SimpleModelEffect);
        ScriptContext script = themes.getEngine().getScript();
        // The registry maps each named element, interpolator and timer to the object built for it,
        // and the Wallpaper's name maps to the model tree itself.
        assertTrue(script.getRegistry().get("snowman") instanceof ImageWidget);
        assertTrue(script.getRegistry().get("star") instanceof ImageWidget);
        assertTrue(script.getRegistry().get("drift") instanceof SmoothValue);
        assertTrue(script.getRegistry().get("snowTimer") instanceof CommandTimer);
        assertSame(themes.getEngine().getModelTree(), script.getRegistry().get("screen"));
        // hasFunction takes an owner name and a handler name, so handlers are looked up per layer.
        assertTrue(script.hasFunction("screen", "onTouchDown"));
        assertTrue(script.hasFunction("core", "onUpdate"));

        // Textures and model files resolve through the provider, after the load returned.
        ThemeEngine engine = themes.getEngine().getEngine();
        // The bitmap is scaled to the display density, and width * 320 / densityDpi gives 16: for
        // example, a width of 8 at 160 dpi gives 8 * 320 / 160 = 16.
        assertEquals(16, engine.getModelBitmap("star").getWidth() * 320 / context.getResources().getDisplayMetrics().densityDpi);
        // Model paths resolve to files under the theme's images folder; a name with no entry gives
        // null.
        assertTrue(engine.get3dModelPath("sky").endsWith("theme3d/theme/images/sky.png"));
        assertNull(engine.get3dModelPath("moon"));
    }

    @Test
    public void everyModelKindBecomesItsNode() throws Exception {
        // Each row holds an element tag, the extra attributes that kind needs, and the simple
        // class name expected for the node built from it.
        String[][] kinds = {
                {"Image", "", "ImageWidget"},
                {"FrameImage", "src=\"a,b\" frame=\"2,3\"", "FrameSprite"},
                {"Model", "modelType=\"OBJ\" modelfile=\"m\"", "ModelEffect"},
                {"Model", "modelType=\"DAE\" modelfile=\"m\" animationMode=\"loop\"", "AnimationResetEffect"},
                {"Sphere", "radius=\"5\" columns=\"4\" rows=\"4\"", "CircleWidget"},
                {"LightTail", "", "SpiralTrailEffect"},
                {"ParticleEmitter", "maximum=\"5\"", "SpeedParticleEffect"},
                {"ParticlePoint", "count=\"5\" size=\"2xxhdpi\"", "ParticleBurstEffect"},
                {"ParticleSpiral", "maximum=\"5\"", "SpiralParticleEffect"},
                {"Particle2D", "particlesMax=\"5\"", "Particle2DEffect"},
                {"ParticleLines", "maximum=\"5\"", "ParticleEffect"},
                {"ImageSwitch", "", "ImageSwitchNode"},
                {"WaterRipple", "", "RippleWidget"},
                {"ParticleTail", "maximum=\"5\"", "OrbitController"},
                {"ParallaxImage", "", "ParallaxEffect"},
                {"ImageWiper", "width=\"10\" height=\"10\"", "TouchController"},
                {"CameraPreview", "", "CameraController"},
                {"Text", "text=\"hi\"", "TextWidget"},
                {"Flag", "", "FlagWidget"},
                {"Group", "", "Element"},
                {"ObjectAnimatorContainer", "", "FrameGroup"},
        };
        // a model of a type no builder makes is left out, in a group too
        StringBuilder scene = new StringBuilder("<Theme name=\"t\"><Wallpaper name=\"screen\">"
                + "<Model name=\"fbx\" modelType=\"FBX\"/><Group name=\"g\"><Model name=\"fbx2\" modelType=\"FBX\"/></Group>");
        // Elements are named n0, n1 and so on by row index, which lets the registry lookup below
        // pair each node with its row.
        for (int i = 0; i < kinds.length; i++) {
            scene.append('<').append(kinds[i][0]).append(" name=\"n").append(i).append("\" ").append(kinds[i][1]).append("/>");
        }
        File dir = tmp.newFolder();
        new File(dir, "theme").mkdir();
        // The smallest config that works here maps 3d_theme to t.xml, the scene written next,
        // which is enough for loadThemeFromFile to build the layers.
        Files.write(new File(dir, "theme/launcher_theme_config.xml").toPath(),
                "<themeConfigs><model config_name=\"3d_theme\" config_drawable=\"t.xml\"/></themeConfigs>".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "theme/t.xml").toPath(), scene.append("</Wallpaper></Theme>").toString().getBytes(StandardCharsets.UTF_8));
        themes.loadThemeFromFile(context, dir);
        assertTrue(themes.getEngine().loadModel(false));
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i][2], themes.getEngine().getScript().getRegistry().get("n" + i).getClass().getSimpleName());
        }
        // The FBX models, one at top level and one inside a Group, get no registry entry, while
        // the group itself still becomes an Element.
        assertNull(themes.getEngine().getScript().getRegistry().get("fbx"));
        assertNull(themes.getEngine().getScript().getRegistry().get("fbx2"));
        assertTrue(themes.getEngine().getScript().getRegistry().get("g") instanceof Element);
    }

    @Test
    public void missingOrMalformedThemeFails() throws Exception {
        // Opening and loading from a folder that does not exist leaves the engine uninitialized
        // and getThemeData null instead of throwing.
        themes.openTheme(context, new File(tmp.getRoot(), "none"));
        themes.loadThemeFromContext(context, new File(tmp.getRoot(), "none"));
        assertFalse(themes.isInitialized());
        assertNull(themes.getThemeData());

        File bad = tmp.newFolder("bad");
        new File(bad, "theme").mkdir();
        // The config is cut off inside an element, so it cannot parse.
        Files.write(new File(bad, "theme/launcher_theme_config.xml").toPath(), "<themeConfigs><model".getBytes(StandardCharsets.UTF_8));
        themes.loadThemeFromFile(context, bad);
        // An unparsable config still yields theme data, with an empty config map and no layer
        // model; loadModel(false) then reports failure while loadModel(true) reports success.
        assertTrue(((Map) themes.getThemeData().get(2)).isEmpty());
        assertNull(themes.getEngine().getModel());
        assertFalse(themes.getEngine().loadModel(false));
        assertTrue(themes.getEngine().loadModel(true));
    }

    @Test
    public void externalThemeLoadsOnceUntilRelease() {
        // A folder that does not exist leaves no external theme loaded.
        themes.loadExternalTheme(context, new File(tmp.getRoot(), "none"));
        assertFalse(themes.isExternalLoaded());

        File dir = new File(context.getFilesDir(), "theme3d");
        themes.loadExternalTheme(context, dir);
        ThemeEngineHolder first = themes.getEngine();
        assertTrue(themes.isExternalLoaded());
        // An external load sets isExternalLoaded but not isInitialized, so the two flags follow
        // separate load paths.
        assertFalse(themes.isInitialized());
        themes.loadExternalTheme(context, dir);
        // A second external load of the same folder keeps the existing holder instead of building
        // a new one.
        assertSame(first, themes.getEngine());
        assertEquals("booster", first.getEngine().getThemeName());

        themes.release();
        themes.loadExternalTheme(context, dir);
        // After release, the next external load builds a new holder.
        assertNotSame(first, themes.getEngine());
    }
}
