package com.engine.parser.theme.config;

/**
 * One audio element of a sounds group: the name scripts play it by and the file path. The options
 * of the config item are not used.
 */
public class SoundEntry {
    private String name;
    private String path;

    public SoundEntry(String name, String path, String options) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
