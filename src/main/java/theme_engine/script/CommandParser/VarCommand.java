/*
 * Builds a variable command from the name, type and value attributes, wrapping type and value in a
 * ScriptValue even when either is missing.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class VarCommand extends BaseCommand {

    public ScriptValue typedValue;
    public String text;

    private VarCommand() {
        super(TYPE_VAR);
    }

    public static VarCommand create(XmlPullParser parser, int line) {
        VarCommand result = new VarCommand();
        result.name = parser.getAttributeValue(null, "name");
        result.line = line;
        String type = parser.getAttributeValue(null, "type");
        String value = parser.getAttributeValue(null, "value");
        // Unlike ExperimentVarCommand, a null or empty type still produces a ScriptValue, so
        // typedValue is set whenever create returns.
        result.typedValue = new ScriptValue(type, value);
        return result;
    }
}
