/*
 * Template for reading one XML config file into result. parseFile returns null for a missing file,
 * calls onParseStart, opens a UTF-8 pull parser, finds the first start tag and asks isRootTag
 * whether to go on; ThemeConfigParser creates result at that point. Every start tag inside the
 * root, at any depth, then goes to handleElement. result is returned when the root closes or the
 * document ends.
 */
package com.telbenex.launcher.theme.base;

import android.util.Xml;

import com.telbenex.base.util.HttpUtils;

import java.io.File;
import java.io.FileInputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class XmlConfigReader {

    public Object result;
    public abstract boolean isRootTag(XmlPullParser parser, String tagName);
    public abstract void onParseStart();
    public abstract void handleElement(XmlPullParser parser, String tagName);

    /**
     * Read a text from a file and parse it to xml object, object dependent on subclass
     *
     */
    public Object parseFile(String path) {
        FileInputStream inputStream = null;
        try {
            File f = new File(path);
            if (!f.exists()) {
                return null;
            }
            onParseStart();
            int type;
            XmlPullParser parser = Xml.newPullParser();
            inputStream = new FileInputStream(f);
            parser.setInput(inputStream, "UTF-8");
            String tag = ThemeConfigUtil.readStartTagName(parser);
            // End tags report the same depth as their start tag. With the root at depth 1, a
            // </model> at depth 2 keeps the loop going, and the root's own end tag at depth 1
            // stops it.
            final int outerDepth = parser.getDepth();
            if (!isRootTag(parser, tag)) {
                return null;
            }
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT &&
                    (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    handleElement(parser, name);
                }
            }
        } catch (Exception e) {
            // A file that cannot be read or parsed gives null, not a partial result.
            return null;
        } finally {
            HttpUtils.closeQuietly(inputStream);
        }
        return result;
    }

}
