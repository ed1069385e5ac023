/*
 * The constructor inverts BaseModel's tag-to-class map so each command is written under the tag it
 * was read from. write sets up a UTF-8 indenting serializer and starts writeModel at the root with
 * an empty set of script names, which all recursive calls share. writeModel hands each command to
 * writeCommand, which chooses attributes by command type through writeCall, writeArgs and
 * writeValue; labels turns line references back into names, and attribute drops null values.
 */
package theme_engine.model;

import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlSerializer;

import theme_engine.ScriptKeywords;
import theme_engine.script.CommandParser.ArgsCommand;
import theme_engine.script.CommandParser.BaseCommand;
import theme_engine.script.CommandParser.CallFunCommand;
import theme_engine.script.CommandParser.CallMethodCommand;
import theme_engine.script.CommandParser.ExpCommand;
import theme_engine.script.CommandParser.ExperimentCallMethodCommand;
import theme_engine.script.CommandParser.ExperimentVarCommand;
import theme_engine.script.CommandParser.MethodCommand;
import theme_engine.script.CommandParser.ReturnCommand;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.CommandParser.VarCommand;
import theme_engine.script.CommandParser.JudgeCommand;
import theme_engine.script.ScriptContext;

/**
 * Writes a model tree and its scripts as a theme file that ThemeXmlParser reads back: each model
 * tag with its attributes, then its children, then a Script tag with the functions registered under
 * the model's name, so that the functions load again in the same order. The globals go into the
 * root tag.
 */
public class ThemeWriter {

    /**
     * Matches a bracketed run of digits such as [12]; group 1 is read as an index into the
     * function's command list.
     */
    private static final Pattern LINE_REFERENCE = Pattern.compile("\\[(\\d+)\\]");

    /**
     * Maps a command class's simple name to its script tag, e.g. VarCommand to the VAR keyword.
     */
    private final Map<String, String> commandTags = new HashMap<String, String>();

