package com.engine.parser.theme.config;

/**
 * A config entry holding a plain value (config_value) rather than a file. value is null for a
 * group header such as 3d_model.
 */
public class ValueConfigItem extends ConfigItem {
    public String value;

    public ValueConfigItem(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getOptions() {
        return value;
    }
}
