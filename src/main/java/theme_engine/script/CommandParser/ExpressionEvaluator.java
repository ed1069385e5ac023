package theme_engine.script.CommandParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 表达式解析器
 */
@SuppressWarnings({ "ConstantConditions", "unchecked" })
public final class ExpressionEvaluator {

	private final static ArrayList operatorSymbols = new ArrayList<>(
			Arrays.asList("+", "-", "*", "/", "(", ")"));

	private final static ArrayList bracketSymbols = new ArrayList<>(
			Arrays.asList("[", "]"));

	/**
	 *
	 * 设置缓存表达式的Map值
	 */
	private static Map cache = new HashMap();

	/** 次元引擎数据解析器 */
	private ValueResolver valueResolver;

	/** 次元引擎浮点型解析数据 **/
	private FloatResolver floatResolver;

	public ExpressionEvaluator() {
	}

	public ExpressionEvaluator(ValueResolver resolver) {
		this.valueResolver = resolver;
	}

	// Operands live on the stack as strings and are reparsed at each operator. The first pop is
	// the right operand: for "5 2 -" v1 is "2", v2 is "5", and "3.0" is pushed.
	private float evaluatePostfix(ArrayList expr) {
		int i;
		ObjectStack stack = new ObjectStack();
		int size = expr.size();

		for (i = 0; i < size; i++) {
			String token = (String) expr.get(i);

			if (!operatorSymbols.contains(token)) {
				/** 关于浮点型的解析 谨慎改变这里的评估表达式列表的逻辑 **/

				String value = resolveToken(token);
				// A name the resolver knows supplies its floatValue; otherwise the token must
				// parse as a number.
				ScriptValue dim = valueResolver.resolveValue(value);
				value = dim != null ? String.valueOf((double) dim.floatValue)
						: Double.valueOf(value) + ""; // 次元解析后的浮点数值
				stack.push(value);
			} else {
				/** 关于表达式中操作数符号的处理 谨慎改变这里的处理逻辑 **/

				String v1 = (String) stack.pop();
				String v2 = (String) stack.pop();
				v1 = resolveToken(v1);
				v2 = resolveToken(v2);

				ScriptValue dim1 = valueResolver.resolveValue(v1);
				ScriptValue dim2 = valueResolver.resolveValue(v2);

				float fv1 = dim1 != null ? dim1.floatValue : Float.valueOf(v1);
				float fv2 = dim2 != null ? dim2.floatValue : Float.valueOf(v2);

				if (token.equals("+")) {
					stack.push(String.valueOf((double) (fv2 + fv1)));
				} else if (token.equals("-")) {
					stack.push(String.valueOf((double) (fv2 - fv1)));
				} else if (token.equals("*")) {
					stack.push(String.valueOf((double) (fv2 * fv1)));
				} else if (token.equals("/")) {
					stack.push(String.valueOf((double) (fv2 / fv1)));
				} else {
					stack.push(String.valueOf(0.0));
				}
			}
		}

		// A well-formed expression leaves exactly one value on the stack.
		return Float.valueOf((String) stack.pop());
	}

	/**
	 * 次元浮点型数值解析
	 */
	private String resolveToken(String token) {
		// Tokens starting with '[' are passed to the FloatResolver set by evaluate; a result of
		// 2.0 becomes "2.0".
		String value = "";
		if (token.charAt(0) == '[') { // 次元解析后的浮点数值
			float fv = floatResolver.resolveFloat(token);
			value = value + fv;

		} else {
			value = token;
		}
		return value;
	}

	/**
	 * Tokenize the expression on arithmetic operator and parenthesises
	 * boundaries.
	 * 
	 * @return An ArrayList of tokens;
	 */

