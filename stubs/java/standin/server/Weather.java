/*
 * Stand-in (part of StandInServer) for the weather data service gfapi.mlogcn.com, which cannot be reached here.
 * It computes, from the city table (stubs/data/cities.txt), the date and the request, the answers of that service:
 * daily and hourly forecasts, real-time weather, air quality, alarms, nowcasting, sunrise/sunset (solar formula)
 * and life indexes. Values are pseudo-random but seeded by areacode and date, so the same request gives the same answer.
 */
package standin.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Builds every answer from Weather.day, which seeds a Random from the hash of the city code and
 * date, so a given city and day always yield the same Day record. The hourly, realtime, air,
 * alarm, nowcast and index answers all read that record rather than drawing values of their own.
 * Hourly temperature follows a cosine curve from the day's low at 05:00 to its high at 14:00, then
 * falls back toward the low at 05:00. Sunrise and sunset come from a solar formula using the
 * city's latitude, longitude and time zone, with no random part. Callers first get City objects
 * from loadCities, which skips blank lines, lines starting with # and lines with fewer than eight
 * whitespace-separated fields. Each answer is wrapped by StandInServer.map under the key of that
 * endpoint's result.
 */
final class Weather {

    static final class City {
        String code, name, leader, province, country;
        double lon, lat;
        int tz;
    }

