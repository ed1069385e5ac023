/*
 * Common base for parsed script commands: each carries an int type code from the constants below,
 * the source line it came from, and an optional name.
 */
package theme_engine.script.CommandParser;

public abstract class BaseCommand {
    public static final int TYPE_VAR = 1;
    public static final int TYPE_EXP = 2;
    public static final int TYPE_METHOD = 3;
    public static final int TYPE_CALL_FUN = 4;
    public static final int TYPE_CALL_METHOD = 5;
    public static final int TYPE_IF = 6;
    public static final int TYPE_ELSE = 7;
    public static final int TYPE_ELSE_IF = 8;
    public static final int TYPE_END_IF = 9;
    public static final int TYPE_EXPERIMENT_CALL_METHOD = 10;
    public static final int TYPE_EXPERIMENT_VAR = 11;
    public static final int TYPE_RETURN = 12;
    public static final int TYPE_NONE = 0;


    public int type;


    /**
     * Set by every create method from the caller's line argument.
     */
    public int line;
    /**
     * Filled only by ExpCommand, MethodCommand, ExperimentVarCommand and VarCommand from their
     * name attribute; it stays null elsewhere.
     */
    public String name;

    protected BaseCommand(int type) {
        this.type = type;
    }
}
