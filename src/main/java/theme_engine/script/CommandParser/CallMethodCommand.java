/*
 * Builds a call-method command from the current XML element, keeping target, model, method and
 * argsType as raw attribute strings and splitting args without decoding them.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class CallMethodCommand extends ArgsCommand {
    public String target;
    public String model;
    public String method;

    private CallMethodCommand() {
        super(TYPE_CALL_METHOD);
    }

    public static CallMethodCommand create(XmlPullParser parser, int line) {
        CallMethodCommand result = new CallMethodCommand();
        result.line = line;
        result.target = parser.getAttributeValue(null, "target");
        result.model = parser.getAttributeValue(null, "model");
        // A missing argsType attribute stores null, which the inherited isXxxArg lookups treat as
        // having no types, so each returns false.
        result.argsType = parser.getAttributeValue(null, "argsType");
        result.method = parser.getAttributeValue(null, "method");
        String argsStr = parser.getAttributeValue(null, "args");
        parseArgs(result, argsStr);
        return result;
    }
}
