/*
 * Builds an experimental call-method command. target, model, modelRef and method are copied as raw
 * attribute strings, and args are split and decoded through the inherited parseArgs.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExperimentCallMethodCommand extends ExperimentArgs {

    public String target;
    public String model;
    public String method;
    public String modelRef;

    private ExperimentCallMethodCommand() {
        super(TYPE_EXPERIMENT_CALL_METHOD);
    }

    public static ExperimentCallMethodCommand create(XmlPullParser parser, int line) {
        ExperimentCallMethodCommand result = new ExperimentCallMethodCommand();
        result.line = line;
        result.target = parser.getAttributeValue(null, "target");
        result.model = parser.getAttributeValue(null, "model");
        result.modelRef = parser.getAttributeValue(null, "modelRef");
        result.method = parser.getAttributeValue(null, "method");
        // Reads only the args attribute, not the fields set above; an absent or empty args leaves
        // both arrays null.
        parseArgs(result, parser);
        return result;
    }
}
