package com.syvavel.sjzq.view.chart

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * X labels of a chart of the `days` days ending at `date`: index days - 1 is `date`, index 0 is
 * days - 1 days before it. A day is shown as MM-dd, or "今天" when it is today. Indices outside
 * 0..days-1 get no label.
 */
open class XLineAxisValueFormatter(ctx: Context, private val date: Date, private val days: Int) : ValueFormatter() {
    private val format = SimpleDateFormat("MM-dd", ctx.resources.configuration.locales[0])

    override fun getFormattedValue(value: Float): String {
        val index = value.roundToInt()
        if (index < 0 || index >= days) {
            return ""
        }
        val day = Calendar.getInstance()
        day.time = date
        day.add(Calendar.DAY_OF_MONTH, index - (days - 1))
        val today = Calendar.getInstance()
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "今天"
        }
        return format.format(day.time)
    }
}
