package theme_engine.script;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ArgsCommand;
import theme_engine.script.CommandParser.BaseCommand;
import theme_engine.script.CommandParser.CallFunCommand;
import theme_engine.script.CommandParser.CallMethodCommand;
import theme_engine.script.CommandParser.ExpCommand;
import theme_engine.script.CommandParser.ExperimentCallMethodCommand;
import theme_engine.script.CommandParser.ExperimentVarCommand;
import theme_engine.script.CommandParser.ExpressionEvaluator;
import theme_engine.script.CommandParser.FloatResolver;
import theme_engine.script.CommandParser.MethodCommand;
import theme_engine.script.CommandParser.ReferenceResolver;
import theme_engine.script.CommandParser.ReturnCommand;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.CommandParser.ValueResolver;
import theme_engine.script.CommandParser.VarCommand;
import theme_engine.script.CommandParser.JudgeCommand;

/**
 * The script runtime: the functions of every script (keyed by script name, then action), the
 * global variables, the variables of each running instance (keyed by instance id) and the
 * registry of named command handlers.
 * <p>
 * A function runs its command list top to bottom. A name is looked up in the instance's variables,
 * then in the globals; assigning a name that is a global changes the global, any other name
 * becomes an instance variable. The host passes arguments as instance variables named
 * {@code <function>_<arg>}, and CallFunc passes its arguments the same way. A runtime error ends the
 * outermost call, is logged, and the call returns null.
 */
public class ScriptContext {

    private static final String LOG_TAG = "ScriptContext";

    /**
     * One function: the argument names of its args attribute and its commands.
     */
    public static class Function {
        public final String argsText;
        public final String[] argNames;
        public final List<BaseCommand> commands;

        Function(String argsText, List<BaseCommand> commands) {
            this.argsText = argsText;
            this.argNames = TextUtils.isEmpty(argsText) ? new String[0] : argsText.split(",");
            this.commands = commands;
        }
    }

    /**
     * Handlers reachable from scripts by name: built-in handlers, engine controllers, scene objects
     * (under their script name) and objects created at run time (under their ref id).
     */
    public static class Registry {
        private final Map<String, ScriptCommandHandler> handlers = new HashMap<String, ScriptCommandHandler>();

        public void register(String name, ScriptCommandHandler handler) {
            handlers.put(name, handler);
        }

        public ScriptCommandHandler get(String name) {
            return handlers.get(name);
        }
    }

    /**
     * The state of one running function: its instance, its commands and the result of each
     * command by line, which expressions read as [line].
     */
    private class Frame implements ValueResolver, FloatResolver {
        final int id;
        final String script;
        final List<BaseCommand> commands;
        final ScriptValue[] results;

        Frame(int id, String script, List<BaseCommand> commands) {
            this.id = id;
            this.script = script;
            this.commands = commands;
            this.results = new ScriptValue[commands.size()];
        }

        @Override
        public ScriptValue resolveValue(String varName) {
            return getVariable(id, varName);
        }

        @Override
        public float resolveFloat(String expression) {
            return results[Integer.parseInt(expression.substring(1, expression.length() - 1).trim())].floatValue;
        }
    }

    private final Map<String, Map<String, Function>> functions = new LinkedHashMap<String, Map<String, Function>>();
    private final Map<String, ScriptValue> globals = new LinkedHashMap<String, ScriptValue>();
    private final Map<Integer, Map<String, ScriptValue>> variables = new HashMap<Integer, Map<String, ScriptValue>>();
    private final Map<String, Object> paths = new HashMap<String, Object>();
    private Registry registry = new Registry();
    private HashMap resources;
    private boolean enabled;
    private int lastId;
    private int depth;

    public ScriptContext() {
    }

    // ---- definitions ----

    public void addFunction(String script, String action, String argsText, List<BaseCommand> commands) {
        ReferenceResolver.resolveReferences(commands);
        Map<String, Function> scriptFunctions = functions.get(script);
        if (scriptFunctions == null) {
            scriptFunctions = new LinkedHashMap<String, Function>();
            functions.put(script, scriptFunctions);
        }
        scriptFunctions.put(action, new Function(argsText, commands));
    }

