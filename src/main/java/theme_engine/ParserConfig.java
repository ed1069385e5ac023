/*
 * Supplies the model tag names, theme file suffix and model class prefix to ThemeXmlParser.
 */
package theme_engine;

import java.util.Set;

public interface ParserConfig {

    Set getTagNames();
    String getFileSuffix();
    String getClassPrefix();
}
