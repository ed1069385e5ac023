/*
 * Builds an if command by passing the element's raw judge attribute, possibly null, to the
 * inherited parseOperands after recording the source line.
 */
package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

public class IFCommand extends JudgeCommand {
    private IFCommand() {
        super(TYPE_IF);
    }

    public static IFCommand create(XmlPullParser parser, int line) {
        IFCommand result = new IFCommand();
        result.line = line;
        String judgeStr = parser.getAttributeValue(null, "judge");
        parseOperands(result, judgeStr);
        return result;
    }
}
