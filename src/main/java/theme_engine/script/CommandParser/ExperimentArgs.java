/*
 * Splits a command's args attribute on commas, keeps the raw pieces in rawArgs, and decodes each
 * piece into args at the same index through ValueDecoder.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.util.ValueDecoder;

public class ExperimentArgs extends BaseCommand {
    public String[] args;
    public String[] rawArgs;

    protected ExperimentArgs(int type) {
        super(type);
    }

    /**
     * args always gets rawArgs' length. A piece whose decode throws a RuntimeException becomes an
     * empty string, so one bad argument leaves the others intact.
     */
    protected static void decodeArgs(ExperimentArgs result) {//解析参数
        if (result.rawArgs != null) {
            result.args = new String[result.rawArgs.length];
            for (int i = 0; i < result.rawArgs.length; i++) {
                String arg = result.rawArgs[i];
                try {
                    result.args[i] = ValueDecoder.decode(arg);
                } catch (RuntimeException e) {
                    result.args[i] = "";
                }
            }
        }
    }

    protected static void parseArgs(ExperimentArgs result, XmlPullParser parser) {
        String argsStr = parser.getAttributeValue(null, "args");
        if (!TextUtils.isEmpty(argsStr)) {
            // String.split drops trailing empty pieces, so "x,y," gives two raw args.
            result.rawArgs = argsStr.split(",");
            decodeArgs(result);
        }
    }
}
