/*
 * Static date and time helpers for the weather screens, all working in the device's default time
 * zone through Calendar and SimpleDateFormat. Inputs come in three units, and callers must match
 * them: formatDate, formatDateToday, getTime, convertTimeToFormat and timeStampToFormat take Unix
 * seconds, the timeStampTo* formatters take epoch milliseconds, and the rest take Date or Calendar
 * objects. The only shared state is the static formatters df1–df6. Of these, toHours and toHours2
 * parse with df1, while every other method that formats or parses builds its own SimpleDateFormat
 * or Calendar on each call. get15Date depends on getWeek for its labels, and calcWeekOffset
 * depends on getGapCount for its day count.
 */
package com.lorronia.weatherapp.utils;

import com.lorronia.weatherapp.entity.DateForBarEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 时间转换
 */
public class DateUtils {
    /**
     * Public static formatter instances shared by every caller; df3 and df6 use the same pattern,
     * and toHours/toHours2 expect input in df1's pattern.
     */
    public static SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式化
    public static SimpleDateFormat df2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//日期格式化
    public static SimpleDateFormat df3 = new SimpleDateFormat("yyyy年MM月dd日");   //日期格式(保留到日)
    public static SimpleDateFormat df4 = new SimpleDateFormat("yyyy-MM-dd");//创建日期格式对象
    public static SimpleDateFormat df5 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");   //日期格式(保留到分钟)
    public static SimpleDateFormat df6 = new SimpleDateFormat("yyyy年MM月dd日");   //日期格式(保留到日)

