/*
 * Builds a call-function command from the current XML element's target and method attributes, with
 * args decoded through ExperimentArgs.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class CallFunCommand extends ExperimentArgs {
    public String method;
    public String model;
    public String target;

    private CallFunCommand() {
        super(TYPE_CALL_FUN);
    }

    public static CallFunCommand create(XmlPullParser parser, int line) {
        CallFunCommand result = new CallFunCommand();

        result.line = line;
        result.target = parser.getAttributeValue(null, "target");
        result.method = parser.getAttributeValue(null, "method");
        // Reads the args attribute itself and leaves args and rawArgs null when it is absent or
        // empty.
        parseArgs(result, parser);
        return result;
    }
}
