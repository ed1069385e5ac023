package theme_engine.script;

import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.script.binding.WallpaperScript;

import java.util.ArrayList;
import java.util.List;

import theme_engine.model.ThemeModel;

/**
 * Switch for scripts driven from outside the theme (script mode) and their command queue. Script
 * mode is off: layers are bound to the theme's own scripts and the queue stays empty.
 */
public class ScriptManager {
    private static ScriptManager instance;

    private boolean scriptEnabled = false;
    private boolean enabled = false;
    private boolean busy = false;
    private final CommandQueue queue = new CommandQueue();

    /**
     * Commands waiting to run on the render thread; flush runs them in order.
     */
    public static class CommandQueue {
        private final List<Runnable> commands = new ArrayList<Runnable>();

        public synchronized void flush() {
            for (int i = 0; i < commands.size(); i++) {
                commands.get(i).run();
            }
            commands.clear();
        }
    }

    public static ScriptManager getInstance() {
        if (instance == null) {
            instance = new ScriptManager();
        }
        return instance;
    }

    public boolean isScriptEnabled() {
        return scriptEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBusy() {
        return busy;
    }

    public CommandQueue getQueue() {
        return queue;
    }

    /**
     * A screen layer bound to the script of model.
     */
    public WallpaperScript createScript(ThemeModel model, ThemeEngine engine) {
        WallpaperScript script = new WallpaperScript(engine);
        script.registerListeners(model);
        return script;
    }
}
