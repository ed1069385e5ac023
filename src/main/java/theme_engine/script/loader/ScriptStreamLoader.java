package theme_engine.script.loader;

import java.io.InputStream;

/**
 * Opens theme script streams. Theme files are plain XML, so the stream is read as it is.
 */
public class ScriptStreamLoader {

    public static InputStream wrapStream(InputStream stream, String rootPath) {
        return stream;
    }
}
