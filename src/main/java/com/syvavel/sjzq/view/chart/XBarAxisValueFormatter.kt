package com.syvavel.sjzq.view.chart

import android.content.Context
import java.util.Date

/** The bar chart's X labels: the same days as the line chart's. */
class XBarAxisValueFormatter(ctx: Context, date: Date, days: Int) : XLineAxisValueFormatter(ctx, date, days)
