package com.syvavel.sjzq

import com.github.mikephil.charting.charts.Chart
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.MainActivity
import com.syvavel.sjzq.view.fragment.StaticsFragment
import host.AppHost
import host.AppHost.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The chart's days come from the app's clock (the real one), the records' days from the server's.
 * The tests set the server's clock to fixed times of the real today and yesterday, so both agree at
 * any hour, and put it back afterwards.
 */
class StatisticsTest : AppTest() {
    private var moved = 0L

    private fun moveServerClock(ms: Long) {
        server.advanceClock(ms)
        moved += ms
    }

    private fun serverAt(daysFromToday: Long, hour: Int, minute: Int) = moveServerClock(
        LocalDate.now().plusDays(daysFromToday).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - server.now()
    )

    @Before
    fun serverOnRealTime() = moveServerClock(System.currentTimeMillis() - server.now())

    @After
    fun restoreServerClock() = server.advanceClock(-moved)

    /** An ended sleep of the given minutes, through the server's own paths. */
    private fun sleep(userId: String, minutes: Int) {
        assertTrue(URL(server.baseUrl() + "sleep/start?user_id=$userId").readText().contains("\"status\":0"))
        moveServerClock(minutes * 60_000L)
        assertTrue(URL(server.baseUrl() + "sleep/end?user_id=$userId").readText().contains("\"status\":0"))
    }

    private fun statistics(main: MainActivity): StaticsFragment {
        AppHost.tap(main, "统计")
        val page = main.pages[2] as StaticsFragment
        waitUntil("the statistics") { page.binding!!.scrollView.isShown }
        return page
    }

    private fun values(chart: Chart<*>) = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    @Test
    fun recordsOfTwoSleepsFillTheChartsAndTips() {
        val userId = startMain().let { DbManager.INSTANCE!!.getUserId() }
        serverAt(-1, 10, 0)
        sleep(userId, 450)
        serverAt(0, 0, 30)
        sleep(userId, 90)

        // the user opens the app again
        val b = statistics(Robolectric.buildActivity(MainActivity::class.java).setup().get()).binding!!

        assertFalse(b.testData.isShown)
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 7.5f, 1.5f), values(b.lineChat))
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 31f, 6f), values(b.barChat))
        val x = b.lineChat.xAxis.valueFormatter
        assertEquals("今天", x.getFormattedValue(6f))
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd")), x.getFormattedValue(5f))
        assertEquals("7.5h", b.lineChat.axisLeft.valueFormatter.getFormattedValue(7.5f))
        assertEquals("31%", b.barChat.axisLeft.valueFormatter.getFormattedValue(31f))
        // whole hours 7 + 1; the account is new, so the average spreads them over one day
        assertEquals(
            listOf("过去7天总共睡眠：8.0小时", "平均睡眠：8.0小时", "近3天睡眠时间：+100%", "扶我起来，我还能睡！"),
            listOf(b.lineBarTopText, b.lineBarTopText2, b.lineBarTopText3, b.linePingjia).map { it.text.toString() }
        )
        assertEquals(
            listOf("18.5%", "31%", "近3天：+100%", "最低：6%", "感觉身体被掏空~"),
            listOf(b.zhuBarTopText, b.zhuBarTopText2, b.zhuBarTopText3, b.zhuBarTopText4, b.barPingjia).map { it.text.toString() }
        )
    }

    @Test
    fun withoutRecordsTheSampleDataIsShownOnceTheUserIsRegistered() {
        // a locale that writes a decimal comma
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val page = statistics(startMain())

            assertTrue(page.binding!!.testData.isShown)
            assertEquals(8, page.vm.myAnswers.size)
            assertEquals(7, values(page.binding!!.lineChat).size)
            assertTrue(values(page.binding!!.lineChat).all { it in 6f..9f })
            assertTrue(values(page.binding!!.barChat).all { it in 25f..37f })
        } finally {
            Locale.setDefault(locale)
        }
    }
}
