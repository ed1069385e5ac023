/*
 * Marks an else branch; create reads no attributes, ignoring the parser argument, and records only
 * the source line.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ElseCommand extends BaseCommand {
    private ElseCommand() {
        super(TYPE_ELSE);
    }

    public static ElseCommand create(XmlPullParser parser, int line) {
        ElseCommand result = new ElseCommand();
        result.line = line;
        return result;
    }
}