	private static ArrayList tokenize(String expression) {
		// Convert expression into an array of tokens

		// 处理字符串的第一个字符是负号的情况
		if (expression.charAt(0) == '-') {
			// A leading minus becomes zero minus, so "-3+x" is evaluated as "0-3+x". Only the
			// first character gets this; a minus after '(' or another operator does not.
			expression = "0" + expression; 
		}

		char[] chars = expression.toCharArray();
		String[] tokens = new String[chars.length];
		
		for(int i = 0; i < chars.length; i++) {
			tokens[i] = String.valueOf(chars[i]);
		}
		
		ArrayList tokenList = new ArrayList();
		String token = "";

		for (int i = 0; i < tokens.length; i++) {
			if (operatorSymbols.contains(tokens[i])) {

				if (token != "") {
					tokenList.add(token);
				}

				tokenList.add(tokens[i]);
				token = "";

			} else if (bracketSymbols.contains(tokens[i])
					&& bracketSymbols.indexOf(tokens[i]) % 2 == 1) {

				token += tokens[i]; // Enclosed in [] means that this is object
									// in a dimension.
				tokenList.add(token);
				token = "";

			} else {
				token += tokens[i];
				if (i == tokens.length - 1) {
					tokenList.add(token);
				}
			}
		}
		return tokenList;
	}

	/**
	 * Convert the given infix expression to postfix expression(Reverse Polish
	 * Notation) and stored it in an ArrayList of string tokens.
	 * 
	 * @param tokens
	 *            The infix tokens to convert.
	 * @return An ArrayList of tokens.
	 */
	private static ArrayList toPostfix(ArrayList tokens) {
		// Shunting-yard conversion; the inner loop always runs once, as every branch breaks.
		ObjectStack stack = new ObjectStack(); // The stack to hold operators.
												// Use the generic ObjectStack.

		ArrayList postfix = new ArrayList(); // The expression in postfix.

		for (int i = 0, size = tokens.size(); i < size; i++) {

			String token = (String) tokens.get(i);

			if (!operatorSymbols.contains(token)) {
				postfix.add(token); // If it's a operand, add it to the expr.

			} else {
				while (true) {

					if (token.equals("(") || stack.isEmpty()) { // If the
																// stack is
																// empty or
																// the token
																// is a '(',
																// it's
																// added to
																// the
																// stack.
						stack.push(token);
						break;
					} else if (token.equals(")")) {
						// All the operators reside in between parenthesises
						// are popped
						while (!((String) stack.peek()).equals("(")) {
							postfix.add(stack.pop());
						}
						stack.pop(); // Throw out the left parenthesis '('
						break;
					} else {

						// Check the operator's precedence, add the ones that
						// takes
						// precedence.
						while (takesPrecedence((String) stack.peek(), token)) {
							// Pops while the stacked operator ranks equal or higher, making
							// operators left-associative: "8-3-2" gives "8 3 - 2 -".
							postfix.add(stack.pop());
							if (stack.isEmpty()) {
								break;
							}
						}
						stack.push(token);
						break;
					}
				}
			}
		}

		// After all of the tokens are processed, the remaining tokens on
		// the stack are popped one by one.
		while (!stack.isEmpty()) {
			postfix.add(stack.pop());
		}

		return postfix;
	}

	// A * or / on the stack always pops; + or - pops unless the incoming token is * or /; '('
	// never pops, which stops popping at a group.
	private static boolean takesPrecedence(String currentToken, String token) {

		return (currentToken.equals("*") || currentToken.equals("/"))
				&& (!token.equals("*") && !token.equals("/"))
				|| (currentToken.equals("+") || currentToken.equals("-"))
				&& (!token.equals("*") && !token.equals("/"))
				|| (currentToken.equals("*") || currentToken.equals("/"))
				&& (token.equals("*") || token.equals("/"))
				|| (currentToken.equals("+") || currentToken.equals("-"))
				&& (token.equals("+") || token.equals("-"));
	}

	public float evaluate(String expression, FloatResolver resolver) {
		// Kept in a field so resolveToken can reach it during this call.
		this.floatResolver = resolver;

		// Postfix lists are cached by exact expression text in a static map shared by all
		// instances and never cleared.
		ArrayList tokens = (ArrayList) cache.get(expression);

		if (tokens == null) {
			tokens = toPostfix(tokenize(expression));
			cache.put(expression, tokens); // Cache the expression
		}

		return evaluatePostfix(tokens);
	}

}
