/*
 * Formats millisecond timestamps into localized relative labels for online status and lists, and
 * derives an age from a yyyy-MM-dd birthday. Each formatter picks a bucket by elapsed span and
 * uses integer division, so counts round down. parseAge falls back to 18 whenever the input cannot
 * yield a plausible age.
 */
package app.rennevia

import android.text.format.DateUtils
import com.lordefen.common.R
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun formatOnlineTime(millis: Long): String {
    // Zero means no known time and reads as offline, as does any span of a day or more.
    if (0L == millis) {
        return StringUtils.getString(R.string.online_offline)
    }
    // Measures from server time, unlike the other formatters, which use the device clock.
    val now: Long = ServerTimeProvider.currentTimeMillis()
    val span: Long = now - millis
    var time: String
    // Anything under a minute shows as 1 minute, including a negative span for a future time.
    if (span < DateUtils.SECOND_IN_MILLIS || span < DateUtils.MINUTE_IN_MILLIS) {
        time = "1" + StringUtils.getString(R.string.online_min_ago)
    } else if (span < DateUtils.HOUR_IN_MILLIS) {
        time = "" + span / DateUtils.MINUTE_IN_MILLIS + StringUtils.getString(R.string.online_min_ago)
    } else if (span < DateUtils.DAY_IN_MILLIS) {
        // For example, a span of 90 minutes gives 5400000 / 3600000 = 1 hour.
        time = "" + span / DateUtils.HOUR_IN_MILLIS + StringUtils.getString(R.string.online_hour_ago)
    } else {
        time = StringUtils.getString(R.string.online_offline)
    }
    return time
}

/**
 * 认识列表列表用到的
 */
fun getMeetItemTime(millis: Long): String {
    var time: String
    val now: Long = System.currentTimeMillis()
    val span = now - millis
    // Yesterday means 24 to 48 hours elapsed, not the previous calendar day. For example, 36 hours
    // gives 36 / 24 = 1, so the label plus the clock time is shown.
    time = if (span < DateUtils.MINUTE_IN_MILLIS * 5) {
        StringUtils.getString(R.string.just_now)
    } else if (span < DateUtils.HOUR_IN_MILLIS) {
        "" + span / DateUtils.MINUTE_IN_MILLIS + " " + StringUtils.getString(R.string.min_ago)
    } else if (span < DateUtils.DAY_IN_MILLIS) {
        "" + span / DateUtils.HOUR_IN_MILLIS + " " + StringUtils.getString(R.string.hr_ago)
    } else if (span / DateUtils.DAY_IN_MILLIS < 2) {
        //昨天
        StringUtils.getString(R.string.yesterday) + " " +  TimeUtils.millis2String(millis, "HH:mm")
    } else if (span / DateUtils.DAY_IN_MILLIS < 30) {
        //不到30天时 显示月-日
        TimeUtils.millis2String(millis, "MM-dd")
    } else {
        //30天及以上时显示年-月-日
        TimeUtils.millis2String(millis, "yyyy-MM-dd")
    }
    return time
}

fun getFriendlyTimeSpanByNow(millis: Long): String {
    val now: Long = System.currentTimeMillis()
    // Unlike getMeetItemTime, zero returns an empty string here, and days beyond one are counted
    // with no upper limit.
    if (0L == millis) {
        return ""
    }
    val span = now - millis
    var time: String
    if (span < DateUtils.MINUTE_IN_MILLIS * 5) {
        time = StringUtils.getString(R.string.just_now)
    } else if (span < DateUtils.HOUR_IN_MILLIS) {
        time = "" + span / DateUtils.MINUTE_IN_MILLIS + StringUtils.getString(R.string.min_ago)
    } else if (span < DateUtils.DAY_IN_MILLIS) {
        time = "" + span / DateUtils.HOUR_IN_MILLIS + StringUtils.getString(R.string.hr_ago)
    } else if (span / DateUtils.DAY_IN_MILLIS < 2) {
        time = StringUtils.getString(R.string.yesterday)
    } else {
        time = "" + (span / DateUtils.DAY_IN_MILLIS).toInt() + StringUtils.getString(R.string.days_ago)
    }
    return time
}

/**
 * 通过生日算出年龄
 */
fun parseAge(time: String?): Int {
    // Blank or unparsable input gives 18.
    if (time.isNullOrBlank()) return 18
    val sf = SimpleDateFormat("yyyy-MM-dd")
    var birthday: Date? = null
    try {
        birthday = sf.parse(time)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    if (birthday == null) return 18
    val calendar: Calendar = Calendar.getInstance()
    if (calendar.before(birthday)) {
        return 18
    }
    val yearNow: Int = calendar.get(Calendar.YEAR)
    val monthNow: Int = calendar.get(Calendar.MONTH)
    val dayOfMonthNow: Int = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.setTime(birthday)
    val yearBirth: Int = calendar.get(Calendar.YEAR)
    val monthBirth: Int = calendar.get(Calendar.MONTH)
    val dayOfMonthBirth: Int = calendar.get(Calendar.DAY_OF_MONTH)
    // Subtracts a year when this year's birthday has not come yet. For example, a 30-year
    // difference, with today's month equal to the birth month and the day earlier, becomes 29.
    var age: Int = yearNow - yearBirth
    if (monthNow <= monthBirth) {
        if (monthNow == monthBirth) {
            if (dayOfMonthNow < dayOfMonthBirth) age--
        } else age--
    }
    // A negative result, as from a future birthday, or one of 120 and above, falls back to 18.
    return if (age < 120 && age >= 0) age else 18
}
