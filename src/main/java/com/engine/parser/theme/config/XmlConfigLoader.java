/*
 * Template for streaming an XML file. loadFile opens it as UTF-8, reads the root name and asks
 * onRootTag whether to go on, letting it create result. It then calls onStartTag for every start
 * tag below the root in document order. Exceptions end the walk silently, and the stream is closed
 * in finally.
 */
package com.engine.parser.theme.config;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an XML file from the file system into {@link #result}.
 */
public abstract class XmlConfigLoader {
    public Object result;
    public abstract void onStart();
    /*******  return false to break to avoid loading the whole file   *******/
    public abstract boolean onRootTag(XmlPullParser xmlParser, String tag);
    public abstract void onStartTag(XmlPullParser xmlParser, String tag);
    public Object loadFile(String filePath) {
        FileInputStream in = null;
        try {
            File inputFile = new File(filePath);
            // A missing file returns null before any parsing, leaving result untouched.
            if (!inputFile.exists()) {
                return null;
            }
            XmlPullParser xmlParser = Xml.newPullParser();
            in = new FileInputStream(inputFile);
            xmlParser.setInput(in, "UTF-8");
            String rootName = ThemeConfigUtils.readRootName(xmlParser);
            int depth = xmlParser.getDepth();
            // An unaccepted root tag yields no result at all
            if (!onRootTag(xmlParser, rootName)) {
                return null;
            }
            int type;
            // Runs until the end tag at the root's depth or the end of the document, passing over
            // nested end tags because they are deeper. With depth 1 captured at the root, </icon>
            // at depth 3 continues and </themeIcons> at depth 1 stops.
            while (((type = xmlParser.next()) != XmlPullParser.END_TAG || xmlParser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG){
                    onStartTag(xmlParser, xmlParser.getName());
                }
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Also reached after a swallowed exception, returning whatever result holds at that point.
        return result;
    }
}
