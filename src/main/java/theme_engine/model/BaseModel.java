/*
 * Holds one static map from each script command tag to the simple name of the class that handles
 * it, filled once when the class loads; ThemeWriter reads it backwards to pick a tag for each
 * command.
 */
package theme_engine.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import theme_engine.ScriptKeywords;

/**
 * The script command tags and, for each, the simple name of its class in
 * theme_engine.script.CommandParser.
 */
public class BaseModel {

    protected static final Map<String, String> commandClassNames = new HashMap<String, String>();
    /**
     * keySet is a live view of the map, so every tag put below also appears in this set without a
     * copy.
     */
    protected static final Set<String> commandTagNames = commandClassNames.keySet();

    static {
        commandClassNames.put(ScriptKeywords.VAR, "VarCommand");
        // Exp is the one key given as a literal rather than as a ScriptKeywords constant.
        commandClassNames.put("Exp", "ExpCommand");
        commandClassNames.put(ScriptKeywords.METHOD_TAG, "MethodCommand");
        commandClassNames.put(ScriptKeywords.CALL_METHOD, "CallMethodCommand");
        commandClassNames.put(ScriptKeywords.CALL_FUNC, "CallFunCommand");
        commandClassNames.put(ScriptKeywords.EXPERIMENT_CALL_METHOD, "ExperimentCallMethodCommand");
        commandClassNames.put(ScriptKeywords.EXPERIMENT_VAR, "ExperimentVarCommand");
        commandClassNames.put(ScriptKeywords.IF, "IFCommand");
        commandClassNames.put(ScriptKeywords.ELSEIF, "ElseIfCommand");
        commandClassNames.put(ScriptKeywords.ELSE, "ElseCommand");
        commandClassNames.put(ScriptKeywords.ENDIF, "EndIfCommand");
        commandClassNames.put(ScriptKeywords.RETURN, "ReturnCommand");
    }
}
