package com.syvavel.sjzq.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    private const val DATETIME = "yyyy-MM-dd HH:mm:ss"

    fun sameDay(a: Date?, b: Date?): Boolean {
        if (a == null || b == null) return false
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /** Today as the home page shows it, e.g. "12月17日 星期四". */
    fun date2Str(): String = date2Str(Date(), "MM月dd日 EEEE")

    fun date2Str(date: Date, format: String): String = SimpleDateFormat(format, Locale.CHINA).format(date)

    /** A duration in ms as HH:mm:ss, e.g. 3723000 -> "01:02:03". */
    fun convertMillion(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    fun str2Date(s: String?): Date = str2Date(s, DATETIME)

    /** Parses s with format (an empty one means yyyy-MM-dd HH:mm:ss); unreadable text gives now. */
    fun str2Date(s: String?, format: String): Date {
        if (TextUtils.isEmpty(s)) return Date()
        return try {
            SimpleDateFormat(if (TextUtils.isEmpty(format)) DATETIME else format, Locale.CHINA).parse(s!!) ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }

    fun formatDatetime(date: Date): String = date2Str(date, DATETIME)
}
