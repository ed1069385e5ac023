/*
 * Answers time queries from scripts with the device's local clock, read fresh on each call.
 * handleCommand casts numeric parameters to int and returns null for unknown names.
 */
package com.engine.parser.animation;

import android.text.format.Time;

import java.util.Calendar;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Script command handler for all time related actions.
 *
 */

public class TimeCommands implements ScriptCommandHandler {
    private static final String CMD_IS_IN_TIME_SCOPE = "isCurrentInTimeScope";
    private static final String CMD_GET_HOUR_OF_DAY = "getCurrentTimeHourOfDay";
    private static final String CMD_GET_HOUR = "getCurrentTimeHour";
    private static final String CMD_GET_MINUTE = "getCurrentTimeMinute";
    private static final String CMD_GET_SECOND = "getCurrentTimeSecond";

    /**
     * Calendar.HOUR is the 12-hour field, 0 to 11, while currentHourOfDay returns 0 to 23.
     */
    private static int currentHour() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR);
    }

    private static int currentHourOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Both ends are inclusive and take today's date and the current second from now. When start is
     * not before end, the range wraps past midnight. With 22:00 to 06:00, 05:00 falls between
     * yesterday 22:00 and 06:00 and is in scope, 23:00 is at or after today 22:00 and stays true,
     * and 12:00 is false. Equal start and end take the wrap branch and cover the whole day.
     */
    private static boolean isInTimeScope(int startHour, int startMinute, int endHour, int endMinute) {
        boolean rtn = true;

        // 获得现在时间
        long now = System.currentTimeMillis();
        Time nowTime = new Time();
        nowTime.set(now);

        // 获得设定起始时间
        Time startTime = new Time();
        startTime.set(now);
        startTime.hour = startHour;
        startTime.minute = startMinute;

        // 获得设定结束时间
        Time endTime = new Time();
        endTime.set(now);
        endTime.hour = endHour;
        endTime.minute = endMinute;

        // 判断起始时间是否比结束时间大
        if (startTime.before(endTime)) {
            // 如果起始时间比结束时间小，判断现在时间是否在此事件段内
            rtn = !nowTime.before(startTime) && !nowTime.after(endTime);
        } else {
            // 如果起始时间不小于结束时间，起始时间取昨天的

            // 昨天起始时间
            startTime.set(startTime.toMillis(true) - 24 * 60 * 60000);

            // 现在时间是否在昨天起始时间与结束时间之间
            boolean inScope = false;
            if (!nowTime.before(startTime) && !nowTime.after(endTime)) {
                inScope = true;
            }

            // 今天起始时间
            Time tempTime = new Time();
            tempTime.set(startTime.toMillis(true) + 24 * 60 * 60000);

            // 早于今天起始时间时以上面的判断为准，否则在时间段内
            if (nowTime.before(tempTime)) {
                rtn = inScope;
            }
        }

        return rtn;
    }

    private static int currentMinute() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MINUTE);
    }

    private static int currentSecond() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.SECOND);
    }

    @Override
    public ScriptValue handleCommand(String cmd, ScriptValue... params) {
        ScriptValue result = null;

        if (CMD_IS_IN_TIME_SCOPE.equals(cmd)) {
            // Fractional hours or minutes are truncated, so 7.9 becomes 7.
            result = new ScriptValue(isInTimeScope(
                    (int) params[0].floatValue, (int) params[1].floatValue,
                    (int) params[2].floatValue, (int) params[3].floatValue
            ));
        } else if (CMD_GET_HOUR_OF_DAY.equals(cmd)) {
            result = new ScriptValue(currentHourOfDay());
        } else if (CMD_GET_HOUR.equals(cmd)) {
            result = new ScriptValue(currentHour());
        } else if (CMD_GET_MINUTE.equals(cmd)) {
            result = new ScriptValue(currentMinute());
        } else if (CMD_GET_SECOND.equals(cmd)) {
            result = new ScriptValue(currentSecond());
        }

        return result;
    }
}
