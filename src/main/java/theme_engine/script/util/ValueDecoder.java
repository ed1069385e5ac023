package theme_engine.script.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes one script argument. Arguments are split at commas, so an argument holding a comma or
 * another reserved character carries it percent-encoded ("%2C"); '+' stays a plus sign.
 * Malformed escapes throw IllegalArgumentException.
 */
public class ValueDecoder {

    public static String decode(String value) {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
