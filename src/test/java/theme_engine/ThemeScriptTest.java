/*
 * Checks the theme XML parser, the script runtime and the theme writer together. One theme text
 * builds a model tree (Theme, Wallpaper, Image, ElementEffectCore) and registers script functions
 * and globals in a ScriptContext. Each test loads that text into a temporary file and runs the
 * functions through a script id, whose variables persist between calls. The round-trip test writes
 * the tree back to XML, reloads it and compares both trees and the second written text.
 */
package theme_engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import theme_engine.model.ThemeModel;
import theme_engine.model.ThemeWriter;
import theme_engine.model.theme3d.ElementEffectCore;
import theme_engine.model.theme3d.Image;
import theme_engine.model.theme3d.Wallpaper;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeScriptTest {

    /**
     * IF, ELSEIF, ELSE and ENDIF are flat self-closing tags, so nesting comes from their order.
     * Method binds the result of Math.abs to [abs] for the next Exp. A function's arguments are
     * read as variables named function_argument, such as compute_x or area_w.
     */
    private static final String THEME = """
            <Theme name="theme" version="1">
              <GlobalVar name="scale" type="float" value="2"/>
              <Wallpaper name="screen" width="720">
                <Script>
                  <Function action="area" args="w,h">
                    <Exp target="a" value="area_w*area_h"/>
                    <Return target="a"/>
                  </Function>
                  <Function action="compute" args="x">
                    <Exp target="y" value="(compute_x+1)*scale"/>
                    <IF judge="y>10"/>
                      <IF judge="y>100"/>
                        <Var name="size" type="string" value="huge"/>
                      <ELSE/>
                        <Var name="size" type="string" value="big"/>
                      <ENDIF/>
                    <ELSEIF judge="y>=4"/>
                      <Var name="size" type="string" value="medium"/>
                    <ELSE/>
                      <Var name="size" type="string" value="small"/>
                    <ENDIF/>
                    <Method name="abs" model="Math" method="abs" args="compute_x"/>
                    <Exp target="z" value="[abs]*2"/>
                    <CallFunc target="r" method="area" args="z,y"/>
                    <Return target="r"/>
                  </Function>
                  <Function action="broken">
                    <CallMethod model="Nope" method="run" target="n"/>
                    <CallFunc method="missing" target="m"/>
                    <Var name="reached" type="boolean" value="true"/>
                    <Exp target="e" value="unknown+1"/>
                    <Var name="after" type="boolean" value="true"/>
                  </Function>
                </Script>
                <Image name="star" texture="star.png"/>
              </Wallpaper>
              <ElementEffectCore name="core"/>
            </Theme>
            """;

    /**
     * TemporaryFolder gives each test fresh files and removes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ThemeModel load(String xml, ScriptContext script) throws Exception {
        File file = folder.newFile();
        // The XML is written to the temp file's path plus ".xml", while loadTheme receives the
        // bare path, so the parser must add the extension itself for the load to find it.
        Files.write(new File(file.getPath() + ".xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return new ThemeXmlParser(script, new ThemeParserConfig()).loadTheme(file.getPath(), null);
    }

    /**
     * compute has no caller-supplied arguments, so x is passed by setting compute_x in the script
     * id's scope before the call.
     */
    private static float compute(ScriptContext script, int id, float x) {
        script.setVariable(id, "compute_x", new ScriptValue(x));
        return script.callFunction(id, "screen", "compute").floatValue;
    }

    @Test
    public void themeFileParsesIntoModelsAndItsFunctionsRun() throws Exception {
        ScriptContext script = new ScriptContext();
        ThemeModel root = load(THEME, script);

        assertEquals("theme", root.getName());
        assertNull(root.getParent());
        ThemeModel screen = root.getChildren().get(0);
        assertTrue(screen instanceof Wallpaper);
        assertTrue(root.getChildren().get(1) instanceof ElementEffectCore);
        assertTrue(screen.getChildren().get(0) instanceof Image);
        assertEquals("720", screen.getProperties().get("width"));
        assertEquals(root, screen.getParent());

        // Variables set under this id persist across calls, so each later call overwrites size.
        int id = script.newScriptId();
        // x = 1: y = 4 (ELSEIF), |x| = 1, z = 2, area(2, 4) = 8.
        assertEquals(8f, compute(script, id, 1f), 0f);
        assertEquals("medium", script.getVariable(id, "size").stringValue);
        // CallFunc copied z into area_w, and the value stays visible in the caller's scope after
        // area returns.
        assertEquals(2f, script.getVariable(id, "area_w").floatValue, 0f);
        // x = -3: y = -4 (ELSE), |x| = 3, z = 6, area(6, -4) = -24.
        assertEquals(-24f, compute(script, id, -3f), 0f);
        assertEquals("small", script.getVariable(id, "size").stringValue);
        // x = 5: y = 12 (IF, nested ELSE); with the global scale at 100, y = 600 (nested IF).
        compute(script, id, 5f);
        assertEquals("big", script.getVariable(id, "size").stringValue);
        // The global is read on each call, not at load: with scale 100 and x = 5, y = 6 * 100 =
        // 600, which is above 100.
        script.setGlobal("scale", new ScriptValue(100f));
        compute(script, id, 5f);
        assertEquals("huge", script.getVariable(id, "size").stringValue);
        // A new id starts with an empty scope, so locals are not shared between ids.
        assertNull(script.getVariable(script.newScriptId(), "size"));

        // A declared array length shorter than the data still keeps every element.
        ScriptContext arrays = new ScriptContext();
        // Declared as float[2] but given three values.
        load("<Theme><GlobalVar name=\"v\" type=\"float[2]\" value=\"1,2,3\"/></Theme>", arrays);
        assertArrayEquals(new float[] {1f, 2f, 3f}, arrays.getGlobals().get("v").floatArray, 0f);
    }

    @Test
    public void scriptErrorsAreContained() throws Exception {
        ScriptContext script = new ScriptContext();
        load(THEME, script);
        int id = script.newScriptId();

        // An unknown function name gives null rather than throwing.
        assertNull(script.callFunction(id, "screen", "noSuchFunction"));
        // An unknown handler or function leaves its target unset; an expression on an unknown
        // name ends the call.
        assertNull(script.callFunction(id, "screen", "broken"));
        assertTrue(script.getVariable(id, "reached").booleanValue);
        assertNull(script.getVariable(id, "n"));
        assertNull(script.getVariable(id, "m"));
        assertNull(script.getVariable(id, "after"));

        // A float Var with the value "1,5" makes the whole load return null, not just that
        // function.
        assertNull(load("<Theme><Script><Function action=\"f\"><Var name=\"v\" type=\"float\" value=\"1,5\"/>"
                + "</Function></Script></Theme>", new ScriptContext()));
        // A document whose root is Script instead of Theme also loads as null.
        assertNull(load("<Script><GlobalVar name=\"g\" type=\"int\" value=\"1\"/></Script>", new ScriptContext()));
    }

    @Test
    public void writtenThemeLoadsBackTheSame() throws Exception {
        ScriptContext script = new ScriptContext();
        ThemeModel root = load(THEME, script);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write reports success as a boolean, and the text it produces is used as the input of the
        // reload.
        assertTrue(new ThemeWriter().write(out, root, script));
        String written = out.toString("UTF-8");

        ScriptContext reloaded = new ScriptContext();
        ThemeModel copy = load(written, reloaded);
        assertSameTree(root, copy);
        // Only the function names of the screen model are compared here. Argument text, globals
        // and behaviour are checked one by one below.
        assertEquals(script.getFunctions().get("screen").keySet(), reloaded.getFunctions().get("screen").keySet());
        assertEquals("w,h", reloaded.getFunctions().get("screen").get("area").argsText);
        assertEquals(2f, reloaded.getGlobals().get("scale").floatValue, 0f);
        assertEquals(-24f, compute(reloaded, reloaded.newScriptId(), -3f), 0f);

        ByteArrayOutputStream again = new ByteArrayOutputStream();
        new ThemeWriter().write(again, copy, reloaded);
        // Writing the reloaded copy reproduces the first output exactly, so one write-read cycle
        // reaches a fixed point.
        assertEquals(written, again.toString("UTF-8"));
    }

    /**
     * Compares class, properties and child count recursively. Parent links and script state are
     * not compared here.
     */
    private static void assertSameTree(ThemeModel expected, ThemeModel actual) {
        assertEquals(expected.getClass(), actual.getClass());
        assertEquals(expected.getProperties(), actual.getProperties());
        assertEquals(expected.getChildren().size(), actual.getChildren().size());
        for (int i = 0; i < expected.getChildren().size(); i++) {
            assertSameTree(expected.getChildren().get(i), actual.getChildren().get(i));
        }
    }
}
