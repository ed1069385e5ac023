/*
 * Keeps a single shared map from names to script values. Scripts reach it through the register,
 * get and set commands, and Java code through findValue and the put methods. Every write except
 * register tells each listener the changed name, in the order the listeners were added, so a
 * listener can read the new value back with findValue.
 */
package com.engine.parser.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class ParamRegistry implements ScriptCommandHandler {
    private static final String CMD_SET = "set";
    private static final String CMD_GET = "get";
    private static final String CMD_REGISTER = "register";
    private static ParamRegistry instance;
    private Map values = new HashMap<String, ScriptValue>();
    private List listeners = new ArrayList<ValueListener>();

    private ParamRegistry() {
    }

    /**
     * Returns null when the name has never been registered or set.
     */
    private ScriptValue getValue(ScriptValue... args) {
        String name = args[0].stringValue;
        return (ScriptValue) this.values.get(name);
    }

    private void notifyListeners(String key) {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ValueListener) this.listeners.get(i)).onValueChanged(key);
        }
    }

    /**
     * Created on the first call; later calls return the same registry.
     */
    public static ParamRegistry getInstance() {
        if (instance == null) {
            instance = new ParamRegistry();
        }
        return instance;
    }

    /**
     * Keeps the first value for a name: a second register of the same name is ignored, and no
     * listener is notified.
     */
    private void registerValue(ScriptValue... args) {
        String name = args[0].stringValue;
        if (!this.values.containsKey(name)) {
            this.values.put(name, args[1]);
        }
    }

    private void setValue(ScriptValue... args) {
        String name = args[0].stringValue;
        this.values.put(name, args[1]);
        notifyListeners(name);
    }

    public void removeListener(ValueListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    public ScriptValue findValue(String key) {
        return (ScriptValue) this.values.get(key);
    }

    @Override
    public ScriptValue handleCommand(String cmd, ScriptValue... params) {
        if (CMD_REGISTER.equals(cmd)) {
            registerValue(params);
        } else if (CMD_GET.equals(cmd)) {
            return getValue(params);
        } else if (CMD_SET.equals(cmd)) {
            setValue(params);
        }
        return null;
    }

    /**
     * Adds without a duplicate check, so a listener added twice is notified twice per change, and
     * removeListener takes out only one copy.
     */
    public void addListener(ValueListener listener) {
        this.listeners.add(listener);
    }

    public void putFloat(String name, float value) {
        this.values.put(name, new ScriptValue(value));
        notifyListeners(name);
    }

    public void putInt(String name, int value) {
        this.values.put(name, new ScriptValue(value));
        notifyListeners(name);
    }

    public void putValue(String name, ScriptValue value) {
        this.values.put(name, value);
        notifyListeners(name);
    }

    public void putBoolean(String name, boolean value) {
        this.values.put(name, new ScriptValue(value));
        notifyListeners(name);
    }
}
