/*
 * Builds an else-if command whose condition is the element's judge attribute, passed as the raw
 * string, possibly null, to the inherited parseOperands.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class ElseIfCommand extends JudgeCommand {
    private ElseIfCommand() {
        super(TYPE_ELSE_IF);
    }

    public static ElseIfCommand create(XmlPullParser parser, int line) {
        ElseIfCommand result = new ElseIfCommand();
        result.line = line;
        String judge = parser.getAttributeValue(null, "judge");
        parseOperands(result, judge);
        return result;
    }
}
