/*
 * Converts a Gregorian date to its Chinese lunar month and day, and looks up a fixed-date solar
 * festival. getCalendarDetail counts whole days from the table's first day. It then subtracts
 * whole lunar years, and then lunar months with the leap month included, using lengths that
 * monthDays, leapDays and yearDays read from LUNAR_INFO. What remains is the day within the month,
 * and the results go into a new Element whose fields only this class sets.
 */
package com.lorronia.weatherapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 公历转农历 (1900-01-31 .. 2100-12-31). Each year is one entry of LUNAR_INFO: bits 15..4 are
 * months 1..12 (set = 30 days, else 29), bits 3..0 the leap month (0 = none), bit 16 set = the
 * leap month has 30 days.
 */
public class SimpleCalendar {

    /**
     * One entry per year, from 1900 at index 0 to 2100 at index 200; every lookup indexes it with
     * y - 1900, so callers must keep y in that range.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String NUMS = "十一二三四五六七八九";
    /**
     * Each entry is a four-digit MMdd key followed by the festival name; the matching loop below
     * relies on the key being exactly four digits.
     */
    private static final String[] FESTIVALS = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节",
            "0401愚人节", "0501劳动节", "0504青年节", "0601儿童节", "0701建党节", "0801建军节",
            "0910教师节", "1001国庆节", "1225圣诞节"};

    public static Element getCalendarDetail(Date date) throws ParseException {
        // Reduces the Date to its calendar day in the default time zone and reuses the string
        // overload, so the time of day is dropped.
        return getCalendarDetail(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date), "yyyy-MM-dd");
    }

    public static Element getCalendarDetail(String date, String pattern) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        Element e = new Element();
        e.sMonth = c.get(Calendar.MONTH) + 1;
        e.sDay = c.get(Calendar.DAY_OF_MONTH);
        // The same year, month and day go on a cleared UTC calendar, so the time is 00:00 UTC and
        // the milliseconds are whole days, with no zone or daylight-saving offset to leave a
        // fraction.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), e.sMonth - 1, e.sDay);
        int offset = (int) ((utc.getTimeInMillis() + 2206396800000L) / 86400000L); // days since 1900-01-31
        int y = 1900;
        // Subtracts whole lunar years; the y <= 2100 bound stops LUNAR_INFO from being read past
        // its last entry.
        while (y <= 2100 && offset >= yearDays(y)) {
            offset -= yearDays(y++);
        }
        // A date before the table's first day makes offset negative before the loop runs, and a
        // date past its last year leaves y at 2101; both are rejected.
        if (offset < 0 || y > 2100) {
            throw new ParseException("out of lunar range: " + date, 0);
        }
        // Walks the months of year y: regular month m is followed by the leap month when m equals
        // leap, then m moves on, so with leap = 6 the order is 1..6, leap 6, 7..12; leap = 0 never
        // matches.
        int leap = LUNAR_INFO[y - 1900] & 0xf, m = 1;
        boolean isLeap = false;
        while (true) {
            // The loop always ends inside the year, because offset is below yearDays(y), which is
            // the sum of these same month lengths.
            int days = isLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && m == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                m++;
            }
        }
        int d = offset + 1;
        e.lMonthChinese = (isLeap ? "闰" : "") + MONTHS.charAt(m - 1);
        // The tens character comes from "初十廿" and the units from NUMS: d = 1 gives 初一, 15 gives
        // 十五, 21 gives 廿一; 10, 20 and 30 are spelled out because the lookup would give 十十, 廿十 and,
        // for 30, an index past the string's end.
        e.cDay = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : "初十廿".charAt(d / 10) + "" + NUMS.charAt(d % 10);
        // Locale.US keeps the digits ASCII so they match the festival keys; 3 May gives "0503".
        String md = String.format(Locale.US, "%02d%02d", e.sMonth, e.sDay);
        e.solarFestival = "";
        for (String f : FESTIVALS) {
            if (f.startsWith(md)) {
                // Drops the four-digit key and keeps the name; with no match the field stays
                // empty.
                e.solarFestival = f.substring(4);
            }
        }
        return e;
    }

    private static int monthDays(int y, int m) {
        // 0x10000 >> m picks bit 16 - m, so month 1 reads bit 15 and month 12 reads bit 4.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int leapDays(int y) {
        int info = LUNAR_INFO[y - 1900];
        // Returns 0 when the year has no leap month, so yearDays can add it without a check.
        return (info & 0xf) == 0 ? 0 : (info & 0x10000) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        int sum = leapDays(y);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        return sum;
    }

    /**
     * One day: solar month and day, lunar month ("正".."腊", "闰" before a leap month), lunar day
     * ("初一".."三十") and the solar festival ("" if none).
     */
    public static class Element {
        private int sMonth;
        private int sDay;
        private String lMonthChinese;
        private String cDay;
        private String solarFestival;

        public int getsMonth() {
            return sMonth;
        }

        public int getsDay() {
            return sDay;
        }

        public String getlMonthChinese() {
            return lMonthChinese;
        }

        public String getcDay() {
            return cDay;
        }

        public String getSolarFestival() {
            return solarFestival;
        }
    }
}
