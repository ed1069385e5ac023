package theme_engine.script;

import theme_engine.script.CommandParser.ScriptValue;

/**
 * An object scripts reach by name through the handler registry (Method, CallMethod and
 * ExperimentCallMethod tags).
 */
public interface ScriptCommandHandler {

    /**
     * Runs command with its arguments (null when the tag has none). Returns the result, or null
     * for no result or an unknown command.
     */
    ScriptValue handleCommand(String command, ScriptValue... args);
}
