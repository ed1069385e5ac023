/*
 * Marks the end of an if block; create ignores the parser and stores only the type code and source
 * line.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class EndIfCommand extends BaseCommand {
    private EndIfCommand() {
        super(TYPE_END_IF);
    }

    public static EndIfCommand create(XmlPullParser parser, int line) {
        EndIfCommand result = new EndIfCommand();
        result.line = line;
        return result;
    }
}
