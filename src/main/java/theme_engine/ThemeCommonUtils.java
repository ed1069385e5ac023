/*
 * Time and array helpers exposed to theme scripts through handleCommand, which maps four method
 * names onto the static helpers here and onto a screen-to-GL coordinate conversion.
 * AbsScriptParser registers an instance under the name "ThemeCommonUtils". Each time helper reads
 * a fresh Calendar for the current local time and returns numbers without zero padding.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class ThemeCommonUtils implements ScriptCommandHandler {
    private static final String FUNC_GET_FLOAT_FROM_ARRAY = "getFloatFromArray";
    private static final String FUNC_CONVERSION_COORDINATES = "conversionCoordinatesSG";
    private static final String FUNC_GET_TIME_ARRAY = "getTimeArray";
    private static final String FUNC_GET_TIME_STRING = "getTimeString";

    // Digits of the current time; the leading hour digit is left out when it is zero.
    public static int[] getTimeDigits() {
        int[] timeDigits = null;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hour10 = hour / 10;
        int hour1 = hour - hour10 * 10;

        int arrayPos = 0;
        // Example: at 09:05:07 the hour tens digit is 0, so the result has five elements, [9, 0,
        // 5, 0, 7]; at 14:05:07 it has six, [1, 4, 0, 5, 0, 7].
        if (hour10 > 0) {
            timeDigits = new int[6];
            timeDigits[arrayPos++] = hour10;
        } else {
            timeDigits = new int[5];
        }
        timeDigits[arrayPos++] = hour1;

        int min = calendar.get(Calendar.MINUTE);
        int min10 = min / 10;
        int min1 = min - min10 * 10;
        timeDigits[arrayPos++] = min10;
        timeDigits[arrayPos++] = min1;

        int seconds = calendar.get(Calendar.SECOND);
        int second10 = seconds / 10;
        int second1 = seconds - second10 * 10;
        timeDigits[arrayPos++] = second10;
        timeDigits[arrayPos++] = second1;

        return timeDigits;
    }

    public static String getMinuteString() {
        Calendar calendar = Calendar.getInstance();
        int min = calendar.get(Calendar.MINUTE);
        return "" + min;
    }

    public static String getHourString() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return "" + hour;
    }

    public static String getYearString() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return "" + year;
    }

    public static String getMonthString() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January gives "0".
        int month = calendar.get(Calendar.MONTH);
        return "" + month;
    }

    public static String getDayString() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return "" + day;
    }

    public static String getSecondString() {
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        return "" + second;
    }

    public static String getTimeString() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // Fields are unpadded and seconds follow a space, so 09:05:07 gives "9:5 7".
        return "" + hour + ":" + min + " " + sec;
    }

    public static float getFloatAt(float[] arrayGL, int index){
        float ret = 0.0f;
        // An index outside the array yields 0 rather than an exception.
        if(index >= 0 && index < arrayGL.length){
            ret = arrayGL[index];
        }
        return ret;
    }

    @Override
    public ScriptValue handleCommand(String methodName, ScriptValue... args) {
        if (FUNC_GET_FLOAT_FROM_ARRAY.equals(methodName)) {
            float[] array = args[0].floatArray;
            // The float index is truncated toward zero, so 2.9 reads element 2.
            int index = (int) (args[1].floatValue);
            return new ScriptValue(getFloatAt(array, index));
        } else if(FUNC_CONVERSION_COORDINATES.equals(methodName)) {
            float x = args[0].floatValue;
            float y = args[1].floatValue;
            return new ScriptValue(BitmapDecoder.screenToGl(x, y));
        } else if (FUNC_GET_TIME_STRING.equals(methodName)) {
            return new ScriptValue(getTimeString());
        } else if (FUNC_GET_TIME_ARRAY.equals(methodName)) {
            return new ScriptValue(getTimeDigits());
        }

        return null;
    }
}