    public boolean hasFunction(String script, String action) {
        return getFunction(script, action) != null;
    }

    private Function getFunction(String script, String action) {
        Map<String, Function> scriptFunctions = functions.get(script);
        return scriptFunctions == null ? null : scriptFunctions.get(action);
    }

    /**
     * Functions by script name, then by action, in the order they were added.
     */
    public Map<String, Map<String, Function>> getFunctions() {
        return functions;
    }

    public Map<String, ScriptValue> getGlobals() {
        return globals;
    }

    public Registry getRegistry() {
        return registry;
    }

    public Map<String, Object> getPaths() {
        return paths;
    }

    public void setResources(HashMap resources) {
        this.resources = resources;
    }

    /**
     * Kept for the host; scripts run whether or not it is set.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Drops every function, variable, registration and path.
     */
    public void clear() {
        functions.clear();
        globals.clear();
        variables.clear();
        paths.clear();
        registry = new Registry();
    }

    // ---- instances and variables ----

    public int newScriptId() {
        return ++lastId;
    }

    /**
     * The instance id of calls made for no particular object.
     */
    public int getHandle() {
        return 0;
    }

    public void setVariable(int id, String name, ScriptValue value) {
        Map<String, ScriptValue> vars = variables.get(id);
        if (vars == null) {
            vars = new HashMap<String, ScriptValue>();
            variables.put(id, vars);
        }
        vars.put(name, value);
    }

    public void setGlobal(String name, ScriptValue value) {
        globals.put(name, value);
    }

    /**
     * The instance variable, else the global, else null.
     */
    public ScriptValue getVariable(int id, String name) {
        Map<String, ScriptValue> vars = variables.get(id);
        ScriptValue value = vars == null ? null : vars.get(name);
        return value != null ? value : globals.get(name);
    }

    private void assign(int id, String name, ScriptValue value) {
        if (globals.containsKey(name)) {
            globals.put(name, value);
        } else {
            setVariable(id, name, value);
        }
    }

    // ---- calls ----

    /**
     * Runs action of script for instance id and returns its Return value; null when the function
     * does not exist, returns nothing or fails.
     */
    public ScriptValue callFunction(int id, String script, String action) {
        Function function = getFunction(script, action);
        if (function == null) {
            return null;
        }
        depth++;
        try {
            return run(new Frame(id, script, function.commands));
        } catch (RuntimeException e) {
            if (depth > 1) {
                throw e;
            }
            Log.e(LOG_TAG, "script " + script + "." + action + " failed", e);
            return null;
        } finally {
            depth--;
        }
    }

    /**
     * Runs action for instance id in every script that has it.
     */
    public void fireEvent(int id, String action) {
        for (String script : new ArrayList<String>(functions.keySet())) {
            if (hasFunction(script, action)) {
                callFunction(id, script, action);
            }
        }
    }

    // ---- the interpreter ----

