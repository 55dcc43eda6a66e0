package com.syvavel.sjzq.view.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/** Y labels of the bar chart, in percent of a day: 30 gives "30%". */
class YBarAxisValueFormatter : ValueFormatter() {
    private val format = DecimalFormat("0.#")

    override fun getFormattedValue(value: Float): String = format.format(value) + "%"
}
