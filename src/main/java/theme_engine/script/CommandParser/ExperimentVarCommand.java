package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExperimentVarCommand extends BaseCommand {
    /**
     * Named type2 so it does not hide the inherited int type code.
     */
    public String type2;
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
        result.type2 = parser.getAttributeValue(null, "type");
        // typedValue is built only for a non-empty type attribute. Otherwise it stays null and
        // only the raw value remains.
        if (result.type2 != null && !result.type2.isEmpty()) {
            result.typedValue = new ScriptValue(result.type2, result.value);
        }
        return result;
    }
}
