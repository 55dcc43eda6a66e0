/*
 * Shows the last seven days of sleep data as a line chart of hours and a bar chart of the share of
 * each day spent asleep, each with summary text below it. onViewReady registers for EventBus
 * events, creates the ViewModel and shows the loading view. onInit either starts vm.fetchStatics
 * or, when no registration exists yet, sets needRefresh so that a later login event runs onInit
 * again. A StaticsFirstLoadEvent runs initChartData, initChart and updateChartData in that order.
 * updateChartData fills lineYValues and barYValues from vm.myAnswers and then calls updateTips,
 * which reads those same lists to build the text.
 */
package com.syvavel.sjzq.view.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.syvavel.sjzq.R
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.databinding.StaticsFragmentBinding
import com.syvavel.sjzq.event.LoginEvent
import com.syvavel.sjzq.event.StaticsFirstLoadEvent
import com.syvavel.sjzq.event.WechatLoginEvent
import com.syvavel.sjzq.model.Analyse
import com.syvavel.sjzq.model.User
import com.syvavel.sjzq.utils.DateUtil
import com.syvavel.sjzq.utils.MathUtils
import com.syvavel.sjzq.view.chart.XBarAxisValueFormatter
import com.syvavel.sjzq.view.chart.XLineAxisValueFormatter
import com.syvavel.sjzq.view.chart.YBarAxisValueFormatter
import com.syvavel.sjzq.view.chart.YLineAxisValueFormatter
import com.syvavel.sjzq.viewmodel.StaticsViewModel
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaticsFragment : BaseFragment<StaticsFragmentBinding>() {
    /**
     * Assigned in onViewReady; onInit, addTestData and updateChartData all read it, and any read
     * before that assignment throws because the property is lateinit.
     */
    lateinit var vm: StaticsViewModel
    var mUser: User? = null
    /**
     * Set when onInit returns early because nothing is registered; userLogin and bindEvent check
     * it to run onInit once more.
     */
    var needRefresh = false
    var mLineXAxisFormatter: XLineAxisValueFormatter? = null
    var mBarXAxisFormatter: XBarAxisValueFormatter? = null

    override fun onInit() {
        // When nothing is registered, both the fetch and the scroll listener are skipped until a
        // login event calls onInit again.
        if (!DbManager.INSTANCE!!.hasRegister()) {
            needRefresh = true
            return
        }

        vm.fetchStatics()
        // Used as the threshold against the chart's on-screen top edge in the scroll listener.
        val screenHeight = SystemUtils.getScreenHeight(requireActivity())
        // 监听滚动事件
        binding!!.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val rect = Rect()
            // Plays the bar animation only once: on the first scroll where the chart's visible top
            // is at or above the screen bottom (for example top 1800 with screenHeight 2000), the
            // flag is cleared.
            if (isFirstBarShow) {
                binding!!.barChat.getGlobalVisibleRect(rect)
                if (rect.top <= screenHeight) {
                    LogUtils.d("startPlay animate")
                    isFirstBarShow = false
                    binding!!.barChat.animateY(1000)
                }
            }
        })
    }

    override fun onViewReady() {
        // Paired with the unregister in onDestroy; the three @Subscribe handlers below only
        // receive events while the fragment is registered.
        EventBus.getDefault().register(this)
        binding!!.lifecycleOwner = this
        // Requested by the key javaClass.simpleName, so the provider returns the same
        // StaticsViewModel instance to this owner on every call.
        binding!!.vm = ViewModelProvider(this, StaticsViewModel.ViewModelFactory(requireActivity().application)).get(
            javaClass.simpleName, StaticsViewModel::class.java
        )
        // Read back from the binding, so the layout's data binding and this code share one
        // ViewModel.
        vm = binding!!.vm!!
        // Stays on screen until firstLoaded switches the view to content, empty or error.
        binding!!.loaddingView.showLoading()
    }

    override fun getLayoutRes(): Int {
        return R.layout.statics_fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the summary text from lineYValues and barYValues. updateChartData must have filled
     * both lists with seven entries first, because indices 1 to 6 are read directly and a shorter
     * list throws IndexOutOfBoundsException.
     */
    fun updateTips(isTest: Boolean, dayBetween: Int) {
        //线图表
        LogUtils.d("updateLineData updateTips start")
        val nowDate = Date()
        val dbUser = DbManager.INSTANCE?.getCacheUser()
        // The cached user's create_time marks the start of the account, and it limits how many
        // days count toward the average.
        val dateBegin = DateUtil.str2Date(dbUser?.create_time)
        // Days since account creation plus one, clamped to the range 1 to dayBetween. For an
        // account created two days ago, 2 + 1 = 3, min(7, 3) = 3 and max(1, 3) = 3. For an account
        // created today, 0 + 1 = 1.
        val between = max(1, min(dayBetween, (((nowDate.time - dateBegin.time) / (24 * 3600 * 1000)).toInt()+1)))
        var betweenNum = between
        // When test data is shown, the divisor is fixed at 7 whatever the account age.
        if (isTest) {
            betweenNum = 7
        }
        LogUtils.d("updateLineData updateTips middlec")
        var total = 0f
        for (lineEntry in lineYValues) {
            // Each day is truncated to whole hours before it is summed, so 7.5 counts as 7.
            total += lineEntry.y.toInt().toFloat()
        }
        // Total hours divided by the days in the period. With 42 hours over 7 days: 42 / 7 = 6.
        val avg = 1.0f * total / betweenNum
        LogUtils.d("updateLineData updateTips between $betweenNum,total = $total")
        binding!!.lineBarTopText.text = "过去7天总共睡眠：" + String.format("%.1f", total) + "小时"
        binding!!.lineBarTopText2.text = "平均睡眠：" + String.format("%.1f", avg) + "小时"
        var curTotal = 0F
        // Index 6 is today. The last three days (4 to 6) are compared with the three before them
        // (1 to 3); index 0 is in neither group.
        for (i in 4..6) {
            curTotal += lineYValues.get(i).y
        }
         LogUtils.d("updateLineData updateTips middlec1")

        var beforTotal = 0F
        for (i in 1..3) {
            beforTotal += lineYValues.get(i).y
        }


        // Both sums zero gives +0%, only the earlier sum zero gives +100%, and only the recent sum
        // zero gives -100%. Otherwise a drop is divided by the earlier sum and a rise by the
        // recent sum. With before 21 and current 18: (21-18)/21*100 = -14.29%. With before 18 and
        // current 21: (21-18)/21*100 = +14.29%.
        if (MathUtils.isFloatZero(curTotal) && MathUtils.isFloatZero(beforTotal)) {
            binding!!.lineBarTopText3.text = "近3天睡眠时间：+0%"
        } else if (MathUtils.isFloatZero(beforTotal)) {
            binding!!.lineBarTopText3.text = "近3天睡眠时间：+100%"
        } else if (MathUtils.isFloatZero(curTotal)) {
            binding!!.lineBarTopText3.text = "近3天睡眠时间：-100%"
        } else {
            if (curTotal < beforTotal) {
                binding!!.lineBarTopText3.text = "近3天睡眠时间：-" + String.format("%.2f", (beforTotal - curTotal) / beforTotal * 100) + "%"
            } else {
                binding!!.lineBarTopText3.text = "近3天睡眠时间：+" + String.format("%.2f", (curTotal - beforTotal) / curTotal * 100) + "%"
            }
        }

        LogUtils.d("updateLineData updateTips middlec2")

        // Picks the comment text and emoji from the average hours, using bands below 10, below 50,
        // and 50 or above.
        if (avg < 10) {
            var builder = SpannableStringBuilder("扶我起来，我还能睡！")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.linePingjia.setText(builder)
        } else if (avg < 50) {
            var builder = SpannableStringBuilder("状态不错，继续保持")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.linePingjia.setText(builder)
        } else {
            var builder = SpannableStringBuilder("我是睡神！")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_normal)
            binding!!.linePingjia.setText(builder)
        }


        //bar 图表tips
        var maxP = 0
        var avgP = 0f
        var divide = 0
        var minP = 100
        // maxP covers all seven bars, zero days included. avgP and minP count only non-zero days,
        // and minP starts at 100 so that the first non-zero value replaces it.
        for (barEntry in barYValues) {
            maxP = max(maxP, barEntry.y.toInt())
            if (!MathUtils.isFloatZero(barEntry.y)) {
                LogUtils.d("barEntry  => ${barEntry.x}, y = ${barEntry.y}")
                avgP += barEntry.y.toInt()
                divide += 1
                minP = min(minP, barEntry.y.toInt())
            }
        }

        LogUtils.d("updateLineData updateTips step3")

        // With no non-zero days, avgP is set to 0 so that no division by zero happens.
        if (divide == 0) {
            avgP = 0f
        } else {
            // avgP stays a Float, so bars of 30 and 40 show as "35.0%", and uneven sums can print
            // long fractions.
            avgP /= divide
        }
        binding!!.zhuBarTopText.text = avgP.toString() + "%"
        binding!!.zhuBarTopText2.text = maxP.toString() + "%"


        var curTotalP = 0F
        for (i in 4..6) {
            curTotalP += barYValues[i].y
            LogUtils.d("barChat 后三天 => ${barYValues[i].y}")
        }
        var beforTotalP = 0F
        for (i in 1..3) {
            beforTotalP += barYValues[i].y
            LogUtils.d("barChat 前三天 => ${barYValues[i].y}")
        }
        LogUtils.d("updateLineData updateTips step4")


        // Works like the line comparison except that there is no separate branch for a zero recent
        // sum. That case reaches the else branch and yields (before-0)/before*100 = -100.00%.
        if (MathUtils.isFloatZero(curTotalP) && MathUtils.isFloatZero(beforTotalP)) {
            binding!!.zhuBarTopText3.text = "近3天：+0%"
            // Only when days 1 to 6 are all zero is the minimum reset from its starting value of
            // 100 to 0.
            minP = 0
        } else if (MathUtils.isFloatZero(beforTotalP)) {
            binding!!.zhuBarTopText3.text = "近3天：+100%"
        } else {
            if (curTotalP < beforTotalP) {
                binding!!.zhuBarTopText3.text = "近3天：-" + String.format("%.2f", (beforTotalP - curTotalP) / beforTotalP * 100) + "%"
            } else {
                binding!!.zhuBarTopText3.text = "近3天：+" + String.format("%.2f", (curTotalP - beforTotalP) / curTotalP * 100) + "%"
            }
        }

        binding!!.zhuBarTopText4.text = "最低：" + minP + "%"

        // Below 20 picks the bad emoji, below 60 the nice one, and 60 or more the good one. Both
        // branches at 20 and above use the same text.
        if (avgP < 20) {
            var builder = SpannableStringBuilder("感觉身体被掏空~")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.barPingjia.setText(builder)
        } else if (avgP < 60) {
            var builder = SpannableStringBuilder("元气满满~")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.barPingjia.setText(builder)
        } else {
            var builder = SpannableStringBuilder("元气满满~")
            var layoutSmall = StyleSpan(Typeface.BOLD)
            builder.setSpan(layoutSmall, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_good)
            binding!!.barPingjia.setText(builder)
        }

        LogUtils.d("updateLineData updateTips step5")


    }

    /**
     * Appends sample records to the ViewModel lists. The indices 0..7 make eight records per list,
     * starting today and stepping back one day each. The eighth record falls outside the seven-day
     * window that updateChartData reads.
     */
    fun addTestData() {
        var date = Date()
        for (i in 0..7) {
            var analyse = Analyse()
            analyse.create_time = DateUtil.formatDatetime(date)
            // Math.random() is in [0, 1), so 6 + random*4 truncates to a value from 6 to 9, and
            // sleepTime is 360 to 540 minutes.
            analyse.totalAnswerInDay = (6 + Math.random() * 4).toInt()
            analyse.sleepTime = analyse.totalAnswerInDay * 60
            // The same Date is moved back in place, after the current record's create_time has
            // been formatted.
            date.time = date.time - 24 * 3600 * 1000
            vm.myAnswers.add(analyse)
        }
        date = Date()
        for (i in 0..7) {
            var analyse = Analyse()
            analyse.create_time = DateUtil.formatDatetime(date)
            // Gives a whole rate from 30 to 39 by the same truncation.
            analyse.answerRate = (30 + Math.random() * 10).toInt()
            date.time = date.time - 24 * 3600 * 1000
            vm.myRightRate.add(analyse)
        }

        // Runs twice, so each of the three categories is added two times, and setCategoryTotal(3)
        // is called on each pass.
        for (i in 0..1) {
            var analyse = Analyse()
            analyse.category = 1
            analyse.category_name = "体育"
            analyse.percent = 23
            vm.myCategories.add(analyse)

            analyse = Analyse()
            analyse.category = 2
            analyse.percent = 17
            analyse.category_name = "文学"
            vm.myCategories.add(analyse)
            analyse = Analyse()
            analyse.category = 3
            analyse.percent = 60
            analyse.category_name = "历史"
            vm.myCategories.add(analyse)

            vm.setCategoryTotal(3)
        }


    }

    /**
     * updateChartData replaces this with a new list, and initChartData clears and refills it. Both
     * of them and updateTips read it.
     */
    var lineYValues = ArrayList<Entry>()
    var lineDataSet: LineDataSet? = null
    var lineData: LineData? = null
    var barYValues = ArrayList<BarEntry>()
    var barYValueBak = ArrayList<Int>()
    var lineYValueBak = ArrayList<Int>()
    var barDataSet: BarDataSet? = null
    var barData: BarData? = null
    /**
     * Cleared by the scroll listener in onInit after the bar chart first comes into view.
     */
    var isFirstBarShow = true
    var isFirstPieShow = true
    /**
     * Fills seven daily buckets: index 0 is six days ago and index 6 is today. For each day it
     * scans every record in vm.myAnswers, and a later record on the same day overwrites an earlier
     * one. initChartData must run first, because the chart's data set at index 0 is cast and
     * written into.
     */
    fun updateChartData(isTest: Boolean) {
        //line chart
        run {
            val values = FloatArray(7)
            val starDate = Date()
            val now = Date()
            val colors = ArrayList<Int>()
            LogUtils.d("updateLineData ===> ")
            LogUtils.d("updateLineData vm.myAnswers size ===> ${vm.myAnswers.size}")

            for (i in 6 downTo 0) {
                values[6 - i] = 0f
                // The 1000L literal makes the product a Long. The Int part, i*24*3600, is at most
                // 518400.
                starDate.setTime(now.getTime() - i * 24 * 3600 * 1000L)
                for (analyse in vm.myAnswers) {
                    var myDate = DateUtil.str2Date(analyse.create_time, "")
                    LogUtils.d("updateLineData vm.myAnswers compare ===> ${starDate} , ${analyse.create_time}")
                    if (DateUtil.sameDay(myDate, starDate)) {
                        // Converts minutes to hours with one decimal, for example 450 becomes
                        // "7.5". Locale.US keeps a '.' separator, so toFloat can parse the result
                        // back.
                        val hours = String.format(Locale.US, "%.1f", analyse.sleepTime * 1.0f / 60.0f)
                        LogUtils.d("updateLineData vm.myAnswers find  ===> ${hours}")
                        values[6 - i] = hours.toFloat()
                    }
                }
                colors.add(resources.getColor(R.color.line_color))
            }
            LogUtils.d("updateLineData finish1 ")

            lineYValues = ArrayList()
            var y = 0f
            for (i in 0..6) {
                lineYValues.add(Entry(i.toFloat(), values[i]))
                y = max(y, values[i])
            }
            // Sets the top of the visible Y range to 20% above the largest value (8.0 gives 9.6),
            // or to 100 when every day is zero.
            y = if (MathUtils.isFloatZero(y)) {
                100f
            } else {
                y * 1.2f
            }
            (binding!!.lineChat.getData().getDataSetByIndex(0) as LineDataSet).values = lineYValues
            binding!!.lineChat.setVisibleYRange(0f, y, YAxis.AxisDependency.LEFT)
            binding!!.lineChat.notifyDataSetChanged()
            binding?.lineChat?.animateY(1000)
        }

        //bar line chart
        run {
            val values = FloatArray(7)
            val starDate = Date()
            val now = Date()
            for (i in 6 downTo 0) {
                values[6 - i] = 0f
                starDate.time = now.time - i * 24 * 3600 * 1000L
                for (analyse in vm.myAnswers) {
                    val createDate: Date = DateUtil.str2Date(analyse.create_time, "");
                    if (DateUtil.sameDay(createDate, starDate)) {
                        LogUtils.d("updateLineData barline find : ${analyse.sleepTime * 1.0 / (24 * 60) }")
                        // Gives the share of the day asleep, 1440 minutes, as a floored percent:
                        // 450 minutes gives 31.25, which becomes 31.
                        values[6 - i] = floor((((analyse.sleepTime / (24 * 60.0)) * 100))).toFloat()
                    }
                }
            }

            LogUtils.d("updateLineData barline finish")
            barYValues = ArrayList()
            var y = 0f
            for (i in 0..6) {
                barYValues.add(BarEntry(i.toFloat(), values[i]))
                // Adds seven more ints on every call, because this list is not cleared here.
                barYValueBak.add(values[i].toInt())
                y = max(y, values[i])
            }
            // With all bars at zero, the visible range falls back to 0 to 200.
            y = if (MathUtils.isFloatZero(y)) {
                200f
            } else {
                y * 1.2f
            }
            (binding!!.barChat.getData().getDataSetByIndex(0) as BarDataSet).values = barYValues
            binding!!.barChat.setVisibleYRange(0f, y, YAxis.AxisDependency.LEFT)
            binding!!.barChat.notifyDataSetChanged()
            binding?.barChat?.animateY(1000)

        }

        // A dayBetween of 7 matches the seven buckets built above.
        updateTips(isTest, 7)

                LogUtils.d("updateLineData all finish")
    }

    /**
     * Maps a category id to a fixed colour. Ids 0 and 14 share one colour, as do 6 and 12. Id 2
     * has no branch, so it falls to the else colour, which is the same as id 15's.
     */
    fun getColorByCategory(category_id: Int): Int {
        when (category_id) {
            1 -> {
                return Color.parseColor("#9370DB")
            }

            3 -> {
                return Color.parseColor("#6A5ACD")
            }

            4 -> {
                return Color.parseColor("#1E90FF")
            }

            5 -> {
                return Color.parseColor("#87CEEB")
            }

            6 -> {
                return Color.parseColor("#FA8072")

            }

            7 -> {
                return Color.parseColor("#2F4F4F")
            }

            8 -> {
                return Color.parseColor("#556B2F")

            }

            9 -> {
                return Color.parseColor("#BDB76B")

            }

            10 -> {
                return Color.parseColor("#FFF8DC")

            }

            11 -> {
                return Color.parseColor("#FF4500")


            }

            12 -> {
                return Color.parseColor("#FA8072")


            }

            13 -> {
                return Color.parseColor("#696969")


            }
            0 -> {
                return Color.parseColor("#00FF7F")

            }
            14 -> {
                return Color.parseColor("#00FF7F")

            }

            15 -> {
                return Color.parseColor("#CD853F")

            }

            else -> {
                return Color.parseColor("#CD853F")

            }

        }


    }


    /**
     * Gives both charts seven zero entries and their styled data sets. lineData and barData are
     * built only while null, so on later calls the chart keeps the first data set while
     * lineDataSet and barDataSet point to new objects. updateChartData writes through the chart's
     * own data set at index 0.
     */
    private fun initChartData() {
        //line chart
        run {
            val values = FloatArray(7)
            val starDate = Date()
            val now = Date()
            val colors = ArrayList<Int>()
            for (i in 6 downTo 0) {
                values[6 - i] = 0f
                starDate.setTime(now.getTime() - i * 24 * 3600 * 1000L)
                colors.add(resources.getColor(R.color.line_color))
            }
            lineYValues.clear()
            for (i in 0..6) {
                lineYValues.add(Entry(i.toFloat(), values[i]))
                LogUtils.d("data === " + values[i])
            }

            lineDataSet = LineDataSet(lineYValues, "")
            lineDataSet!!.setLineWidth(2F)
            lineDataSet!!.setDrawFilled(true)
            lineDataSet!!.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            lineDataSet!!.setFillDrawable(resources.getDrawable(R.drawable.line_gradient_bg_shape))
            lineDataSet!!.setColor(requireActivity().resources.getColor(R.color.line_color))
            lineDataSet!!.setForm(Legend.LegendForm.NONE)  //不显示图例

            lineDataSet!!.setValueTextColors(colors)
            // Hides the label for any value whose integer part is 0, so both 0 and 0.5 show
            // nothing and 7.5 shows "7.5".
            lineDataSet!!.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    if (value.toInt() == 0) {
                        return ""
                    }
                    return "" + value
                }
            })

            lineDataSet!!.setCircleColor(resources.getColor(R.color.line_color))
            if (lineData == null) {
                lineData = LineData(lineDataSet as ILineDataSet)
            }

            lineData?.setValueTextSize(8f)

            // The data is set, the chart is told it changed and is then redrawn, so the new
            // entries are drawn at once.
            binding?.lineChat?.setData(lineData)
            lineData?.notifyDataChanged()
            binding?.lineChat?.invalidate()
        }

        //bar line chart
        run {
            val values = FloatArray(7)
            val starDate = Date()
            val now = Date()
            val colors = ArrayList<Int>()
            for (i in 6 downTo 0) {
                values[6 - i] = 0f
                starDate.setTime(now.getTime() - i * 24 * 3600 * 1000L)
                values[6 - i] = 0f
                colors.add(resources.getColor(R.color.bar_color))
            }
            barYValues.clear()
            for (i in 0..6) {
                barYValues.add(BarEntry(i.toFloat(), values[i]))
                LogUtils.d("bar data === " + values[i])
            }

            barDataSet = BarDataSet(barYValues, "")
            barDataSet!!.setColor(requireActivity().resources.getColor(R.color.bar_color))
            barDataSet!!.setForm(Legend.LegendForm.NONE)  //不显示图例
            barDataSet!!.setValueTextColors(colors)
            // Truncates to a whole percent: 31.0 shows "31%", and anything below 1 shows nothing.
            barDataSet!!.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    if (index == 0) {
                        return ""
                    }
                    return "" + value.toInt().toString() + "%"
                }

            })

            if (barData == null) {
                barData = BarData(barDataSet as IBarDataSet)
            }

            barData?.setValueTextSize(8f)

            binding?.barChat?.setData(barData!!)
            barData?.notifyDataChanged()
            binding?.barChat?.invalidate()
        }

    }


    /**
     * Styles both charts' axes. A left axis starts at 0 with six unforced labels and dashed grid
     * lines, and the right axis is disabled. The X axis sits at the bottom with exactly seven
     * forced labels from a formatter built with the current date and 7. The line chart accepts
     * touch but not scaling, and the bar chart accepts no touch.
     */
    fun initChart() {
        mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)

        val desc = Description()  //空的描述类   给个空数据
        desc.setText("")

        //定制线型图表
        binding?.let {
            it.lineChat.setDescription(desc)
            it.lineChat.setEnabled(false)
            it.lineChat.setTouchEnabled(true) //设置是否可以触摸

            desc.setXOffset(50f)
            desc.setYOffset(10f)
            desc.setText("")
            // Clears the description after the empty one was configured, so that no description
            // text is drawn.
            it.lineChat.setDescription(null)


            it.lineChat.setScaleEnabled(false) //是否可以缩放
            val xAxis = it.lineChat.getXAxis()
            it.lineChat.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setTextSize(10f)
            xAxis.setAxisLineColor(resources.getColor(R.color.white))
            it.lineChat.getXAxis().setTextColor(resources.getColor(R.color.black))
            val yAxis: YAxis = it.lineChat.getAxisLeft()
            it.lineChat.getAxisRight().setEnabled(false)
            yAxis.setDrawAxisLine(false)
            yAxis.setGridColor(resources.getColor(R.color.we_black))
            yAxis.setDrawGridLines(true)
            val dashLength = 10f // 虚线线段的长度
            val spaceLength = 10f // 虚线点的间隔
            val phase = 0f // 虚线的起始点偏移量
            yAxis.enableGridDashedLine(dashLength, spaceLength, phase)
            yAxis.setValueFormatter(YLineAxisValueFormatter())
            yAxis.setLabelCount(6, false)
            yAxis.setTextColor(resources.getColor(R.color.black))
            yAxis.setAxisMinimum(0f)
            xAxis.setAxisLineWidth(1f)
            xAxis.setLabelCount(7, true)
            it.lineChat.getAxisRight().setDrawLabels(false)
            // Replaces the formatter created at the top of this method, so the field holds the
            // instance that the axis uses.
            mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)
            it.lineChat.getXAxis().setValueFormatter(mLineXAxisFormatter)
            it.lineChat.invalidate()
        }

        //定制柱状图表
        val desc1 = Description()  //空的描述类   给个空数据
        desc1.setText("")
        binding?.let {
            it.barChat.setDescription(desc1)
            it.barChat.setEnabled(false)
            it.barChat.setTouchEnabled(false) //设置是否可以触摸

            desc1.setXOffset(50f)
            desc1.setYOffset(10f)
            desc1.setText("")
            it.barChat.setDescription(null)


            val xAxis1: XAxis = it.barChat.getXAxis()
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis1.setDrawGridLines(false)
            xAxis1.setTextSize(10f)
            xAxis1.setAxisLineColor(resources.getColor(R.color.white))
            it.barChat.getXAxis().setTextColor(resources.getColor(R.color.black))
            it.barChat.getAxisRight().setEnabled(false)
            val yAxis = it.barChat.getAxisLeft()
            yAxis.setValueFormatter(YBarAxisValueFormatter())
            yAxis.setDrawAxisLine(false)
            yAxis.setGridColor(resources.getColor(R.color.we_black))
            yAxis.setDrawGridLines(true)

            val dashLength = 10f // 虚线线段的长度
            val spaceLength = 10f // 虚线点的间隔
            val phase = 0f // 虚线的起始点偏移量
            yAxis.enableGridDashedLine(dashLength, spaceLength, phase)
            yAxis.setLabelCount(6, false)
            yAxis.setTextColor(resources.getColor(R.color.black))
            yAxis.setAxisMinimum(0f)

            xAxis1.setAxisLineWidth(1f)
            xAxis1.setLabelCount(7, true)
            mBarXAxisFormatter = XBarAxisValueFormatter(requireActivity(), Date(), 7)
            it.barChat.getXAxis().setValueFormatter(mBarXAxisFormatter)
            it.barChat.invalidate()
        }


    }


    /**
     * ThreadMode.POSTING runs this on the poster's thread, and it touches views, so the event has
     * to be posted from the main thread. Test data is appended before initChartData zeroes the
     * charts and before updateChartData reads vm.myAnswers. Each event repeats the whole chain.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun firstLoaded(event: StaticsFirstLoadEvent) {

        if (event.isTest()) {
            addTestData()
            binding!!.testData.visibility = View.VISIBLE
        } else {
            binding!!.testData.visibility = View.GONE
        }
        initChartData()
        initChart()
        updateChartData(event.isTest())

        val status = event.status
        // The state view changes 100 ms later, and the binding?.let skips it if the binding is
        // gone by then.
        Scheduler.delay({
            binding?.let {
                // OK shows the content, NO_MORE shows the empty state, and any other status shows
                // the error state.
                if (status == Config.RESP.OK) {
                    it.loaddingView.showContent(true)

                } else if (status == Config.RESP.NO_MORE) {
                    it.loaddingView.showEmpty(true)

                } else {
                    it.loaddingView.showError(true)
                }
            }
        }, 100)

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {
        // Reloads the user, and runs onInit only if an earlier call returned early for lack of
        // registration.
        mUser = DbManager.INSTANCE?.userInfo()
        if (needRefresh) {
            onInit()
            needRefresh = false;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun bindEvent(event: WechatLoginEvent) {
        LogUtils.d("bindEvent")
        // Handles WechatLoginEvent the same way userLogin handles LoginEvent: the user is reloaded
        // and a deferred onInit is run.
        mUser = DbManager.INSTANCE?.userInfo()
        if (needRefresh) {
            onInit()
            needRefresh = false;
        }
    }
}
