package com.telbenex.launcher.theme.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the ad configs of ad_new.json: an object whose keys are ad keys (the theme id), each with
 * its priority list of {"type", "placement_id"} entries, highest priority first.
 */
public class ThemeDataHolder {
    private static final String AD_CONFIG_FILE = "ad_new.json";

    /**
     * Ad key to its List of AdConfig.
     */
    final HashMap cache = new HashMap();

    /**
     * Reads the file once per process; a missing or broken file leaves no configs.
     */
    void load(Context context) {
        if (!cache.isEmpty()) {
            return;
        }
        HashMap map = new HashMap();
        try {
            JSONObject root = new JSONObject(readAsset(context, AD_CONFIG_FILE));
            Iterator keys = root.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONArray entries = root.getJSONArray(key);
                List configs = new ArrayList();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    AdConfig config = new AdConfig();
                    config.type = entry.optString("type");
                    config.placementId = entry.optString("placement_id");
                    configs.add(config);
                }
                map.put(key, configs);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        new CacheSaveTask(this, map).run();
    }

    List getConfigs(String adKey) {
        return (List) cache.get(adKey);
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
