package theme_engine.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * One model tag of a theme file: its name, its attributes in document order, its parent and its
 * child models. The XML tag is the simple name of the class.
 */
public class ThemeModel {

    private String name;
    private final Map<String, String> properties = new LinkedHashMap<String, String>();
    private ThemeModel parent;
    private final List<ThemeModel> children = new ArrayList<ThemeModel>();

    public static ThemeModel create(XmlPullParser parser, ThemeModel parent) {
        return read(new ThemeModel(), parser, parent);
    }

    /**
     * Reads every attribute of the current tag into the model, takes its name from the "name"
     * attribute and links it under parent.
     */
    protected static <T extends ThemeModel> T read(T model, XmlPullParser parser, ThemeModel parent) {
        ThemeModel read = model;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            read.properties.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        read.name = read.properties.get("name");
        read.setParent(parent);
        if (parent != null) {
            parent.children.add(read);
        }
        return model;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public List<ThemeModel> getChildren() {
        return children;
    }

    public ThemeModel getParent() {
        return parent;
    }

    public void setParent(ThemeModel parent) {
        this.parent = parent;
    }
}
