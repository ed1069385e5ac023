/*
 * Maps a variable name to its ScriptValue; ExpressionEvaluator parses the name as a number when
 * this returns null.
 */
package theme_engine.script.CommandParser;

/**
 * 获取次元属性
 *
 */


public interface ValueResolver {
    ScriptValue resolveValue(String varName);
}
