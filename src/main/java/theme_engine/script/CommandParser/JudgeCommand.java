/*
 * Holds a comparison expression split into left operand, operator and right operand, for a command
 * type chosen by the subclass. parseOperands scans the text once: characters before the first
 * comparison character form the left operand, the unbroken run of '>', '<', '=' and '!' forms the
 * operator, and everything after that run is copied whole as the right operand.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class JudgeCommand extends BaseCommand {
    /**
     * Holds Character objects, because the char literals added below are autoboxed; the char
     * passed to contains in parseOperands is autoboxed the same way.
     */
    public static final Set operatorChars = new HashSet();
    public String expression;
    public String operator;
    public String leftOperand;
    public String rightOperand;

    static {
        operatorChars.add('>');
        operatorChars.add('<');
        operatorChars.add('=');
        operatorChars.add('!');
    }

    protected JudgeCommand(int type) {
        super(type);
    }

    // Splits the expression at the first run of comparison characters into left operand, operator and the rest.
    protected static void parseOperands(JudgeCommand command, String judgeExpr) {
        // Null or empty input leaves all four fields as they were.
        if (!TextUtils.isEmpty(judgeExpr)) {
            StringBuffer leftBuffer = new StringBuffer();
            StringBuffer rightBuffer = new StringBuffer();
            StringBuffer opBuffer = new StringBuffer();

            char[] chs = judgeExpr.toCharArray();
            boolean found = false;

            int i;
            for (i = 0; i < chs.length; i++) {
                if (!operatorChars.contains(chs[i])) {
                    if (found) {
                        // Once the operator run has ended, the rest is taken whole, so later
                        // comparison characters stay in it: "a>=b!c" gives left "a", operator
                        // ">=", right "b!c".
                        rightBuffer.append(judgeExpr.substring(i));
                        break;
                    } else {
                        // Nothing is trimmed: "x > 1" gives left "x " and right " 1".
                        leftBuffer.append(chs[i]);
                    }
                } else {
                    found = true;
                    opBuffer.append(chs[i]);
                }
            }
            command.expression = judgeExpr;
            // With no comparison character only expression is set, and operator and both operands
            // keep their earlier values.
            if (found) {
                command.operator = opBuffer.toString();
                command.leftOperand = leftBuffer.toString();
                command.rightOperand = rightBuffer.toString();
            }
        }
    }
}
