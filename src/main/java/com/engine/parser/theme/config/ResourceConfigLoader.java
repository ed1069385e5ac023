/*
 * Template for reading a compiled XML resource through styled attributes. loadConfig resolves the
 * resource and asks onRootTag whether to accept the root and create result. It then passes every
 * element below the root to onAttributes as a TypedArray. Subclasses own result and fill it from
 * onAttributes. Exceptions end the walk quietly, and the parser is closed in finally.
 */
package com.engine.parser.theme.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses a theme XML resource into {@link #result}.
 */
public abstract class ResourceConfigLoader {
    public Object result;
    public abstract void onStart();
    public abstract void onAttributes(TypedArray ta, String name);
    public abstract boolean onRootTag(String tag);
    public Object loadConfig(Context context, String filename, String packageName, HashMap styleables){
        XmlResourceParser xmlParser = null;
        try {
            Resources res = context.getResources();
            xmlParser = res.getXml(ThemeConfigUtils.getResourceId(res, filename, packageName));
            AttributeSet attributes = Xml.asAttributeSet(xmlParser);
            String rootName = ThemeConfigUtils.readRootName(xmlParser);
            int depth = xmlParser.getDepth();
            String childName = ThemeConfigUtils.getStyleableName(rootName);
            // An unaccepted root tag yields no result at all
            if (!onRootTag(rootName) || childName == null) {
                return null;
            }
            int[] attrs = ThemeConfigUtils.getStyleableAttrs(styleables, childName);
            // With no attrs for the styleable, the loop is skipped and result is returned as
            // onRootTag left it.
            if (attrs != null) {
                int type;
                // Stops at the END_TAG whose depth equals the root's, so nested end tags keep the
                // loop going. With the root at depth 1, </model> at depth 2 continues and
                // </themeConfigs> at depth 1 ends the loop.
                while (((type = xmlParser.next()) != XmlPullParser.END_TAG || xmlParser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
                    if(type == XmlPullParser.START_TAG){
                        // The AttributeSet follows the parser, so the attributes must be obtained
                        // while it sits on this start tag. recycle then returns the TypedArray
                        // after onAttributes has used it.
                        TypedArray ta = context.obtainStyledAttributes(attributes, attrs);
                        onAttributes(ta, xmlParser.getName());
                        ta.recycle();
                    }
                }
            }
        } catch(Exception e) {
        } finally {
            if (xmlParser != null) {
                xmlParser.close();
            }
        }
        return result;
    }
}
