/*
 * Checks that XmlConfigReader.parseFile calls onParseStart before every parse, so parsing the same
 * file twice gives the same list instead of adding to the first result.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlConfigReaderTest {
    @Test
    public void eachParseStartsFromTheStateSetUpInOnParseStart() throws Exception {
        File file = File.createTempFile("config", ".xml");
        Files.write(file.toPath(), "<list><item/><item/></list>".getBytes("UTF-8"));
        XmlConfigReader reader = new XmlConfigReader() {
            public boolean isRootTag(XmlPullParser parser, String tagName) {
                return "list".equals(tagName);
            }

            public void onParseStart() {
                // A new list on each parse start; if the list carried over, the second parse would
                // give four items.
                result = new ArrayList();
            }

            public void handleElement(XmlPullParser parser, String tagName) {
                ((List) result).add(tagName);
            }
        };
        // The root list tag is matched by isRootTag, so handleElement receives only the two item
        // tags.
        assertEquals("[item, item]", String.valueOf(reader.parseFile(file.getPath())));
        assertEquals("[item, item]", String.valueOf(reader.parseFile(file.getPath())));
    }
}
