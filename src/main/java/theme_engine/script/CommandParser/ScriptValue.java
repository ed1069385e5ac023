/*
 * Tagged value for the script runtime: type holds a TYPE_ code, and that code decides which
 * payload field is meaningful. Each constructor sets one payload field and its matching Copy field
 * to the same value, and parseFrom does the same when building a value from a type name and text.
 * TYPE_INT numbers live in floatValue, as TYPE_FLOAT numbers do. typeToString turns a code back
 * into the name parseFrom matches, and clone gives a shallow copy that shares arrays and objects
 * with the source.
 */
package theme_engine.script.CommandParser;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 次元引擎基本数据类
*/
public class ScriptValue implements Cloneable {

    /**
     * Codes kept in type; typeToString maps each to its name below, and an unknown code throws.
     */
    public static final int TYPE_FLOAT = 0;
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_OBJECT = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_FLOAT_ARRAY = 5;
    public static final int TYPE_INT_ARRAY = 6;
    public static final int TYPE_REF = 7;
    public  static final int TYPE_LONG = 8;

    /**
     * Names parseFrom compares with; for arrays, any length written between the brackets is
     * removed before comparing with "float[]" or "int[]".
     */
    public static final String TYPE_FLOAT_NAME = "float";
    public static final String TYPE_BOOLEAN_NAME = "boolean";
    public static final String TYPE_INT_NAME = "int";
    public static final String TYPE_OBJECT_NAME = "object";
    public static final String TYPE_STRING_NAME = "string";
    public static final String TYPE_FLOAT_ARRAY_NAME = "float[]";
    public static final String TYPE_INT_ARRAY_NAME = "int[]";
    public  static final String TYPE_LONG_NAME = "long";

    public static final String TYPE_REF_NAME = "ref";

    public int type;

    public Object objectValue;
    public boolean booleanValue;
    public float floatValue;
    public String stringValue;
    public float[] floatArray;
    public long longValue;

    public int[] intArray;

    /**
     * Each Copy field starts equal to its payload field in every constructor and in parseFrom.
     */
    public Object objectCopy;
    public boolean booleanCopy;
    public float floatValueCopy;
    public String stringCopy;
    public float[] floatArrayCopy;
    public int[] intArrayCopy;
    public long longCopy;

    public ScriptValue(float value) {
        this.type = TYPE_FLOAT;
        this.floatValue = value;
        this.floatValueCopy = value;
    }

    public ScriptValue(boolean value) {
        this.type = TYPE_BOOLEAN;
        this.booleanValue = value;
        this.booleanCopy = value;
    }

    /**
     * Widened to float, so ints beyond 2^24 lose precision: 16777217 is stored as 16777216.
     */
    public ScriptValue(int value) {
        this.type = TYPE_INT;
        this.floatValue = value;
        this.floatValueCopy = value;
    }

    /**
     * The given type is kept as it is, and only objectValue and objectCopy are set.
     */
    public ScriptValue(int type, Object value) {
        this.type = type;
        this.objectValue = value;
        this.objectCopy = value;
    }

    public ScriptValue(String value) {
        this.type = TYPE_STRING;
        this.stringValue = value;
        this.stringCopy = value;
    }

    /**
     * The payload field and its copy hold the same array reference, so a write through one is seen
     * through the other.
     */
    public ScriptValue(float[] array) {
        this.type = TYPE_FLOAT_ARRAY;
        this.floatArray = array;
        this.floatArrayCopy = array;
    }

    public ScriptValue(int [] array) {
        this.type = TYPE_INT_ARRAY;
        this.intArray = array;
        this.intArrayCopy = array;
    }

    public ScriptValue(long value){
        this.type = TYPE_LONG;
        this.longValue = value;
        this.longCopy = value;
    }
    /**
     * A type name that parseFrom does not match sets nothing, leaving type at its default 0, which
     * is TYPE_FLOAT.
     */
    public ScriptValue(String typeName, String value) {
        this.parseFrom(typeName, value);
    }

    public static String typeToString(int type) {
        String r;
        switch (type) {
        case TYPE_BOOLEAN:
            r = TYPE_BOOLEAN_NAME;
            break;
        case TYPE_FLOAT:
            r = TYPE_FLOAT_NAME;
            break;
        case TYPE_INT:
            r = TYPE_INT_NAME;
            break;
        case TYPE_OBJECT:
            r = TYPE_OBJECT_NAME;
            break;
        case TYPE_STRING:
            r = TYPE_STRING_NAME;
            break;
        case TYPE_FLOAT_ARRAY:
            r = TYPE_FLOAT_ARRAY_NAME;
            break;
        case TYPE_INT_ARRAY:
            r = TYPE_INT_ARRAY_NAME;
            break;
        case TYPE_REF:
            r = TYPE_REF_NAME;
            break;
        case TYPE_LONG:
            r = TYPE_LONG_NAME;
            break;
        default:
            throw new RuntimeException("TypetoString fail!");
        }
        return r;
    }