    private ScriptValue run(Frame frame) {
        List<BaseCommand> commands = frame.commands;
        int pc = 0;
        while (pc < commands.size()) {
            BaseCommand command = commands.get(pc);
            switch (command.type) {
            case BaseCommand.TYPE_VAR:
                assign(frame.id, command.name, (ScriptValue) ((VarCommand) command).typedValue.clone());
                break;
            case BaseCommand.TYPE_EXPERIMENT_VAR: {
                ExperimentVarCommand var = (ExperimentVarCommand) command;
                assign(frame.id, var.name, var.typedValue != null ? (ScriptValue) var.typedValue.clone()
                        : new ScriptValue(evaluate(frame, var.value)));
                break;
            }
            case BaseCommand.TYPE_EXP: {
                ExpCommand exp = (ExpCommand) command;
                store(frame, command, exp.target, new ScriptValue(evaluate(frame, exp.value)));
                break;
            }
            case BaseCommand.TYPE_METHOD: {
                MethodCommand method = (MethodCommand) command;
                store(frame, command, method.target, invoke(frame, method.model, registry.get(method.model),
                        method.method, methodArgs(frame, method)));
                break;
            }
            case BaseCommand.TYPE_CALL_METHOD: {
                CallMethodCommand method = (CallMethodCommand) command;
                store(frame, command, method.target, invoke(frame, method.model, registry.get(method.model),
                        method.method, methodArgs(frame, method)));
                break;
            }
            case BaseCommand.TYPE_EXPERIMENT_CALL_METHOD: {
                ExperimentCallMethodCommand method = (ExperimentCallMethodCommand) command;
                String model = method.model;
                if (TextUtils.isEmpty(model) && method.modelRef != null) {
                    ScriptValue ref = getVariable(frame.id, method.modelRef);
                    model = ref != null ? ref.stringValue : method.modelRef;
                }
                store(frame, command, method.target, invoke(frame, model, registry.get(model), method.method,
                        values(frame, method.args)));
                break;
            }
            case BaseCommand.TYPE_CALL_FUN:
                store(frame, command, ((CallFunCommand) command).target, callScriptFunction(frame, (CallFunCommand) command));
                break;
            case BaseCommand.TYPE_IF:
                pc = enterBranch(frame, pc);
                continue;
            case BaseCommand.TYPE_ELSE_IF:
            case BaseCommand.TYPE_ELSE:
                // The branch before this one ran: leave the chain.
                do {
                    pc = nextBranch(commands, pc);
                } while (pc < commands.size() && commands.get(pc).type != BaseCommand.TYPE_END_IF);
                pc++;
                continue;
            case BaseCommand.TYPE_RETURN: {
                String target = ((ReturnCommand) command).target;
                return target == null ? null : (ScriptValue) value(frame, target).clone();
            }
            default:
                break;
            }
            pc++;
        }
        return null;
    }

    private void store(Frame frame, BaseCommand command, String target, ScriptValue result) {
        frame.results[command.line] = result;
        if (result != null && !TextUtils.isEmpty(target)) {
            assign(frame.id, target, result);
        }
    }

    private ScriptValue invoke(Frame frame, String model, ScriptCommandHandler handler, String method, ScriptValue[] args) {
        if (handler == null) {
            Log.w(LOG_TAG, frame.script + ": no handler " + model + " for " + method);
            return null;
        }
        return handler.handleCommand(method, args);
    }

    /**
     * CallFunc: the arguments become the callee's {@code <method>_<arg>} variables of the same
     * instance, and the callee runs in the same script.
     */
    private ScriptValue callScriptFunction(Frame frame, CallFunCommand call) {
        Function function = getFunction(frame.script, call.method);
        if (function == null) {
            Log.w(LOG_TAG, frame.script + ": no function " + call.method);
            return null;
        }
        ScriptValue[] args = values(frame, call.args);
        for (int i = 0; args != null && i < args.length && i < function.argNames.length; i++) {
            setVariable(frame.id, call.method + "_" + function.argNames[i].trim(), args[i]);
        }
        return callFunction(frame.id, frame.script, call.method);
    }

    /**
     * Method and CallMethod arguments, typed by argsType: a string literal, a boolean, a registered
     * object (by name or through a ref variable), or else a value.
     */
    private ScriptValue[] methodArgs(Frame frame, ArgsCommand command) {
        if (command.args == null) {
            return null;
        }
        ScriptValue[] args = new ScriptValue[command.args.length];
        for (int i = 0; i < args.length; i++) {
            String arg = command.args[i];
            ScriptValue variable = getVariable(frame.id, arg);
            if (command.isStringArg(i)) {
                args[i] = new ScriptValue(arg);
            } else if (command.isBooleanArg(i)) {
                args[i] = variable != null ? variable : new ScriptValue(Boolean.parseBoolean(arg));
            } else if (command.isObjectArg(i)) {
                String key = variable != null && variable.type == ScriptValue.TYPE_REF ? variable.stringValue : arg;
                args[i] = new ScriptValue(ScriptValue.TYPE_OBJECT, registry.get(key));
            } else {
                args[i] = value(frame, arg);
            }
        }
        return args;
    }

