/*
 * Turns durations and dates into display strings: remaining-time spans, voice clip lengths,
 * clock-style durations, a past date and ban lengths. The functions are independent and share no
 * state. fitTimeSpan takes milliseconds and parseBanTime takes seconds; both check a descending
 * day, hour and minute table. parseBanTime reads its unit labels from string resources, while
 * fitTimeSpan uses fixed labels.
 */
package com.lordefen.common.util

import com.lordefen.common.R
import com.blankj.utilcode.util.StringUtils as ResourceUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 日期时间格式化工具
 */
object DateUtil {

    /**
     * 时间跨度格式化
     */
    fun fitTimeSpan(millis:Long):String{
        var timeSpan = millis
        var strTime = ""
        // Zero or negative input yields an empty string.
        if (timeSpan <= 0) return strTime
        val arrUnit = arrayOf("天", "小时", "分钟")
        val arrValue = intArrayOf(24 * 60 * 60 * 1000, 60 * 60 * 1000, 60 * 1000)
        // Units run largest first; a day match ends the loop, while an hour match continues so
        // minutes can be appended. For example, 3,720,000 ms gives "1" then "1:2", 90,061,000 ms
        // gives "1天" and drops the rest, 300,000 ms gives "5分钟", and under a minute gives "".
        for (i in arrValue.indices) {
            if (timeSpan >= arrValue[i]) {
                val mode = timeSpan / arrValue[i]
                // Eight or more whole days return empty, while exactly 7 days still shows "7天".
                if (i == 0 && mode > 7) { // 只显示7天内的数据
                    return strTime
                }
                timeSpan -= arrValue[i] * mode
                strTime = if (i == 0)
                    strTime + mode + arrUnit[i]
                else if (i == 1)
                    mode.toString()
                else
                    strTime + if (strTime.isBlank()) "$mode${arrUnit[i]}" else ":$mode"
                // 小时之后继续拼接分钟
                if (i != 1) break
            }
        }
        return strTime
    }



    /**
     * 格式化语音条长时时间
     */
    fun formatLongVoiceTime(time: Int?): String {
        return "${formatVoiceTime(time)}''"
    }

    /**
     * 格式化语音条短时时间
     */
    fun formatShortVoiceTime(time: Int?): String {
        return "${time}''"
    }

    fun formatTime(duration: Long):String?{
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
        // Hours appear only when nonzero, and minutes and seconds wrap at 60: 3,725,000 ms gives
        // "01:02:05", and 65,000 ms gives "01:05".
        return if (hours>0){
            String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds)
        }else{
            String.format(Locale.getDefault(),"%02d:%02d",minutes, seconds)
        }
    }

    /**
     * 格式化VoiceTime
     */
    fun formatVoiceTime(time: Int?): String {
        return when {
            // 5 gives "00:05", values 10 to 60 print as is so 60 gives "00:60", and null, negative
            // or above 60 fall back to "01:00".
            time != null && time in 0..9 -> "00:0$time"
            time == 10 -> "00:10"
            time != null && time in 10..60 -> "00:$time"
            else -> "01:00"
        }
    }

    /**
     * 获取between年前的日期
     */
    fun getTimeBefore(between: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -between)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1; month and day are zero padded into
        // year-month-day form, and add moves February 29 to February 28 when the target year is
        // not a leap year.
        var month = calendar.get(Calendar.MONTH) + 1
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        val monthStr = if(month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10 ) "0$day" else day.toString()
        return "$year-$monthStr-$dayStr"
    }

    /**
     * 禁言时间规范
     */
    fun parseBanTime(second: Long): String {
        val arrUnit = arrayOf(
            ResourceUtils.getString(R.string.ban_day),
            ResourceUtils.getString(R.string.ban_hour),
            ResourceUtils.getString(R.string.ban_minute)
        )
        val arrValue = intArrayOf(24 * 60 * 60, 60 * 60, 60)
        // Only the largest whole unit is shown, truncated: 90,000 gives " 1 " plus the day label,
        // 7,200 gives " 2 " plus the hour label, and anything under 60, including 0 or negative,
        // shows one minute; every result starts with a space.
        return when {
            second >= arrValue[0] -> " ${second / arrValue[0]} ${arrUnit[0]}"
            second < arrValue[0] && second >= arrValue[1] -> " ${second / arrValue[1]} ${arrUnit[1]}"
            second < arrValue[1] && second >= arrValue[2] -> " ${second / arrValue[2]} ${arrUnit[2]}"
            second < arrValue[2] -> " 1 ${arrUnit[2]}"
            else -> ""
        }
    }

}
