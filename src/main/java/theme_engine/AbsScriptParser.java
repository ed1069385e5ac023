/*
 * Base for script parsers that, on construction, registers a fixed set of named command handlers
 * in the ScriptContext's registry, so that scripts can call them by those names.
 */
package theme_engine;

import com.engine.parser.animation.NextAngleCommand;
import com.engine.parser.animation.OrientationCommands;
import com.engine.parser.animation.ParamRegistry;
import com.engine.parser.animation.ProductInfo;
import com.engine.parser.animation.TimeCommands;
import com.engine.parser.builder.MathFunctions;

import theme_engine.model.BaseModel;
import theme_engine.script.ScriptContext;

public abstract class AbsScriptParser extends BaseModel {

    private static String LOG_TAG = "AbsParserDelegate";
    protected ScriptContext scriptContext;

    protected AbsScriptParser(ScriptContext context) {
        this.scriptContext = context;
        // Registration runs in the constructor, so every subclass has the handlers in place before
        // any parsing starts.
        registerHandlers();
    }

    private void registerHandlers() {
        scriptContext.getRegistry().register("Math", new MathFunctions());
        scriptContext.getRegistry().register("Calculate", new NextAngleCommand());
        scriptContext.getRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        scriptContext.getRegistry().register("SensorConverter", new OrientationCommands());
        scriptContext.getRegistry().register("Product", new ProductInfo());
        scriptContext.getRegistry().register("TimeDate", new TimeCommands());
        // Settings is bound to a shared singleton, whereas each other name gets a new instance per
        // parser.
        scriptContext.getRegistry().register("Settings", ParamRegistry.getInstance());
    }
}