    /**
     * Untyped (decoded) arguments: a value, or the text itself when it is not a number.
     */
    private ScriptValue[] values(Frame frame, String[] texts) {
        if (texts == null) {
            return null;
        }
        ScriptValue[] args = new ScriptValue[texts.length];
        for (int i = 0; i < args.length; i++) {
            try {
                args[i] = value(frame, texts[i]);
            } catch (RuntimeException e) {
                args[i] = new ScriptValue(texts[i]);
            }
        }
        return args;
    }

    /**
     * A variable, a command result [line], or an expression.
     */
    private ScriptValue value(Frame frame, String text) {
        ScriptValue variable = getVariable(frame.id, text);
        if (variable != null) {
            return variable;
        }
        if (text.matches("\\[\\d+\\]")) {
            return frame.results[Integer.parseInt(text.substring(1, text.length() - 1))];
        }
        return new ScriptValue(evaluate(frame, text));
    }

    private float evaluate(Frame frame, String expression) {
        return new ExpressionEvaluator(frame).evaluate(expression, frame);
    }

    // ---- IF / ELSEIF / ELSE / ENDIF ----

    /**
     * From an IF, returns the first command of the branch whose test holds, or the command after
     * ENDIF when none does.
     */
    private int enterBranch(Frame frame, int pc) {
        List<BaseCommand> commands = frame.commands;
        while (pc < commands.size()) {
            BaseCommand command = commands.get(pc);
            if (command.type == BaseCommand.TYPE_ELSE || command.type == BaseCommand.TYPE_END_IF
                    || test(frame, (JudgeCommand) command)) {
                return pc + 1;
            }
            pc = nextBranch(commands, pc);
        }
        return pc;
    }

    /**
     * The next ELSEIF, ELSE or ENDIF of the same IF after pc, or the end of the list.
     */
    private static int nextBranch(List<BaseCommand> commands, int pc) {
        int nesting = 0;
        for (int i = pc + 1; i < commands.size(); i++) {
            int type = commands.get(i).type;
            if (type == BaseCommand.TYPE_IF) {
                nesting++;
            } else if (nesting > 0) {
                if (type == BaseCommand.TYPE_END_IF) {
                    nesting--;
                }
            } else if (type == BaseCommand.TYPE_ELSE_IF || type == BaseCommand.TYPE_ELSE
                    || type == BaseCommand.TYPE_END_IF) {
                return i;
            }
        }
        return commands.size();
    }

    /**
     * Compares two operands with > < >= <= == (or =) !=. Strings compare as text (== and != only);
     * everything else as numbers, booleans being 1 and 0. A judge without an operator tests its
     * value for non-zero.
     */
    private boolean test(Frame frame, JudgeCommand judge) {
        if (judge.operator == null) {
            Object value = operand(frame, judge.expression);
            return !(value instanceof Float) || (Float) value != 0f;
        }
        Object left = operand(frame, judge.leftOperand);
        Object right = operand(frame, judge.rightOperand);
        String op = judge.operator;
        if (left instanceof String || right instanceof String) {
            boolean equal = String.valueOf(left).equals(String.valueOf(right));
            return "!=".equals(op) ? !equal : ("==".equals(op) || "=".equals(op)) && equal;
        }
        float l = (Float) left;
        float r = (Float) right;
        if (">".equals(op)) {
            return l > r;
        } else if ("<".equals(op)) {
            return l < r;
        } else if (">=".equals(op)) {
            return l >= r;
        } else if ("<=".equals(op)) {
            return l <= r;
        } else if ("==".equals(op) || "=".equals(op)) {
            return l == r;
        } else if ("!=".equals(op)) {
            return l != r;
        }
        return false;
    }

    private Object operand(Frame frame, String text) {
        text = text.trim();
        ScriptValue variable = getVariable(frame.id, text);
        if (variable != null) {
            switch (variable.type) {
            case ScriptValue.TYPE_BOOLEAN:
                return variable.booleanValue ? 1f : 0f;
            case ScriptValue.TYPE_STRING:
            case ScriptValue.TYPE_REF:
                return variable.stringValue;
            case ScriptValue.TYPE_LONG:
                return (float) variable.longValue;
            default:
                return variable.floatValue;
            }
        }
        if ("true".equals(text) || "false".equals(text)) {
            return "true".equals(text) ? 1f : 0f;
        }
        try {
            return evaluate(frame, text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
