/*
 * Rewrites named references in a command list into index references. resolveReferences first gives
 * each command its list position in line and maps every non-empty name to its command. It then
 * tokenizes the value of each expression command and each argument of call-method and method
 * commands, and replaces each "[name]" token with "[index]" of that named command. Because the
 * first pass indexes the whole list before any rewriting, a reference may point to a command later
 * in the list.
 */
package theme_engine.script.CommandParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 表达式Token词语引用类 用于解析标记引用的索引
 */


public class ReferenceResolver {

	private final static ArrayList bracketTokens = new ArrayList<>(
			Arrays.asList("[", "]"));

	private final static ArrayList operatorTokens = new ArrayList<>(
			Arrays.asList("+", "-", "*", "/", "(", ")"));

	/**
	 * Tokenize the expression on arithmetic operator and parenthesises boundaries.
	 * 
	 * @return An ArrayList of tokens;
	 */

	private static ArrayList tokenize(String expression) {
		// Only a closing ']' ends a token; '[' is appended like an ordinary character, so "[a]+2"
		// gives "[a]", "+", "2".
		char[] chars = expression.toCharArray();
		String[] tokens = new String[chars.length];
		
		for(int i = 0; i < chars.length; i++) {
			tokens[i] = String.valueOf(chars[i]);
		}
		
		ArrayList tokenList = new ArrayList();
		String token = "";
		
		for (int i = 0; i < tokens.length; i++) {
			if (operatorTokens.contains(tokens[i])) {
				if (token != "") {
					tokenList.add(token);
				}
				tokenList.add(tokens[i]);
				token = "";
			} else if (bracketTokens.contains(tokens[i]) && bracketTokens.indexOf(tokens[i]) % 2 == 1) {
				token += tokens[i];
				tokenList.add(token);
				token = "";
			} else {
				token += tokens[i];
				// A pending operand is added only at the last character; a token ending in ']' was
				// already added by the bracket branch.
				if (i == tokens.length - 1) {
					tokenList.add(token);
				}
			}
		}
		return tokenList;
	}

	/**
	 * 为每个命令记录其在列表中的索引，并把表达式和参数中的 [名称] 引用替换为 [索引]
	 */

	public static void resolveReferences(List commandList) {

		// Index the reference
		Map commands = new HashMap();
		
		for (int i = 0; i < commandList.size(); ++i) {
			BaseCommand command = (BaseCommand) commandList.get(i);
			command.line = i;

			// If two commands share a name, the later one replaces the earlier in the map.
			if (command.name != null && !command.name.isEmpty()) {
				commands.put(command.name, command);
			}
		}

		for (int i = 0; i < commandList.size(); ++i) {
			BaseCommand command = (BaseCommand) commandList.get(i);
			String token;

			if (command.type == BaseCommand.TYPE_EXP) {

				final ExpCommand expr = (ExpCommand) command;
				final ArrayList tokens = tokenize(expr.value);
				
				for (int k = 0; k < tokens.size(); k++) {
					token = (String) tokens.get(k);

					// Any token beginning with a bracket is taken as a reference; its label is the
					// text between its first and last characters.
					if (bracketTokens.contains(token.substring(0, 1))) {
						String label = token.substring(1,token.length() - 1);
						// A label that matches no named command makes get return null, and reading
						// line from it throws NullPointerException.
						int lineno = ((BaseCommand) commands.get(label)).line;
						// replace swaps every occurrence of the token text: "[speed]*2" with speed
						// at index 4 becomes "[4]*2".
						expr.value = expr.value.replace(token, String.format(Locale.ENGLISH, "[%d]", lineno));
					}
				}
			} else if (command.type == BaseCommand.TYPE_CALL_METHOD || command.type == BaseCommand.TYPE_METHOD) {

				final ArgsCommand argsCommand = (ArgsCommand) command;
				String[] args = argsCommand.args;
				if (args != null && args.length > 0) {
					for (int j = 0; j < args.length; ++j) {
						String value = args[j];
						final ArrayList tokens = tokenize(value);
						
						for (int k = 0; k < tokens.size(); k++) {
							token = (String) tokens.get(k);

							if (bracketTokens.contains(token.substring(0, 1))) {
								String label = token.substring(1,token.length() - 1);
								int lineno = ((BaseCommand) commands.get(label)).line;
								value = value.replace(token,String.format(Locale.ENGLISH, "[%d]", lineno));
							}
						}
						// Each argument string is rewritten separately and written back into the
						// command's own array.
						argsCommand.args[j] = value; // Replace it
					}
				}
			}
		}

		commands.clear();
	}
}
