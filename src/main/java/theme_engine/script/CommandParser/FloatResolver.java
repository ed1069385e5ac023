/*
 * Maps an expression string, such as a bracketed token, to a float.
 */
package theme_engine.script.CommandParser;

/**
 * 表达式解析器浮点型接口
 */


public interface FloatResolver {
	float resolveFloat(String expression);
}
