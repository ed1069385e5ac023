package com.engine.parser.theme.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.engine.parser.builder.ThemeEngineHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.ThemeParserConfig;
import theme_engine.ThemeXmlParser;
import theme_engine.model.ThemeModel;

/**
 * Reads a theme folder: &lt;dir&gt;/theme/launcher_theme_config.xml gives the config map (key 2 of
 * the returned array), whose "3d_theme" entry names the scene file parsed into the holder's model,
 * and whose "3DSounds" group is loaded into the holder's sound controller. Every file named by the
 * config lives under &lt;dir&gt;/theme/.
 */
public class ThemeConfigUtils {
    private static final String CONFIG_FILE = "/theme/launcher_theme_config.xml";
    private static final String KEY_3D_THEME = "3d_theme";
    private static final String CONFIG_NAME = "config_name";
    private static final String CONFIG_VALUE = "config_value";
    private static final String CONFIG_DRAWABLE = "config_drawable";

    /**
     * Returns null unless themeDir is a directory. A missing or unreadable config leaves key 2
     * out; a missing scene leaves the holder's model unset.
     */
    public static SparseArray load(File themeDir, ThemeEngineHolder holder) {
        if (themeDir == null || !themeDir.isDirectory()) {
            return null;
        }
        SparseArray themeData = new SparseArray();
        String basePath = themeDir.getAbsolutePath();
        ThemeConfigParser parser = new ThemeConfigParser();
        parser.setItemParser(new NamespaceItemParser(basePath));
        HashMap configs = parser.getConfigs(basePath + CONFIG_FILE);
        if (configs != null) {
            themeData.put(ThemeFlags.KEY_CONFIGS, configs);
            Object scene = configs.get(KEY_3D_THEME);
            if (scene instanceof DrawableConfigItem) {
                ThemeParserConfig parserConfig = new ThemeParserConfig();
                String scenePath = ((DrawableConfigItem) scene).getPath();
                if (scenePath.endsWith(parserConfig.getFileSuffix())) {
                    scenePath = scenePath.substring(0, scenePath.length() - parserConfig.getFileSuffix().length());
                }
                ThemeModel model = new ThemeXmlParser(holder.getScript(), parserConfig).loadTheme(scenePath, null);
                holder.setModel(model);
            }
            holder.getEngine().getSoundManager().loadSounds(configs);
        }
        return themeData;
    }

