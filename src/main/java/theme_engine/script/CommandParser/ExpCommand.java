/*
 * Builds an expression command holding the element's name, target and value attributes as raw
 * strings; a missing attribute is stored as null, and nothing is evaluated here.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ExpCommand extends BaseCommand {
    public String target;
    public String value;

    private ExpCommand() {
        super(TYPE_EXP);
    }

    public static ExpCommand create(XmlPullParser parser, int line) {
        ExpCommand result = new ExpCommand();

        result.name = parser.getAttributeValue(null, "name");
        result.line = line;
        result.value = parser.getAttributeValue(null, "value");
        result.target = parser.getAttributeValue(null, "target");
        return result;
    }
}
