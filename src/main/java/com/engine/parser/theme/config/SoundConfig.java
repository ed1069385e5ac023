package com.engine.parser.theme.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A sounds (or 3DSounds) group of a theme config. The entries keep document order.
 */
public class SoundConfig {
    private String name;
    private String path;
    private List<SoundEntry> entries = new ArrayList<SoundEntry>();

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<SoundEntry> getSoundList() {
        return entries;
    }
}