    //获取时间戳(unix 标准时间戳》以1970 01-01 00:00:00计时)
    public static long getUnixStamp() {
        // Integer division drops the millisecond part rather than rounding, so a clock 999 ms into
        // a second still returns that second.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取某年某月的最大日期
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar time = Calendar.getInstance();
        // clear() resets every field, so the day becomes 1; without it the current day-of-month
        // could push the month over (setting February while the day is 31 rolls into March) and
        // the wrong maximum would come back.
        time.clear();
        time.set(Calendar.YEAR, year);
        //month - 1是因为在JAVA中0代表1月
        time.set(Calendar.MONTH, month - 1);
        // The month argument is 1-based; for example, month 2 of a leap year gives 29 and month 4
        // gives 30.
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取15天
     *
     * @return
     */
    public static List<DateForBarEntity> get15Date() {
        List<DateForBarEntity> dateMonthBars = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // A fresh Calendar is created on each pass and offset by i days from now, so entry 0
            // is today and entry 14 is two weeks ahead; add() rolls over month and year ends, and
            // month/day are stored unpadded ("3", not "03").
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, +i);
            String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份

            String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
            String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
            String week = getWeek(c);
            DateForBarEntity dateMonthBean = new DateForBarEntity();
            dateMonthBean.setDay(mDay);
            dateMonthBean.setMonth(mMonth);
            dateMonthBean.setWeek(week);
            dateMonthBars.add(dateMonthBean);
        }
        return dateMonthBars;
    }

    /**
     * 得到星期几
     *
     * @param pTime
     * @return
     */
    public static String getWeek(Calendar pTime) {
        String Week = "";
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so exactly one branch matches and a
        // single label is returned.
        if (pTime.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "周日";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "周一";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "周二";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "周三";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "周四";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "周五";
        }
        if (pTime.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "周六";
        }
        return Week;
    }

    /**
     * 昨天日期
     *
     * @return
     */
    public static String getYestoryDate() {
        //直接获取日历类
        Calendar calendar = Calendar.getInstance();
        //获取当前日期-1
        calendar.add(Calendar.DATE, -1);
        // Subtracting a day through Calendar crosses month and year boundaries, so on the 1st of a
        // month this yields the last day of the previous month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }

    /**
     * 将20160102 转换为2016-01-02
     *
     * @param ymd
     * @return
     */
    public static String getDateFromStr(String ymd) {

        // ymd needs at least 8 characters. Shorter input throws StringIndexOutOfBoundsException.
        String year = ymd.substring(0, 4);
        String month = ymd.substring(4, 6);
        String date = ymd.substring(6, 8);

        return year + "-" + month + "-" + date;
    }

    /**
     * 系统当天日期
     *
     * @return
     */
    public static String getTodayDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 获取时间戳为指定格式
     * @param timestamp
     * @return yyyyMMdd
     */
    public static String timeStampToStr(long timestamp){
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyyMMdd");
        // The long is boxed and read as epoch milliseconds; passing Unix seconds here would give a
        // day near the epoch.
        return simpleTime.format(timestamp);
    }
    //获取时间戳为指定格式
    public static String timeStampToNow(long timestamp){
        // The time is printed in 24-hour form while the prefix comes from AM_PM, so 14:30 becomes
        // the afternoon label plus "14:30".
        SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm");//获取当前时间
        String str=simpleTime.format(timestamp);
        //获取上午or下午
        GregorianCalendar calendar = new GregorianCalendar();
        // AM_PM is 0 before noon and 1 after, read from timestamp.
        calendar.setTimeInMillis(timestamp);
        if (calendar.get(GregorianCalendar.AM_PM)==GregorianCalendar.AM){
            return "上午·"+str;
        }else {
            return "下午 · "+str;
        }
    }

    //获取时间戳为指定格式
    public static String timeStampToNow2(long timestamp){
        SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm");//获取当前时间
        return simpleTime.format(timestamp);
    }

    public static Boolean showDayWeather() {
        SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm");//获取当前时间
        Calendar cal = java.util.Calendar .getInstance();
        // Builds an unpadded H:m:s string such as "8:5:3"; parsing it with "HH:mm" reads only the
        // hour and minute and ignores the trailing seconds.
        String NowTime = cal.get(Calendar.HOUR_OF_DAY) + ":"
                + cal.get(Calendar.MINUTE) + ":"
                + cal.get(Calendar.SECOND);
        try {
            // All three Dates share the same base day, so comparing getTime() compares times of
            // day only.
            Date dateStart = simpleTime.parse("08:00");
            Date dateEnd = simpleTime.parse("20:00");
            Date dateNow = simpleTime.parse(NowTime);
            boolean isWithtime = false;
            // Both bounds are exclusive: exactly 08:00 or 20:00 returns false, while 08:01 returns
            // true.
            if (dateStart.getTime() < dateNow.getTime() && dateNow.getTime() < dateEnd.getTime()) {
                isWithtime=true;
            }
            return isWithtime;
        }catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将时间转换为小时(日历显示)
     *
     * @param strDate
     * @return
     */

    public static String toHours(String strDate){
        String dateFormat = "";
        try {
            // If the string does not match df1's pattern, the exception is logged and "" is
            // returned instead of being thrown.
            Date date = df1.parse(strDate); //调用Parse()方法将字符串时间转换为Date型
            dateFormat = new SimpleDateFormat("HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * 将时间转换为小时(日历显示)
     *
     * @param strDate
     * @return
     */
    public static String toHours2(String strDate){
        String dateFormat = "";
        try {
            // Behaves the same as toHours: unparseable input is logged and yields "".
            Date date = df1.parse(strDate); //调用Parse()方法将字符串时间转换为Date型
            dateFormat = new SimpleDateFormat("HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * 时间戳转化为指定格式的日期
     */
    public static String timeStampToStart(long timestamp) {
        // Reads the long as epoch milliseconds, unlike formatDate below, which takes seconds.
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd");
        return simpleTime.format(timestamp);
    }

    /**
     * 时间戳转化为指定格式的日期
     */
    public static String timeStampToEnd(long timestamp) {
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return simpleTime.format(timestamp);
    }

    /**
     * 时间戳转化
     * @param time
     * @return
     */

    public static String formatDate(long time){
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy年MM月dd日");
        // Seconds are scaled to milliseconds with a long literal, so the product is computed in
        // long arithmetic.
        return simpleTime.format(time*1000L);
    }

    //时间戳转化
    public static String formatDateToday(long time) {
        SimpleDateFormat simpleTime = new SimpleDateFormat("MM/dd");
        return simpleTime.format(time*1000L);
    }

    /**
     * 获取时间
     * @param time
     * @return
     */
    public static String getTime(long time){
        SimpleDateFormat simpleTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Splitting on whitespace separates the date from the HH:mm:ss part, so a seconds
        // timestamp yields only its time of day, such as "09:30:00".
        String str = simpleTime.format(time*1000L);

        String[] result=str.split("\\s");
        String timePart = null;
        if(result.length>1){
            timePart=result[1];
        }
        return timePart;
    }

    /**
     * 转换为时间格式
     *
     * @param timeStr
     * @return
     */

    public static String convertTimeToFormat(long timeStr) {
        long curTime = (System.currentTimeMillis() / 1000);
        // The difference is positive when timeStr is in the past; a future timestamp gives a
        // negative difference, which falls through to the final else.
        long time = curTime - timeStr;
        // Months are counted as 30 days and years as 360; for example, 7200 s gives "2小时前" and 40
        // days gives "1个月前".
        if (time < 60 && time >= 0) {
            return "刚刚";
        } else if (time >= 60 && time < 3600) {
            return time / 60 + "分钟前";
        } else if (time >= 3600 && time < 3600 * 24) {
            return time / 3600 + "小时前";
        } else if (time >= 3600 * 24 && time < 3600 * 24 * 30) {
            return time / 3600 / 24 + "天前";
        } else if (time >= 3600 * 24 * 30 && time < 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 + "个月前";
        } else if (time >= 3600 * 24 * 30 * 12) {
            return time / 3600 / 24 / 30 / 12 + "年前";
        } else {
            return "刚刚";
        }
    }


    /**
     * 时间戳转化为分钟差
     */
    public static String timeStampToFormat(long timestamp) {
        // The seconds elapsed since the timestamp are divided by 60 and truncated toward zero; a
        // future timestamp gives zero or a negative count.
        return (System.currentTimeMillis() / 1000 - timestamp) / 60 + "";
    }

    /**
     * {@code n}天后的时间
     *
     * @param d 时间
     * @param n 天数
     * @return {@code n}天后的时间
     */
    public static Date getNextDay(Date d, int n) {
        try {
            // The Date passed in is mutated and then returned, so anyone holding that instance
            // sees it shifted; the whole-second arithmetic also drops its milliseconds.
            long time = (d.getTime() / 1000) + n * 24 * 60 * 60;
            d.setTime(time * 1000);
        } catch (Exception e) {
        }
        return d;
    }

    public static boolean isToday(Date date, Date today) {
        Calendar cdate = Calendar.getInstance();
        Calendar ctoday = Calendar.getInstance();
        cdate.setTime(date);
        ctoday.setTime(today);
        // Compares year, month and day in the default time zone, so two instants on the same local
        // day match whatever their times.
        return (cdate.get(Calendar.YEAR) == ctoday.get(Calendar.YEAR)
                && cdate.get(Calendar.MONTH) == ctoday.get(Calendar.MONTH)
                && cdate.get(Calendar.DAY_OF_MONTH) == ctoday
                .get(Calendar.DAY_OF_MONTH));
    }

    public static Date[] getDefaultTimes() {
        Date[] times = new Date[2];
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // 再过200mins,尽量还没有到8:00
        calendar.add(Calendar.MINUTE, 200);
        // The hour is read after the 200-minute shift, so the window depends on now plus 3h20m;
        // for example, 15:00 shifts to 18:20, which picks the evening branch with start 18:20 and
        // end at 08:00 the next day.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 8) {
            // 0:00~8：00 设置时间为8:00~10:00
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            // Only HOUR_OF_DAY and MINUTE are reset, so the seconds and milliseconds of the
            // shifted time carry into every result.
            calendar.set(Calendar.MINUTE, 0);
            times[0] = calendar.getTime();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            times[1] = calendar.getTime();
        } else if (hour >= 8 && hour < 18) {
            // 8:00~18:00 设置时间为当前 ~ 往后2小时
            times[0] = calendar.getTime();
            calendar.add(Calendar.HOUR_OF_DAY, 2);
            times[1] = calendar.getTime();
        } else if (hour >= 18 && hour < 20) {
            // 18:00~20:00 设置时间为当前~第二天8:00
            times[0] = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            times[1] = calendar.getTime();
        } else if (hour >= 20 && hour < 24) {
            // 20:00~24:00 设置为第二天的8:00 ~ 10:00
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            times[0] = calendar.getTime();
            calendar.add(Calendar.HOUR_OF_DAY, 2);
            times[1] = calendar.getTime();
        }
        // The four hour ranges cover 0–23, so both array slots are filled on return.
        return times;
    }

    //获取系统当前月份
    public static int getMonth() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM"); //设置时间格式
        // parseInt turns the zero-padded month, such as "03", into 3, giving a value from 1 to 12.
        return Integer.parseInt(sdf.format(date));
    }

    /**
     * 获得两个日期之间相隔天数
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        // Both ends are truncated to local midnight so that only calendar days count, and Math.abs
        // makes argument order irrelevant; for example, 23:00 on one day and 01:00 two days later
        // give 2.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        // Rounded, as a day across a daylight-saving change is an hour shorter or longer.
        return (int) Math.abs(Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (24 * 60 * 60 * 1000.0)));
    }

    //计算以给定日期为基准，另一日期相隔多少周多少天
    public static String calcWeekOffset(Date today,Date startDate) {
        String Week = "";
        Calendar cal=Calendar.getInstance();
        cal.setTime(today);
        // Converts DAY_OF_WEEK (Sunday = 1) into a Monday-first index from 1 to 7, with Sunday
        // becoming 7.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w == 0) {
            w = 7;
        }
        //计算两日期之间天数
        int diff =getGapCount(today,startDate);
        //计算两个日期的周偏移量
        int weekSpace = diff / 7;
        //周偏移量的修正值
        int flag = 0;
        // flag adds a week when the leftover days cross the end of today's week; for example, on
        // Saturday (w = 6) with diff 3, weekSpace is 0, 3 + 6 = 9 > 7 gives flag 1, and the result
        // is "1周3天".
        if (diff > 0) {
            flag = (diff % 7 + w) > 7 ? 1 : 0;
        } else {
            flag = (w + diff % 7) < 1 ? -1 : 0;
        }
        weekSpace += flag;
        Week += Math.abs(weekSpace) + "周";
        //不足一周的剩余天数
        int cw = diff % 7;
        //计算天数偏移量
        Week += Math.abs(cw) + "天";
        return Week;
    }
}
