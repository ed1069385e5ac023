/*
 * Builds an experimental variable command from the name, value and type attributes, wrapping the
 * value in a ScriptValue only when a type is given.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExperimentVarCommand extends BaseCommand {
    /**
     * The type attribute as written; the inherited int type is the command's type code.
     */
    public String typeName;
    public String value;
    public ScriptValue typedValue;

    private ExperimentVarCommand() {
        super(TYPE_EXPERIMENT_VAR);
    }

    public static ExperimentVarCommand create(XmlPullParser parser, int line) {
        ExperimentVarCommand result = new ExperimentVarCommand();
        result.name = parser.getAttributeValue(null, "name");
        result.line = line;
        result.value = parser.getAttributeValue(null, "value");
        result.typeName = parser.getAttributeValue(null, "type");
        // With no type attribute, or an empty one, typedValue stays null and only the raw value
        // string is kept, so readers must check typedValue before using it.
        if (result.typeName != null && !result.typeName.isEmpty()) {
            result.typedValue = new ScriptValue(result.typeName, result.value);
        }
        return result;
    }
}