    public ThemeWriter() {
        for (Map.Entry<String, String> entry : BaseModel.commandClassNames.entrySet()) {
            commandTags.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Writes to out, which the caller closes. Returns false when writing fails.
     */
    public boolean write(OutputStream out, ThemeModel root, ScriptContext script) {
        // Any IOException or runtime failure, including a NumberFormatException from an overlong
        // reference in labels, ends the write with false.
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startDocument("UTF-8", null);
            // Only this call passes root true, so the globals are written once, inside the
            // outermost tag.
            writeModel(serializer, root, script, true, new HashSet<String>());
            serializer.endDocument();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void writeModel(XmlSerializer out, ThemeModel model, ScriptContext script, boolean root,
            Set<String> writtenScripts) throws IOException {
        // The class name is the tag, so a Sphere writes <Sphere>, and a plain ThemeModel or
        // VirtualRoot writes under those names.
        String tag = model.getClass().getSimpleName();
        out.startTag(null, tag);
        for (Map.Entry<String, String> attribute : model.getProperties().entrySet()) {
            out.attribute(null, attribute.getKey(), attribute.getValue());
        }
        // Globals come after the root's attributes and before any child model.
        if (root) {
            for (Map.Entry<String, ScriptValue> global : script.getGlobals().entrySet()) {
                out.startTag(null, ScriptKeywords.GLOBAL_VAR);
                attribute(out, ScriptKeywords.NAME, global.getKey());
                writeValue(out, global.getValue());
                out.endTag(null, ScriptKeywords.GLOBAL_VAR);
            }
        }
        // Children are written before this model's script, so a child's Script tag lies inside the
        // child and comes before its parent's.
        for (ThemeModel child : model.getChildren()) {
            writeModel(out, child, script, false, writtenScripts);
        }
        // Functions are found by model name, not by model object, so models sharing a name share
        // one entry.
        Map<String, ScriptContext.Function> functions = script.getFunctions().get(model.getName());
        // functions is tested first, so a name without functions never enters the set. The first
        // model of a name to close writes the script and later ones write none; with two nested
        // models named a, the inner one closes first and takes it.
        if (functions != null && writtenScripts.add(model.getName())) {
            out.startTag(null, ScriptKeywords.SCRIPT);
            for (Map.Entry<String, ScriptContext.Function> function : functions.entrySet()) {
                out.startTag(null, ScriptKeywords.FUNCTION);
                attribute(out, ScriptKeywords.ACTION, function.getKey());
                attribute(out, ScriptKeywords.ARGS, function.getValue().argsText);
                // Each command gets the whole list, which labels needs to turn an index into the
                // target command's name.
                for (BaseCommand command : function.getValue().commands) {
                    writeCommand(out, command, function.getValue().commands);
                }
                out.endTag(null, ScriptKeywords.FUNCTION);
            }
            out.endTag(null, ScriptKeywords.SCRIPT);
        }
        out.endTag(null, tag);
    }

    private void writeCommand(XmlSerializer out, BaseCommand command, List<BaseCommand> commands) throws IOException {
        String tag = commandTags.get(command.getClass().getSimpleName());
        out.startTag(null, tag);
        // The name comes first when set; a command matching none of the branches below writes
        // nothing else.
        attribute(out, ScriptKeywords.NAME, command.name);
        if (command instanceof VarCommand) {
            writeValue(out, ((VarCommand) command).typedValue);
        } else if (command instanceof ExperimentVarCommand) {
            attribute(out, ScriptKeywords.TYPE, ((ExperimentVarCommand) command).typeName);
            attribute(out, ScriptKeywords.VALUE, ((ExperimentVarCommand) command).value);
        } else if (command instanceof ExpCommand) {
            attribute(out, ScriptKeywords.TARGET, ((ExpCommand) command).target);
            // Only Exp values and the args of method and call-method commands go through labels;
            // experiment and function-call args are written as joined.
            attribute(out, ScriptKeywords.VALUE, labels(((ExpCommand) command).value, commands));
        } else if (command instanceof MethodCommand) {
            MethodCommand method = (MethodCommand) command;
            writeCall(out, method.target, method.model, method.method);
            writeArgs(out, method, commands);
        } else if (command instanceof CallMethodCommand) {
            CallMethodCommand method = (CallMethodCommand) command;
            writeCall(out, method.target, method.model, method.method);
            writeArgs(out, method, commands);
        } else if (command instanceof ExperimentCallMethodCommand) {
            ExperimentCallMethodCommand method = (ExperimentCallMethodCommand) command;
            writeCall(out, method.target, method.model, method.method);
            attribute(out, ScriptKeywords.MODEL_REF, method.modelRef);
            attribute(out, ScriptKeywords.ARGS, join(method.rawArgs));
        } else if (command instanceof CallFunCommand) {
            CallFunCommand call = (CallFunCommand) command;
            writeCall(out, call.target, null, call.method);
            attribute(out, ScriptKeywords.ARGS, join(call.rawArgs));
        } else if (command instanceof JudgeCommand) {
            attribute(out, ScriptKeywords.JUDGE, ((JudgeCommand) command).expression);
        } else if (command instanceof ReturnCommand) {
            attribute(out, ScriptKeywords.TARGET, ((ReturnCommand) command).target);
        }
        out.endTag(null, tag);
    }

    private void writeCall(XmlSerializer out, String target, String model, String method) throws IOException {
        attribute(out, ScriptKeywords.TARGET, target);
        attribute(out, ScriptKeywords.MODEL_KEY, model);
        attribute(out, ScriptKeywords.METHOD_ATTR, method);
    }

    private void writeArgs(XmlSerializer out, ArgsCommand command, List<BaseCommand> commands) throws IOException {
        // Args are joined with commas before labels runs, so a reference inside any argument is
        // rewritten.
        attribute(out, ScriptKeywords.ARGS, labels(join(command.args), commands));
        attribute(out, ScriptKeywords.ARGS_TYPE, command.argsType);
    }

    /**
     * The type and value attributes that give value back through ScriptValue(type, value).
     */
    private void writeValue(XmlSerializer out, ScriptValue value) throws IOException {
        String text;
        switch (value.type) {
        case ScriptValue.TYPE_BOOLEAN:
            text = String.valueOf(value.booleanValue);
            break;
        case ScriptValue.TYPE_STRING:
        case ScriptValue.TYPE_REF:
            text = value.stringValue;
            break;
        case ScriptValue.TYPE_LONG:
            text = String.valueOf(value.longValue);
            break;
        case ScriptValue.TYPE_FLOAT_ARRAY:
        case ScriptValue.TYPE_INT_ARRAY: {
            StringBuilder builder = new StringBuilder();
            // floatArray wins when both are set; with neither, length is 0 and the text is empty.
            // E.g. float {1.5, 2} gives "1.5,2.0" and int {7} gives "7,".
            int length = value.floatArray != null ? value.floatArray.length
                    : value.intArray != null ? value.intArray.length : 0;
            for (int i = 0; i < length; i++) {
                builder.append(i > 0 ? "," : "").append(value.floatArray != null ? value.floatArray[i] : value.intArray[i]);
            }
            // A single element needs a comma to be read as an element.
            text = builder.append(length == 1 ? "," : "").toString();
            break;
        }
        case ScriptValue.TYPE_OBJECT:
            text = null;
            break;
        // Any type not listed above is written from floatValue, e.g. 0.5 as "0.5".
        default:
            text = String.valueOf(value.floatValue);
            break;
        }
        attribute(out, ScriptKeywords.TYPE, ScriptValue.typeToString(value.type));
        // A null text, as for objects or a null string, leaves out value but keeps the type.
        attribute(out, ScriptKeywords.VALUE, text);
    }

    /**
     * Turns the [line] references the parser made back into the [name] labels it reads.
     */
    private static String labels(String text, List<BaseCommand> commands) {
        if (text == null) {
            return null;
        }
        Matcher matcher = LINE_REFERENCE.matcher(text);
        StringBuffer result = new StringBuffer();
        // E.g. with commands[2] named loop, "x+[2]" becomes "x+[loop]"; [9] in a five-command
        // list, or a target with an empty name, stays as it was.
        while (matcher.find()) {
            // Digits too many for an int make parseInt throw, which write turns into false.
            int line = Integer.parseInt(matcher.group(1));
            String label = line < commands.size() ? commands.get(line).name : null;
            // quoteReplacement keeps a $ or backslash in a label from being read as a group
            // reference.
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(TextUtils.isEmpty(label) ? matcher.group() : "[" + label + "]"));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String join(String[] values) {
        // An empty array joins to an empty string, which is still written; null writes nothing.
        return values == null ? null : TextUtils.join(",", values);
    }

    private static void attribute(XmlSerializer out, String name, String value) throws IOException {
        // Skipping nulls means an unset field gives no attribute at all, so a reader sees it as
        // absent.
        if (value != null) {
            out.attribute(null, name, value);
        }
    }
}
