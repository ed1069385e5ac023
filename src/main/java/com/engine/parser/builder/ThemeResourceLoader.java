/*
 * Looks up config ids in a map supplied by the engine and reads each entry's path through
 * ConfigUtils, either as a string or as a stream. openStream returns null for an empty id or when
 * no map is set. getStringValue expects a map that holds the id.
 */
package com.engine.parser.builder;

import android.text.TextUtils;

import com.engine.parser.builder.config.ConfigUtils;
import com.engine.parser.theme.config.DrawableConfigItem;

import java.io.InputStream;
import java.util.HashMap;

public class ThemeResourceLoader {
	private HashMap resourceMap;

	public String getStringValue(String configId) {
		return ConfigUtils.readString(((DrawableConfigItem) resourceMap
				.get(configId)).getPath());
	}

	public InputStream openStream(String configId) {
		return !TextUtils.isEmpty(configId) && resourceMap != null
				? ConfigUtils.openStream(((DrawableConfigItem) resourceMap
						.get(configId)).getPath())
				: null;
	}

	public void clear() {
		if (resourceMap != null) {
			resourceMap = null;
		}
	}

	public void setResourceMap(HashMap resourceMap) {
		this.resourceMap = resourceMap;
	}
}
