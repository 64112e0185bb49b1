package d.d.a.c;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/** Obfuscated name of utilcode's TimeUtils; each member hands on to it. */
public final class k1 {

    public static long L() {
        return TimeUtils.getNowMills();
    }

    public static String M() {
        return TimeUtils.getNowString();
    }

    public static String Q0(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static long W0(String time) {
        return TimeUtils.string2Millis(time);
    }

    public static String b(Date date) {
        return TimeUtils.date2String(date);
    }

    public static long Y(String time1, String time2, int unit) {
        return TimeUtils.getTimeSpan(time1, time2, unit);
    }

    public static boolean J0(long millis) {
        return TimeUtils.isToday(millis);
    }
}
