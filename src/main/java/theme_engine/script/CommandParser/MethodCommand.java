/*
 * Builds a method command from the current XML element, copying name, target, model, method and
 * argsType verbatim and splitting args on commas without decoding them.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class MethodCommand extends ArgsCommand {
    public String target;
    public String model;
    public String method;

    private MethodCommand() {
        super(TYPE_METHOD);
    }

    public static MethodCommand create(XmlPullParser parser, int line) {
        MethodCommand result = new MethodCommand();

        result.name = parser.getAttributeValue(null, "name");
        result.line = line;
        result.target = parser.getAttributeValue(null, "target");
        result.model = parser.getAttributeValue(null, "model");
        result.method = parser.getAttributeValue(null, "method");
        result.argsType = parser.getAttributeValue(null, "argsType");
        String argsStr = parser.getAttributeValue(null, "args");
        // args stays null when the attribute is absent or empty; argsType entries line up with
        // args indexes for the isXxxArg checks.
        parseArgs(result, argsStr);
        return result;
    }
}
