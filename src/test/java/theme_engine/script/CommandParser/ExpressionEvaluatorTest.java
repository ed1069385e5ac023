/*
 * Tests ExpressionEvaluator on its own. Plain names resolve through the vars map, bracketed terms
 * resolve through the float resolver passed to evaluate, and the tests cover operator precedence,
 * parentheses, left-to-right subtraction, a leading minus and a name that is not found.
 */
package theme_engine.script.CommandParser;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ExpressionEvaluatorTest {

    private final Map<String, ScriptValue> vars = new HashMap<>();
    /**
     * Variables are looked up with vars.get, so entries put in a test are visible to the later
     * evaluate calls.
     */
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator(vars::get);

    @Test
    public void infixWithPrecedenceGroupsAndLeadingMinus() {
        assertEquals(14f, evaluator.evaluate("2+3*4", null), 0f);
        assertEquals(20f, evaluator.evaluate("(2+3)*4", null), 0f);
        // Left to right, (8 - 3) - 2 = 3. Grouping from the right would give 8 - (3 - 2) = 7.
        assertEquals(3f, evaluator.evaluate("8-3-2", null), 0f);
        assertEquals(-1f, evaluator.evaluate("-3+2", null), 0f);
    }

    @Test
    public void variablesOnEitherSideOfAnOperator() {
        vars.put("a", new ScriptValue(6f));
        vars.put("b", new ScriptValue(2f));
        assertEquals(3f, evaluator.evaluate("a/b", null), 0f);
        assertEquals(5f, evaluator.evaluate("a-1", null), 0f);
        assertEquals(-4f, evaluator.evaluate("2-a", null), 0f);
    }

    @Test
    public void bracketedResultsComeFromTheFloatResolver() {
        // The resolver receives the whole bracketed term "[n]", so 2 * 5 = 10.
        assertEquals(10f, evaluator.evaluate("[n]*5", expr -> expr.equals("[n]") ? 2f : 0f), 0f);
    }

    @Test(expected = NumberFormatException.class)
    public void unknownNameIsNotANumber() {
        // With no entry for x in vars, evaluation throws NumberFormatException instead of
        // returning a value.
        evaluator.evaluate("x+1", null);
    }
}
