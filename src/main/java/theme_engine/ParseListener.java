/*
 * Callbacks fired by ThemeXmlParser: root start, each model's start and end, then root end.
 */
package theme_engine;

import theme_engine.model.ThemeModel;

/**
 * parse listener callback
 *
 */
public interface ParseListener {

    void onRootEnd();
    void onModelEnd(ThemeModel themeModel);
    void onRootStart();
    void onModelStart(ThemeModel theme);
}
