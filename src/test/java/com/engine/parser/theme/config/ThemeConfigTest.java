/*
 * Checks how ThemeConfigUtils and ThemeConfigParser read launcher_theme_config.xml from a theme
 * folder. Each kind of model entry (drawable, value, group with children, list, 3D model and sound
 * set) is mapped to its own item type. Drawable paths are resolved under dir/theme/. The load also
 * fills the ThemeEngineHolder: no model unless the config names one, and sounds are made ready. A
 * second test checks by file descriptor count that repeated parsing leaves no file open.
 */
package com.engine.parser.theme.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.engine.parser.builder.ThemeEngineHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void configItemKinds() throws Exception {
        File dir = tmp.getRoot();
        // The config must sit in a theme subfolder of the directory passed to load, and relative
        // drawable paths resolve against it.
        new File(dir, "theme").mkdir();
        Files.write(new File(dir, "theme/launcher_theme_config.xml").toPath(), ("<themeConfigs>"
                + "<model config_name=\"wallpaper\" config_drawable=\"wp.png\"/>"
                + "<model config_name=\"clean_scale\" config_value=\"0.8\"/>"
                + "<model config_name=\"weather\"/><icon config_name=\"sun\" config_drawable=\"sun.png\"/>"
                + "<skinattr config_name=\"color\" config_value=\"red\"/>"
                + "<model config_name=\"iconbg_list\"/><icon config_name=\"bg\" config_drawable=\"a.png\"/>"
                + "<icon config_name=\"bg\" config_drawable=\"b.png\"/>"
                + "<model config_name=\"3d_model\"/><icon config_name=\"cube\" config_drawable=\"cube.obj\"/>"
                + "<model config_name=\"3DSounds\" config_drawable=\"sounds\"/><audio config_name=\"bell\" config_audio=\"bell.wav\"/>"
                + "<audio config_name=\"tone\" config_value=\"440\"/>"
                + "</themeConfigs>").getBytes(StandardCharsets.UTF_8));
        ThemeEngineHolder holder = new ThemeEngineHolder(RuntimeEnvironment.getApplication(), null);
        SparseArray data = ThemeConfigUtils.load(dir, holder);
        // Entry 2 of the returned array holds the map from config_name to item.
        Map configs = (Map) data.get(2);
        String theme = dir.getAbsolutePath() + "/theme/";

        assertEquals(theme + "wp.png", ((DrawableConfigItem) configs.get("wallpaper")).getPath());
        assertEquals("0.8", ((ValueConfigItem) configs.get("clean_scale")).value);
        // A model without attributes groups the following icon and skinattr entries into a map
        // keyed by their own config_name.
        Map weather = (Map) configs.get("weather");
        assertEquals(theme + "sun.png", ((DrawableConfigItem) weather.get("sun")).path);
        assertEquals("red", ((ValueConfigItem) weather.get("color")).value);
        // For iconbg_list, entries sharing a name are all kept, in file order: a.png then b.png.
        List bgs = (List) configs.get("iconbg_list");
        assertEquals(2, bgs.size());
        assertEquals(theme + "b.png", ((DrawableConfigItem) bgs.get(1)).path);
        // findString looks up a name inside a section, giving null if either the name or the whole
        // section is missing.
        assertEquals(theme + "cube.obj", ThemeConfigUtils.findString("3d_model", "cube", data));
        assertNull(ThemeConfigUtils.findString("3d_model", "ball", data));
        assertNull(ThemeConfigUtils.findString("live_images", "cube", data));
        // A config_drawable on 3DSounds sets the folder path. An audio entry with config_audio
        // resolves under the theme folder, while one with only config_value keeps the raw value as
        // its path.
        List<SoundEntry> sounds = ((SoundConfig) configs.get("3DSounds")).getSoundList();
        assertEquals(theme + "sounds", ReflectionHelpers.getField(configs.get("3DSounds"), "path"));
        assertEquals(theme + "bell.wav", sounds.get(0).getPath());
        assertEquals("440", sounds.get(1).getPath());
        // without a 3d_theme entry no model is set, and the sounds still load
        assertNull(holder.getModel());
        assertTrue(holder.getEngine().getSoundManager().isSoundsReady());
    }

    @Test
    public void loadingLeavesNoFileOpen() throws Exception {
        File config = tmp.newFile("config.xml");
        Files.write(config.toPath(), "<themeConfigs><model config_name=\"a\"/></themeConfigs>".getBytes(StandardCharsets.UTF_8));
        new ThemeConfigParser().getConfigs(config.getPath());
        // One parse runs before counting, so descriptors opened once by the first use are in the
        // baseline; /proc/self/fd lists this process's open descriptors on Linux.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            new ThemeConfigParser().getConfigs(config.getPath());
        }
        // Twenty more parses must leave exactly as many open descriptors as before.
        assertEquals(open, new File("/proc/self/fd").list().length);
    }
}
