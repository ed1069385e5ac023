/*
 * Mutable cursor shared by ThemeXmlParser's helpers during one parse, holding the current and
 * parent model and the name, action and argument text of the Function being collected.
 */
package theme_engine;

import theme_engine.model.ThemeModel;

/**
 * parse state
 *
 */
class ParseState {

    ThemeModel currentModel;
    ThemeModel parentModel;
    String modelName;
    String actionName;
    String argsText;

    final ThemeXmlParser owner;

    public ParseState(ThemeXmlParser parser, ThemeModel model) {
        owner = parser;
        currentModel = null;
        parentModel = null;
        modelName = null;
        actionName = null;
        argsText = null;
        currentModel = model;
    }
}
