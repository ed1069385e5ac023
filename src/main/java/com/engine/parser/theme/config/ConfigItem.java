package com.engine.parser.theme.config;

/**
 * One named entry of a theme config. iconType is set for items read inside an icons group;
 * resourceId is set for items read from a compiled XML resource.
 */
public class ConfigItem {
    public String name;
    public int iconType;
    public int resourceId;

    public ConfigItem(String name) {
        this.name = name;
    }
}
