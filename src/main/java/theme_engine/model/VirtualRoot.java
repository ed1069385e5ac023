package theme_engine.model;

/**
 * The document node above the real root model; the parser hangs the root tag under it.
 */
public class VirtualRoot extends ThemeModel {
}