    static final class Day {
        LocalDate date;
        int low, high, minrh, maxrh, pressure, pop;
        String textDay, textNight, wdDay, wcDay, wdNight, wcNight;
        double aqi;
    }

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] DIRS = {"东风", "南风", "西风", "北风", "东南风", "东北风", "西南风", "西北风"};
    private static final String[] RAIN = {"小雨", "小雨", "小雨", "中雨", "中雨", "阵雨", "阵雨", "雷阵雨", "大雨", "暴雨"};
    private static final String[] SNOW = {"小雪", "小雪", "小雪", "中雪", "中雪", "阵雪", "大雪", "雨夹雪"};
    private static final String[] DRY = {"晴", "晴", "晴", "晴", "多云", "多云", "多云", "阴", "阴", "雾"};
    private static final String[] DRY_SMOG = {"晴", "晴", "晴", "多云", "多云", "多云", "阴", "阴", "霾", "雾"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Weather() {
    }

    static List<City> loadCities(File dir) throws IOException {
        List<City> list = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dir, "cities.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (line.trim().isEmpty() || line.startsWith("#") || f.length < 8) continue;
            City c = new City();
            c.code = f[0];
            c.name = f[1];
            c.leader = f[2];
            c.province = f[3];
            c.country = f[4];
            c.lon = Double.parseDouble(f[5]);
            c.lat = Double.parseDouble(f[6]);
            c.tz = Integer.parseInt(f[7]);
            list.add(c);
        }
        return list;
    }

    /** +1 in the city's midsummer, -1 in its midwinter. */
    private static double season(City c, LocalDate d) {
        double s = -Math.cos(2 * Math.PI * (d.getDayOfYear() - 20) / 365.25);
        return c.lat < 0 ? -s : s;
    }

    static Day day(City c, LocalDate d) {
        Random r = new Random((long) (c.code + "|" + d).hashCode() * 31L + 7);
        double lat = Math.abs(c.lat), season = season(c, d);
        double t = 27 - 0.62 * Math.max(0, lat - 18) + (1 + 0.45 * Math.max(0, lat - 8)) * season + r.nextGaussian() * 2.2;
        double pRain = Math.max(0.08, Math.min(0.6, (lat < 35 ? 0.3 : 0.15) + 0.15 * season));
        boolean wet = r.nextDouble() < pRain;
        double range = (6 + r.nextDouble() * 5) * (wet ? 0.6 : 1);
        Day w = new Day();
        w.date = d;
        w.high = (int) Math.round(t + range / 2);
        w.low = (int) Math.round(t - range / 2);
        boolean smog = "中国".equals(c.country) && lat > 30 && season < -0.3;
        w.textDay = text(r, wet, w.high, smog);
        w.textNight = text(r, r.nextDouble() < (wet ? 0.7 : pRain * 0.5), w.low + 2, smog);
        w.wdDay = DIRS[r.nextInt(DIRS.length)];
        w.wdNight = r.nextBoolean() ? w.wdDay : DIRS[r.nextInt(DIRS.length)];
        w.wcDay = (1 + r.nextInt(wet ? 5 : 4)) + "级";
        w.wcNight = (1 + r.nextInt(3)) + "级";
        w.minrh = wet ? 60 + r.nextInt(21) : 25 + r.nextInt(31);
        w.maxrh = wet ? 90 + r.nextInt(11) : 60 + r.nextInt(31);
        w.pressure = (int) Math.round(1013 - 8 * season + r.nextGaussian() * 4);
        w.pop = wet ? 60 + r.nextInt(36) : r.nextInt(25);
        double aqi = 35 + r.nextDouble() * 50;
        if ("中国".equals(c.country) && lat > 30) aqi += 30 * Math.max(0, -season) + 10;
        else if (!"中国".equals(c.country)) aqi *= 0.7;
        if (w.textDay.equals("霾")) aqi += 120;
        if (wet) aqi *= 0.6;
        w.aqi = Math.round(aqi);
        return w;
    }

    private static String text(Random r, boolean wet, int temp, boolean smog) {
        if (wet && temp <= 2) return SNOW[r.nextInt(SNOW.length)];
        if (wet) {
            String s = RAIN[r.nextInt(RAIN.length)];
            return temp < 20 && s.equals("雷阵雨") ? "阵雨" : s;
        }
        return (smog ? DRY_SMOG : DRY)[r.nextInt(DRY.length)];
    }

    static boolean wet(String text) {
        return text.contains("雨") || text.contains("雪");
    }

    static String aqiLevel(double aqi) {
        if (aqi < 51) return "优";
        if (aqi < 101) return "良";
        if (aqi < 151) return "轻度污染";
        if (aqi < 201) return "中度污染";
        if (aqi < 301) return "重度污染";
        return "严重污染";
    }

    // ---- answers (the "result" part of each endpoint) ----

    static Map<String, Object> daily(City c, LocalDate from, int days) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            Day w = day(c, from.plusDays(i));
            list.add(StandInServer.map("date", w.date.toString(), "week", WEEK[w.date.getDayOfWeek().getValue() - 1],
                    "low", w.low, "high", w.high, "text_day", w.textDay, "text_night", w.textNight,
                    "wd_day", w.wdDay, "wc_day", w.wcDay, "wd_night", w.wdNight, "wc_night", w.wcNight,
                    "minrh", w.minrh, "maxrh", w.maxrh, "pressure", w.pressure, "pop", w.pop));
        }
        return StandInServer.map("daily_fcsts", list);
    }

    static double tempAt(City c, LocalDateTime t) {
        Day w = day(c, t.toLocalDate());
        double h = t.getHour() + t.getMinute() / 60.0, f;
        if (h >= 5 && h <= 14) f = (1 - Math.cos(Math.PI * (h - 5) / 9)) / 2;
        else f = (1 + Math.cos(Math.PI * (h > 14 ? h - 14 : h + 10) / 15)) / 2;
        return Math.round((w.low + (w.high - w.low) * f) * 10) / 10.0;
    }

    private static boolean daytime(LocalDateTime t) {
        return t.getHour() >= 6 && t.getHour() < 18;
    }

    static Map<String, Object> hourly(City c, LocalDateTime now, int hours) {
        List<Object> list = new ArrayList<>();
        LocalDateTime t = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < hours; i++, t = t.plusHours(1)) {
            Day w = day(c, t.toLocalDate());
            boolean dt = daytime(t);
            list.add(StandInServer.map("data_time", t.format(TIME), "temp_fc", tempAt(c, t),
                    "text", dt ? w.textDay : w.textNight, "wind_dir", dt ? w.wdDay : w.wdNight,
                    "wind_class", dt ? w.wcDay : w.wcNight, "rh", dt ? w.minrh : w.maxrh));
        }
        return StandInServer.map("hourly_fcsts", list);
    }

    private static double aqiAt(City c, LocalDateTime t) {
        double base = day(c, t.toLocalDate()).aqi;
        return Math.max(5, Math.round(base * (1 + 0.15 * Math.sin(Math.PI * (t.getHour() - 3) / 12))));
    }

    static Map<String, Object> airHourly(City c, LocalDateTime now, int hours) {
        List<Object> list = new ArrayList<>();
        LocalDateTime t = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < hours; i++, t = t.plusHours(1)) {
            double a = aqiAt(c, t);
            list.add(StandInServer.map("data_time", t.format(TIME), "aqi", a, "aqi_level", aqiLevel(a)));
        }
        return StandInServer.map("aqi_hourly_fcst", list);
    }

    static Map<String, Object> now(City c, LocalDateTime now) {
        Day w = day(c, now.toLocalDate());
        boolean dt = daytime(now);
        double f = (tempAt(c, now) - w.low) / Math.max(1, w.high - w.low);
        return StandInServer.map("realtime", StandInServer.map("text", dt ? w.textDay : w.textNight,
                "temp", tempAt(c, now), "rh", (int) Math.round(w.maxrh - (w.maxrh - w.minrh) * f),
                "wind_dir", dt ? w.wdDay : w.wdNight, "wind_class", dt ? w.wcDay : w.wcNight,
                "pressure", w.pressure, "data_time", now.truncatedTo(ChronoUnit.MINUTES).format(TIME)));
    }

    static Map<String, Object> aqiNow(City c, LocalDateTime now) {
        double a = aqiAt(c, now);
        return StandInServer.map("realtimeAqi", StandInServer.map("aqi", a, "aqi_level", aqiLevel(a),
                "pm25", Math.round(a * 0.7), "data_time", now.truncatedTo(ChronoUnit.HOURS).format(TIME)));
    }

    static Map<String, Object> airDaily(City c, LocalDate from, int days) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            Day w = day(c, from.plusDays(i));
            list.add(StandInServer.map("date", w.date.toString(), "aqi", w.aqi, "aqi_level", aqiLevel(w.aqi)));
        }
        return StandInServer.map("aqi_daily_fcsts", list);
    }

    static Map<String, Object> alarms(City c, LocalDate d) {
        Day w = day(c, d);
        List<Object> list = new ArrayList<>();
        String t = w.textDay + w.textNight;
        if (t.contains("暴雨")) list.add(alert(c, "暴雨", "橙色", "Orange", "02", "预计未来24小时内有暴雨，降雨量将达50毫米以上，请注意防范。"));
        else if (t.contains("大雨")) list.add(alert(c, "暴雨", "蓝色", "Blue", "02", "预计未来24小时内有大雨，局部暴雨，请注意防范。"));
        if (t.contains("大雪")) list.add(alert(c, "暴雪", "黄色", "Yellow", "03", "预计未来12小时内有大雪，请注意交通安全。"));
        if (t.contains("雷")) list.add(alert(c, "雷电", "黄色", "Yellow", "09", "预计未来6小时内可能发生雷电活动，请注意防范。"));
        if (w.high >= 35) list.add(alert(c, "高温", "黄色", "Yellow", "07", "预计今天最高气温将达" + w.high + "℃，请注意防暑降温。"));
        if (w.low <= -15) list.add(alert(c, "寒潮", "蓝色", "Blue", "04", "预计今天最低气温将降至" + w.low + "℃，请注意防寒保暖。"));
        if (t.contains("霾")) list.add(alert(c, "霾", "黄色", "Yellow", "13", "预计未来24小时内有霾，空气质量较差，请减少户外活动。"));
        if (t.contains("雾")) list.add(alert(c, "大雾", "黄色", "Yellow", "12", "预计未来12小时内有大雾，能见度较低，请注意交通安全。"));
        return StandInServer.map("alerts", list);
    }

    private static Map<String, Object> alert(City c, String type, String color, String code, String typeCode, String desc) {
        return StandInServer.map("type", type, "level", color + "预警", "levelCode", code, "typeCode", typeCode,
                "geocode", c.code, "title", c.province + c.name + "气象台发布" + type + color + "预警",
                "desc", c.name + "气象台发布" + type + color + "预警：" + desc);
    }

    static Map<String, Object> nowcast(City c, LocalDateTime now) {
        LocalDateTime t = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i <= 2; i++) {
            LocalDateTime h = t.plusHours(i);
            Day w = day(c, h.toLocalDate());
            String text = daytime(h) ? w.textDay : w.textNight;
            if (wet(text)) return StandInServer.map("msg", (i == 0 ? "您附近正在下" : "未来两小时将有") + text + "，出门请带好雨具");
        }
        return StandInServer.map("msg", "未来两小时不会下雨，放心出门吧");
    }

    static Map<String, Object> sun(City c, LocalDate from, int days) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate d = from.plusDays(i);
            double g = 2 * Math.PI / 365 * (d.getDayOfYear() - 1);
            double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                    - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
            double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                    + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
            double lat = Math.toRadians(c.lat);
            double cosH = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl);
            double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH))));
            double noon = 720 - 4 * c.lon - eq + c.tz * 60;
            list.add(StandInServer.map("date", d.toString(), "sunrise", hhmm(noon - 4 * ha), "sunset", hhmm(noon + 4 * ha)));
        }
        return StandInServer.map("sunrises", list);
    }

    private static String hhmm(double minutes) {
        int m = (int) Math.round(minutes);
        m = ((m % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The 14 life indexes the app knows, each derived from that day's (and the next day's) weather. */
    static Map<String, Object> indexes(City c, LocalDate from, int days) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            Day w = day(c, from.plusDays(i)), next = day(c, from.plusDays(i + 1));
            double avg = (w.high + w.low) / 2.0;
            boolean wet = wet(w.textDay) || wet(w.textNight), heavy = w.textDay.contains("大") || w.textDay.contains("暴");
            boolean sunny = w.textDay.equals("晴"), murky = w.textDay.equals("雾") || w.textDay.equals("霾");
            int month = w.date.getMonthValue();
            Map<String, String[]> m = new LinkedHashMap<>();
            m.put("穿衣", avg >= 28 ? new String[]{"炎热", "天气炎热，建议穿短衫、短裤等清凉夏季服装。"}
                    : avg >= 23 ? new String[]{"热", "天气较热，建议着短裙、短裤、短薄外套、T恤等夏季服装。"}
                    : avg >= 18 ? new String[]{"舒适", "建议着长袖T恤、衬衫加单裤等服装。"}
                    : avg >= 13 ? new String[]{"较舒适", "建议着薄外套、开衫牛仔衫裤等服装。"}
                    : avg >= 6 ? new String[]{"较冷", "建议着厚外套加毛衣等服装。"}
                    : avg >= 0 ? new String[]{"冷", "天气冷，建议着棉服、羽绒服、皮夹克加羊毛衫等冬季服装。"}
                    : new String[]{"寒冷", "天气寒冷，建议着厚羽绒服、毛皮大衣加厚毛衣等隆冬服装。"});
            m.put("带伞", wet ? new String[]{"带伞", "有" + (wet(w.textDay) ? w.textDay : w.textNight) + "，出门请带好雨具。"}
                    : new String[]{"不带伞", "天气" + w.textDay + "，降水概率" + w.pop + "%，外出可不必带伞。"});
            m.put("感冒", w.high - w.low >= 10 || w.low < 5 ? new String[]{"较易发", "昼夜温差较大，较易发生感冒，请适当增减衣服。"}
                    : new String[]{"少发", "各项气象条件适宜，无明显降温过程，发生感冒机率较低。"});
            m.put("晨练", wet || murky ? new String[]{"不宜", "天气不佳，不宜晨练，可在室内适当运动。"}
                    : new String[]{"适宜", "早晨天气" + w.textDay + "，空气清新，适宜晨练。"});
            m.put("紫外线", wet ? new String[]{"最弱", "属弱紫外线辐射天气，无需特别防护。"}
                    : sunny && w.high > 25 ? new String[]{"强", "紫外线辐射强，外出请涂擦SPF20以上的防晒护肤品。"}
                    : sunny || w.textDay.equals("多云") ? new String[]{"中等", "属中等强度紫外线辐射天气，外出时建议涂擦防晒护肤品。"}
                    : new String[]{"弱", "紫外线强度较弱，外出时可涂擦SPF8-12的防晒护肤品。"});
            m.put("晾晒", wet ? new String[]{"不宜", "有降水，不宜晾晒，请在室内通风处晾晒衣物。"}
                    : sunny ? new String[]{"适宜", "天气晴朗，是晾晒的好天气。"}
                    : new String[]{"基本适宜", "天气" + w.textDay + "，适当延长晾晒时间即可晒干。"});
            m.put("开车", wet || murky ? new String[]{heavy || murky ? "不宜" : "较不宜", "天气" + w.textDay + "，路面湿滑或能见度低，请谨慎驾驶。"}
                    : new String[]{"良好", "天气较好，路面干燥，交通气象条件良好。"});
            m.put("旅游", wet ? new String[]{"较不宜", "有降水，外出旅游请注意携带雨具。"}
                    : new String[]{"适宜", "天气" + w.textDay + "，温度" + w.low + "~" + w.high + "℃，适宜出游。"});
            m.put("洗车", wet || wet(next.textDay) ? new String[]{"不宜", "今明两天有降水，不宜洗车。"}
                    : new String[]{"适宜", "今明两天无降水，适宜洗车。"});
            m.put("钓鱼", wet || w.wcDay.compareTo("4级") >= 0 ? new String[]{"不宜", "天气不佳或风力较大，不宜垂钓。"}
                    : new String[]{"适宜", "风力不大，天气" + w.textDay + "，适宜垂钓。"});
            m.put("舒适度", avg >= 18 && avg <= 26 ? new String[]{"舒适", "白天温度适宜，体感舒适。"}
                    : avg > 26 ? new String[]{"较不舒适", "天气较热，体感闷热，注意防暑。"}
                    : new String[]{"较不舒适", "天气偏凉，体感较冷，注意保暖。"});
            m.put("过敏", month >= 3 && month <= 5 && !wet ? new String[]{"较易发", "春季花粉较多，过敏体质人群外出请注意防护。"}
                    : new String[]{"不易发", "天气条件不易诱发过敏。"});
            m.put("啤酒", w.high >= 30 ? new String[]{"适宜", "天气炎热，可适量饮用冰镇啤酒。"}
                    : w.high >= 22 ? new String[]{"较适宜", "天气温暖，可少量饮用啤酒。"}
                    : new String[]{"不适宜", "天气较凉，不宜饮用冰镇啤酒。"});
            m.put("运动", wet || murky ? new String[]{"较不宜", "天气不佳，建议在室内进行运动。"}
                    : new String[]{"适宜", "天气" + w.textDay + "，适宜户外运动。"});
            List<Object> details = new ArrayList<>();
            for (Map.Entry<String, String[]> e : m.entrySet()) {
                details.add(StandInServer.map("name", e.getKey() + "指数", "brief", e.getValue()[0], "detail", e.getValue()[1]));
            }
            list.add(StandInServer.map("date", w.date.toString(), "details", details));
        }
        return StandInServer.map("indexes", list);
    }
}
