/*
 * Reads a theme XML file with a pull parser and builds a tree of ThemeModel objects, collecting
 * script commands into functions and global variables in the shared ScriptContext. loadTheme opens
 * rootPath plus the configured suffix and passes the stream to parseStream, which dispatches each
 * event. Tags named in the configuration become models through reflection; other tags are treated
 * as script tags. A ParseState tracks the current and parent model, and one command list is
 * refilled for each Function element and copied into the context at its end tag. A VirtualRoot
 * heads the tree during parsing and is detached at the end.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.ThemeModel;
import theme_engine.model.VirtualRoot;
import theme_engine.script.CommandParser.BaseCommand;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptContext;
import theme_engine.script.loader.ScriptStreamLoader;

/**
 * Parses a theme XML file into a model tree and registers its script
 * functions and global variables.
 *
 */
public class ThemeXmlParser extends AbsScriptParser {

    private static String LOG_TAG = "ThemeXMLParser";
    private static boolean DEBUG = false;

    private ParserConfig configuration;

    public ThemeXmlParser(ScriptContext scriptContext, ParserConfig configuration) {
        super(scriptContext);
        this.configuration = configuration;
    }

    /**
     * Returns null when the file does not exist or when opening or parsing throws; the stream is
     * closed in every case where it was opened.
     */
    public ThemeModel loadTheme(String rootPath, ParseListener listener) {
        ThemeModel model = null;
        InputStream stream = null;
        String filePath = rootPath + configuration.getFileSuffix();

        File file = new File(filePath);

        if (file.exists()) {
            try {
                stream = new FileInputStream(file);
                // The raw file stream is replaced by the wrapped one, so the finally block closes
                // the wrapper.
                stream = ScriptStreamLoader.wrapStream(stream, rootPath);
                model = parseStream(stream, listener);
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }

        return model;
    }

    private ThemeModel parseStream(InputStream stream, ParseListener listener) throws IOException , ClassNotFoundException, IllegalAccessException,
        NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, "UTF-8");

        int eventType = parser.getEventType();
        // Starts with no model. START_DOCUMENT then installs the VirtualRoot as the current model.
        ParseState state = new ParseState(this, null);

        // Shared across the whole document; a Function start tag clears it and the Function end
        // tag copies it.
        ArrayList<BaseCommand> commandList = new ArrayList<BaseCommand>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                startRootModel(state, listener);
                break;
            case XmlPullParser.START_TAG:
                if (configuration.getTagNames().contains(parser.getName())) {
                    parseModelTag(parser, state, listener);
                } else {
                    parseCommandTag(parser, state, commandList);
                }
                break;
            case XmlPullParser.END_TAG:
                if (configuration.getTagNames().contains(parser.getName())) {
                    endModel(listener, state);
                } else {
                    registerFunction(parser, state, commandList);
                }
                break;
            default:
                break;
            }

            eventType = parser.next();
        }

        // The loop stops at END_DOCUMENT. Only then are the tree and the root-end callback
        // finished.
        return finishModel(state, listener);
    }

    private ThemeModel startRootModel(ParseState state, ParseListener listener) {
        ThemeModel virtualRoot = new VirtualRoot();
        state.parentModel = state.currentModel;
        state.currentModel = virtualRoot;
        if (null != listener) {
            listener.onRootStart();
        }
        return virtualRoot;
    }

    private ThemeModel finishModel(ParseState state, ParseListener listener) {
        // The real root is the first child of the VirtualRoot, which is expected to be current
        // again once every model tag has closed.
        ThemeModel root = state.currentModel.getChildren().get(0);
        // Detaching from the VirtualRoot makes the returned model the top of the tree.
        root.setParent(null);
        if (null != listener) {
            listener.onRootEnd();
        }

        return root;
    }

    private void registerFunction(XmlPullParser parser, ParseState state, List<BaseCommand> commandList) {
        String tag = parser.getName();
        if (ScriptKeywords.FUNCTION.equals(tag)) {
            List<BaseCommand> commands = new ArrayList<BaseCommand>();
            // A copy is registered because the shared list is cleared when the next Function
            // starts.
            commands.addAll(commandList);
            if (DEBUG)Log.d(LOG_TAG, "engine register (name:" + state.modelName + " ,action:" + state.actionName + " ,command count:" + commands.size() + ")");
            scriptContext.addFunction(state.modelName, state.actionName, state.argsText, commands);
        }
    }

    private void parseCommandTag(XmlPullParser parser, ParseState state, List<BaseCommand> commandList) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String tag = parser.getName();
        // Command classes are looked up by reflection as nested classes of CommandParser, and
        // their static create receives the parser and the command's position in the current list.
        if (commandTagNames.contains(tag)) {
            commandList.add(
                    (BaseCommand) Class.forName("theme_engine.script.CommandParser." + resolveClassName(tag))
                            .getMethod("create", XmlPullParser.class, int.class)
                            .invoke(null, parser, commandList.size()));
        } else if (ScriptKeywords.SCRIPT.equals(tag)) {
            // Functions declared after this tag are registered under the current model's name.
            state.modelName = state.currentModel.getName();
            if (DEBUG) Log.d(LOG_TAG, "set model name:" + state.modelName);
        } else if(ScriptKeywords.GLOBAL_VAR.equals(tag)){
            String key = parser.getAttributeValue(null, ScriptKeywords.NAME);

            ScriptValue value = new ScriptValue(parser.getAttributeValue(null, ScriptKeywords.TYPE),
                            parser.getAttributeValue(null, ScriptKeywords.VALUE));
            if (DEBUG) Log.d(LOG_TAG, "engine add global (name:" + key + " ,type:" + parser.getAttributeValue(null, ScriptKeywords.TYPE) + " ,value:" + parser.getAttributeValue(null, ScriptKeywords.VALUE) + ")");
            scriptContext.setGlobal(key, value);
        } else if (ScriptKeywords.FUNCTION.equals(tag)) {
            // Starting a Function discards commands from the previous one and records its action
            // and argument text for registerFunction.
            commandList.clear();
            state.actionName = parser.getAttributeValue(null, ScriptKeywords.ACTION);
            state.argsText = parser.getAttributeValue(null, ScriptKeywords.ARGS);
        }
    }

    private String resolveClassName(final String tag) {
        return commandClassNames.get(tag);
    }

    private void parseModelTag(XmlPullParser parser, ParseState state, ParseListener listener) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is named by the configured prefix plus the tag name, and its static create
        // receives the parser and the enclosing model as parent.
        ThemeModel model = (ThemeModel) Class
                .forName(configuration.getClassPrefix() + parser.getName())
                .getMethod("create", XmlPullParser.class, ThemeModel.class)
                .invoke(null, parser, state.currentModel);

        if (listener != null) {
            listener.onModelStart(model);
        }

        // Descends one level: the new model becomes current until its end tag.
        state.parentModel = state.currentModel;
        state.currentModel = model;
    }

    private void endModel(ParseListener listener, ParseState state) {
        ThemeModel themeModel = state.currentModel;

        if (listener != null) {
            listener.onModelEnd(themeModel);
        }

        // Ascends one level. The next parent is read from the restored model, so it must have a
        // parent link or this throws.
        state.currentModel = state.parentModel;
        state.parentModel = state.currentModel.getParent();
    }

}