    /**
     * As load(File, holder); a folder that is not on disk is first copied from the app's assets
     * folder of the same name.
     */
    public static SparseArray load(Context context, File themeDir, ThemeEngineHolder holder) {
        if (themeDir != null && !themeDir.exists()) {
            try {
                copyAssets(context.getAssets(), themeDir.getName(), themeDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return load(themeDir, holder);
    }

    private static void copyAssets(AssetManager assets, String assetPath, File target) throws IOException {
        String[] names = assets.list(assetPath);
        if (names == null || names.length == 0) {
            target.getParentFile().mkdirs();
            InputStream in = assets.open(assetPath);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return;
        }
        for (String name : names) {
            copyAssets(assets, assetPath + "/" + name, new File(target, name));
        }
    }

    /**
     * The path of item subkey in config group key, or null.
     */
    public static String findString(String key, String subkey, SparseArray themeData) {
        Object configs = themeData.get(ThemeFlags.KEY_CONFIGS);
        Object group = configs instanceof Map ? ((Map) configs).get(key) : null;
        Object item = group instanceof Map ? ((Map) group).get(subkey) : null;
        return item instanceof DrawableConfigItem ? ((DrawableConfigItem) item).getPath() : null;
    }

    /**
     * Decodes the file of findString, drawn for the given density and scaled to the screen's.
     */
    public static Bitmap loadBitmap(Context context, String key, String subkey, int density, SparseArray themeData) {
        String path = findString(key, subkey, themeData);
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = density;
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Skips to the next start tag and returns its name. Throws if the document ends first.
     */
    public static String readRootName(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parser.getName();
    }

    public static int getResourceId(Resources res, String name, String pkg) {
        return res.getIdentifier(name, "xml", pkg);
    }

    /**
     * The styleable that describes the children of a compiled config's root tag.
     */
    public static String getStyleableName(String rootTag) {
        if ("themeConfigs".equals(rootTag)) {
            return "ThemeConfigs";
        } else if ("themeIcons".equals(rootTag)) {
            return "Icons";
        }
        return null;
    }

    public static int[] getStyleableAttrs(HashMap styleables, String name) {
        return (int[]) styleables.get(name);
    }

    /**
     * -1 when the styleable map has no such index.
     */
    public static int getStyleableIndex(HashMap styleables, String name) {
        Object index = styleables.get(name);
        return index instanceof Integer ? (Integer) index : -1;
    }

    public static ConfigItem parseConfigItem(HashMap styleables, TypedArray ta) {
        return readTypedItem(ta, getStyleableIndex(styleables, "ThemeConfigs_config_name"),
                getStyleableIndex(styleables, "ThemeConfigs_config_drawable"),
                getStyleableIndex(styleables, "ThemeConfigs_config_value"));
    }

    public static ConfigItem parseIconItem(HashMap styleables, TypedArray ta) {
        return readTypedItem(ta, getStyleableIndex(styleables, "Icons_config_name"),
                getStyleableIndex(styleables, "Icons_config_drawable"), -1);
    }

    /**
     * A drawable resource gives a ConfigItem with its resourceId, otherwise a ValueConfigItem.
     * Null without a name.
     */
    private static ConfigItem readTypedItem(TypedArray ta, int nameIndex, int drawableIndex, int valueIndex) {
        String name = ta.getString(nameIndex);
        if (name == null) {
            return null;
        }
        int resourceId = drawableIndex >= 0 ? ta.getResourceId(drawableIndex, 0) : 0;
        return resourceOrValue(name, resourceId, valueIndex >= 0 ? ta.getString(valueIndex) : null);
    }

    /**
     * A ConfigItem with its resourceId when there is one, otherwise a ValueConfigItem.
     */
    private static ConfigItem resourceOrValue(String name, int resourceId, String value) {
        if (resourceId != 0) {
            ConfigItem item = new ConfigItem(name);
            item.resourceId = resourceId;
            return item;
        }
        return new ValueConfigItem(name, value);
    }

    /**
     * config_drawable as written, without a theme folder.
     */
    public static ConfigItem parseDefaultItem(String namespace, XmlPullParser parser) {
        return parseNamespaceItem(null, CONFIG_DRAWABLE, namespace, parser);
    }

    public static ConfigItem parsePrefixedItem(String prefix, String namespace, XmlPullParser parser) {
        return parseNamespaceItem(prefix, CONFIG_DRAWABLE, namespace, parser);
    }

    /**
     * The item is named by config_name. A valueAttr attribute names a file, which gives a
     * DrawableConfigItem at prefix/theme/value; otherwise config_value gives a ValueConfigItem.
     */
    public static ConfigItem parseNamespaceItem(String prefix, String valueAttr, String namespace, XmlPullParser parser) {
        String name = parser.getAttributeValue(namespace, CONFIG_NAME);
        String file = valueAttr != null ? parser.getAttributeValue(namespace, valueAttr) : null;
        if (file != null) {
            return new DrawableConfigItem(name, prefix != null ? prefix + "/theme/" + file : file, file);
        }
        return new ValueConfigItem(name, parser.getAttributeValue(namespace, CONFIG_VALUE));
    }

    /**
     * For a compiled XML resource: config_drawable is read as a resource id.
     */
    public static ConfigItem parseResourceItem(String namespace, XmlPullParser parser) {
        String name = parser.getAttributeValue(namespace, CONFIG_NAME);
        int resourceId = parser instanceof AttributeSet
                ? ((AttributeSet) parser).getAttributeResourceValue(namespace, CONFIG_DRAWABLE, 0) : 0;
        return resourceOrValue(name, resourceId, parser.getAttributeValue(namespace, CONFIG_VALUE));
    }
}
