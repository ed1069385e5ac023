/*
 * Holds a command's args attribute split into an array, plus a parallel comma-separated argsType
 * list. The isXxxArg lookups split argsType again on every call and compare the entry at the
 * requested position.
 */
package theme_engine.script.CommandParser;

import android.text.TextUtils;

public abstract class ArgsCommand extends BaseCommand {
    public static final String ARG_TYPE_STRING = "string";
    public static final String ARG_TYPE_BOOLEAN = "boolean";
    public static final String ARG_TYPE_OBJECT = "object";
    public String[] args;

    /**
     * Overwritten by the create methods with the raw attribute, which may be null; every check
     * below treats null like empty.
     */
    public String argsType = "";

    protected ArgsCommand(int type) {
        super(type);
    }

    /**
     * Leaves args null when argsStr is null or empty. Pieces are not trimmed, so "a, b" yields "a"
     * and " b".
     */
    protected static void parseArgs(ArgsCommand result, String argsStr) {

        if (!TextUtils.isEmpty(argsStr)) {
            result.args = argsStr.split(",");
        }
    }

    /**
     * Compares the whole argsType, so this is true only for a single-entry list such as "object".
     */
    public boolean isObjectType() {
        return ARG_TYPE_OBJECT.equals(argsType);
    }

    /**
     * Entry i of argsType describes args[i]: for "string,boolean", index 1 gives true and index 2
     * runs past the list, giving false.
     */
    public boolean isBooleanArg(int index) {
        boolean result = false;
        if (!TextUtils.isEmpty(argsType)) {
            String[] types = argsType.split(",");
            if (index < types.length) {
                result = ARG_TYPE_BOOLEAN.equals(types[index]);
            }
        }
        return result;
    }

    public boolean isStringType() {
        return ARG_TYPE_STRING.equals(argsType);
    }

    public boolean isObjectArg(int index) {
        boolean result = false;
        if (!TextUtils.isEmpty(argsType)) {
            String[] types = argsType.split(",");
            if (index < types.length) {
                result = ARG_TYPE_OBJECT.equals(types[index]);
            }
        }
        return result;
    }

    public boolean isStringArg(int index) {
        boolean result = false;
        if (!TextUtils.isEmpty(argsType)) {
            String[] types = argsType.split(",");
            if (index < types.length) {
                result = ARG_TYPE_STRING.equals(types[index]);
            }
        }
        return result;
    }
}
