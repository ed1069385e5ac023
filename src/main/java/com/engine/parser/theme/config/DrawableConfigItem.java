package com.engine.parser.theme.config;

/**
 * A config entry naming a file of the theme. path is the absolute path of the file; options holds
 * the value as written in the config, before the theme folder was put in front of it.
 */
public class DrawableConfigItem extends ConfigItem {
    public String path;
    private String options;

    public DrawableConfigItem(String name, String path, String options) {
        super(name);
        this.path = path;
        this.options = options;
    }

    public String getPath() {
        return path;
    }

    public String getOptions() {
        return options;
    }
}
