/*
 * Builds a return command that records only the element's target attribute and the source line;
 * target is null when the attribute is absent.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ReturnCommand extends BaseCommand {

    protected ReturnCommand() {
        super(TYPE_RETURN);
    }

    public static ReturnCommand create(XmlPullParser parser, int line) {
        ReturnCommand result = new ReturnCommand();
        result.line = line;
        result.target = parser.getAttributeValue(null, "target");
        return result;
    }

    public String target;
}
