/*
 * Turns millisecond timestamps, given as strings or Dates, and audio durations into display text.
 * The string-taking formatters parse with Long.valueOf and return "" on failure instead of
 * throwing. formatRelativeDate and formatCompactDate share one day-comparison scheme and differ
 * only in the two output patterns they pick. Output patterns use the default locale and time zone.
 */
package com.dranorex.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    public static String formatCountdown(String audioLength,int currentTime){

        // Empty input or the literal text "null" shows zero time without parsing.
        if(TextUtils.isEmpty(audioLength) || audioLength.equals("null"))return "00'00";
        // currentTime is milliseconds in both branches below; in the seconds branch, 90 with
        // currentTime 30000 gives 90-30=60, shown as "1'00".
        int totalSeconds = ParseUtils.parseDuration(audioLength);
        //如果是ms
        if(totalSeconds>1000){
            // Parsed values above 1000 are taken as milliseconds, e.g. 90000 with currentTime 30000
            // gives 60 s, shown as "1'00"; smaller values are taken as seconds.
            return formatDuration((totalSeconds-currentTime)/1000);
        }
        //如果是秒
        return formatDuration((totalSeconds-currentTime/1000));
    }
    /**
     * 格式化为 MM月dd日
     */
    public static String formatChineseDate(String timestamp) {
        // A null or non-numeric string makes Long.valueOf throw; the trace is printed and ""
        // returned.
        String t = "";
        try {
            Long date = Long.valueOf(timestamp);
            t = formatWithPattern(new Date(date), "MM月dd日");
        } catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 今天显示 今天 HH:mm，非今天显示 MM-dd HH:mm
     */
    public static String formatRelativeTime(String res)
    {
        // Unlike formatChineseDate, failures here are silent, but the result is still "".
        String t = "";
        try
        {
            Long date = Long.valueOf(res);
            t = formatRelativeDate(new Date(date));
        } catch (Exception e)
        {
        }
        return t;
    }

    /**
     * Both dates are cut to yyyy-MM-dd text in the local time zone and parsed back, so the
     * comparison ignores the time of day and only the local calendar day decides between the two
     * formats.
     */
    public static String formatRelativeDate(Date feedDate) {
        String t = "";
        String nowStr = formatWithPattern(new Date(), "yyyy-MM-dd");
        String feedStr = formatWithPattern(feedDate, "yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date now = df.parse(nowStr);
            Date feed = df.parse(feedStr);
            int compare = now.compareTo(feed);
            // Any other day, earlier or later, takes the MM-dd form; the today pattern ends with a
            // space.
            t = compare != 0 ? formatMonthDayTime(feedDate) : formatTodayTime(feedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String formatWithPattern(Date date, String timeFormat) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between
        // callers.
        return new SimpleDateFormat(timeFormat).format(date);
    }

    public static String formatTodayTime(Date date) {
        return formatWithPattern(date, "今天 HH:mm ");
    }

    public static String formatMonthDayTime(Date date) {
        return formatWithPattern(date, "MM-dd HH:mm");
    }

    //时间格式化 分
    public static String formatDuration(int second){
        // 125 gives m=2 and s=5, so "2'05"; only zero minutes are padded, so 65 gives "1'05" and 0
        // gives "00'00".
        int m = second/60;
        int s = second%60;
        return (m==0?"00":m+"")+"'"+(s>=10?""+s:"0"+s);
    }
    public static String formatCurrentTime(){
        // Produces a 14-digit stamp with no separators, which sorts in time order as text.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }



    /**
     * 时间压缩显示，今天显示 HH:mm，非今天显示 yyyy.MM.dd
     */
    public static String formatCompactTimestamp(String timestamp)
    {
        String t = "";
        try
        {
            // Bad input yields "" silently, as in formatRelativeTime.
            Long date = Long.valueOf(timestamp);
            t = formatCompactDate(new Date(date));
        } catch (Exception e)
        {
        }
        return t;
    }

    /**
     * Uses the same yyyy-MM-dd text round trip as formatRelativeDate; only the two output patterns
     * differ.
     */
    private static String formatCompactDate(Date feedDate) {
        String t = "";
        String nowStr = formatWithPattern(new Date(), "yyyy-MM-dd");
        String feedStr = formatWithPattern(feedDate, "yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date now = df.parse(nowStr);
            Date feed = df.parse(feedStr);
            int compare = now.compareTo(feed);
            t = compare != 0 ? formatDotDate(feedDate) : formatHourMinute(feedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String formatDotDate(Date date){
        return formatWithPattern(date,"yyyy.MM.dd");
    }

    public static String formatHourMinute(Date date){
        return formatWithPattern(date,"HH:mm");
    }
}
