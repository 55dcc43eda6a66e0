package com.syvavel.sjzq.view.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/** Y labels of the sleep line chart, in hours: 7 gives "7h", 1.5 gives "1.5h". */
class YLineAxisValueFormatter : ValueFormatter() {
    private val format = DecimalFormat("0.#")

    override fun getFormattedValue(value: Float): String = format.format(value) + "h"
}