    private void parseFrom(String type, String data) {
        // typeName must not be null, since equals is called on it.
        if (type.equals(TYPE_FLOAT_NAME)) {
            this.type = TYPE_FLOAT;
            this.floatValue = Float.parseFloat(data);
            this.floatValueCopy = this.floatValue;
        } else if (type.equals(TYPE_BOOLEAN_NAME)) {
            this.type = TYPE_BOOLEAN;
            this.booleanValue = Boolean.parseBoolean(data);
            this.booleanCopy = this.booleanValue;
        } else if (type.equals(TYPE_INT_NAME)) {
            this.type = TYPE_INT;
            // Parsed as a float, so "2.5" is accepted for int and kept as 2.5.
            this.floatValue = Float.parseFloat(data);
            this.floatValueCopy = this.floatValue;
        } else if (type.equals(TYPE_STRING_NAME)) {
            this.type = TYPE_STRING;
            this.stringValue = data;
            this.stringCopy = this.stringValue;
        } else if (type.equals(TYPE_REF_NAME)) {
            this.type = TYPE_REF;
            this.stringValue = data;
            this.stringCopy = this.stringValue;
        }else if(type.equals(TYPE_LONG_NAME)){
            this.type = TYPE_LONG;
            this.longValue = Long.parseLong(data);
            this.longCopy = this.longValue;
        }else if (type.contains("[")) {
            int nStartIndex = type.indexOf("[");
            int nEndIndex = type.indexOf("]");
            String lengthString = "";
            // With empty brackets lengthString stays "", which leaves the type name unchanged and
            // the length at 0.
            if((nStartIndex + 1) != nEndIndex) {
                lengthString = type.substring(nStartIndex + 1,nEndIndex);
            }

            String arrayType = type.replace(lengthString,"");
            int arrayLength = 0;
            if(lengthString == null || lengthString.equals("")) {
                arrayLength = 0;
            }else {
                arrayLength = Integer.parseInt(lengthString);
            }
            if (arrayType.equals(TYPE_FLOAT_ARRAY_NAME)) {
                this.type = TYPE_FLOAT_ARRAY;
                if(!TextUtils.isEmpty(data) && (data.indexOf(",") != -1)) {
                    String [] strArray = data.split(",");
                    // With no declared length, or a shorter one, the element count is used: "1,2,3"
                    // gives length 3.
                    if(arrayLength < strArray.length) {
                        arrayLength = strArray.length;
                    }
                    // The declared length pads with zeros: "float[5]" with "1,2" gives {1, 2, 0,
                    // 0, 0}.
                    this.floatArray = new float[arrayLength];
                    this.floatArrayCopy = new float[arrayLength];
                    for(int i = 0;i < strArray.length;i++) {
                        this.floatArray[i] = Float.parseFloat(strArray[i]);
                        this.floatArrayCopy[i] = this.floatArray[i];
                    }
                }else {
                    // Data without a comma, even a single number such as "5", gives a zero-filled
                    // array of the declared length.
                    this.floatArray = new float[arrayLength];
                    this.floatArrayCopy = new float[arrayLength];
                }
            } else if (arrayType.equals(TYPE_INT_ARRAY_NAME)) {
                this.type = TYPE_INT_ARRAY;
                if(!TextUtils.isEmpty(data) && (data.indexOf(",") != -1)) {
                    String[] strArray = data.split(",");
                    // Both arrays are sized by the number of comma-separated elements.
                    this.intArray = new int[strArray.length];
                    this.intArrayCopy = new int[strArray.length];
                    if(arrayLength < strArray.length) {
                        arrayLength = strArray.length;
                    }
                    
                    for(int i = 0;i < strArray.length;i++) {
                    	// "0x" is turned into "#" for Color.parseColor: "0xFF0000" becomes
                    	// "#FF0000", an opaque color stored as -65536.
                    	if(strArray[i].startsWith("0x")) {
                    		String hexString = strArray[i].replace("0x", "#");
                    		this.intArray[i] = Color.parseColor(hexString);
                    		this.intArrayCopy[i] = this.intArray[i];
                    		continue;
                    	}
                        // Other elements are read as decimal ints with no trimming, so "1, 2"
                        // throws NumberFormatException.
                        this.intArray[i] = Integer.parseInt(strArray[i]);
                        this.intArrayCopy[i] = this.intArray[i];
                    }
                }else {
                    // As with float arrays, data without a comma yields zeros of the declared
                    // length.
                    this.intArray = new int[arrayLength];
                    this.intArrayCopy = new int[arrayLength];
                }
            }
        } 
    }

    @Override
    public Object clone() {
        ScriptValue newObj = null;
        try {
            // Shallow copy: arrays, objects and strings are shared with the source, not
            // duplicated.
            newObj = (ScriptValue) super.clone();
        } catch (Exception e) {
            // If the copy fails, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return newObj;
    }
}
