/*
 * Tests the list view models directly against the test server, with no activity. recordEvents
 * collects what the models post, and each fetch's status (OK, NO_MORE or ERROR) is read from that
 * record, while the loaded data is read from the model's own lists. The two ranking models are
 * driven in parallel and compared as a set of tagged statuses, since their answers may arrive in
 * either order.
 */
package com.syvavel.sjzq

import com.sun.net.httpserver.HttpServer
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.event.DtphEvent
import com.syvavel.sjzq.event.DwphEvent
import com.syvavel.sjzq.model.Analyse
import com.syvavel.sjzq.viewmodel.AnswerListViewModel
import com.syvavel.sjzq.viewmodel.CategorySearchViewModel
import com.syvavel.sjzq.viewmodel.DtphViewModel
import com.syvavel.sjzq.viewmodel.DwphViewModel
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.net.URL

class ViewModelsTest : AppTest() {


    /**
     * Tags each event with its model, for example dtph plus OK, so the two models' statuses can be
     * compared as a set; every event that is not a DtphEvent is treated as a DwphEvent.
     */
    private fun statuses(posted: Posted) = posted.events.map { if (it is DtphEvent) "dtph${it.status}" else "dwph${(it as DwphEvent).status}" }

    private fun bothRankings(): Pair<DtphViewModel, DwphViewModel> =
        DtphViewModel.ViewModelFactory(app).create(DtphViewModel::class.java) to
            DwphViewModel.ViewModelFactory(app).create(DwphViewModel::class.java)

    @Test
    fun rankingsAddTheServersUsersAndPostOkOnce() {
        // Registers one more user on the server, so the rankings have at least one entry to
        // return.
        URL(server.baseUrl() + "user/register?market=huawei").readText()
        val events = recordEvents()
        val (dtph, dwph) = bothRankings()

        dtph.fetchUsers()
        dwph.fetchUsers()
        waitUntil("both rankings") { events.events.size == 2 }
        val firstCount = dtph.users.size
        // Both rankings come from the same server, so they must load the same number of users.
        assertTrue(firstCount > 0 && dwph.users.size == firstCount)
        assertEquals(setOf("dtph${Config.RESP.OK}", "dwph${Config.RESP.OK}"), statuses(events).toSet())

        dtph.fetchUsers()
        // A second fetch adds to the list instead of replacing it.
        waitUntil("the second load") { dtph.users.size > firstCount }
        // Still two events: the second load posts no further status.
        assertEquals(2, events.events.size)
    }

    @Test
    fun anEmptyRankingPostsNoMoreAndAFailedRequestError() {
        // A local server on a free port (port 0) that answers every path with status 0 and an
        // empty data array.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        empty.createContext("/") { ex ->
            val body = """{"status":0,"data":[]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        empty.start()
        try {
            // Sends every request of the models to the empty server.
            Config.NETWORK.BASE_URL = "http://127.0.0.1:${empty.address.port}/sjzq/"
            val events = recordEvents()
            val (dtph, dwph) = bothRankings()
            dtph.fetchUsers()
            dwph.fetchUsers()
            // Waits for two different tags, one from each model.
            waitUntil("both answers") { statuses(events).toSet().size == 2 }
            assertEquals(setOf("dtph${Config.RESP.NO_MORE}", "dwph${Config.RESP.NO_MORE}"), statuses(events).toSet())
            assertTrue(dtph.users.isEmpty() && dwph.users.isEmpty())

            serverOutOfReach()
            // Cleared, so the size check below counts only the failures.
            events.events.clear()
            dtph.fetchUsers()
            dwph.fetchUsers()
            waitUntil("both failures") { events.events.size == 2 }
            assertEquals(setOf("dtph${Config.RESP.ERROR}", "dwph${Config.RESP.ERROR}"), statuses(events).toSet())
        } finally {
            // Stopped in finally with no delay, so the port is released even when an assertion
            // fails.
            empty.stop(0)
        }
    }

    @Test
    fun categorySearchReplacesTheListAndClearResets() {
        val events = recordEvents()
        val search = CategorySearchViewModel.ViewModelFactory(app).create(CategorySearchViewModel::class.java)

        // 体 matches only the category 体育 and posts a single OK.
        search.fetchSearchResults("体")
        waitUntil("the matches") { events.events.isNotEmpty() }
        assertEquals(listOf<Any>(Config.RESP.OK), events.events)
        assertEquals(listOf("体育"), search.categories.map { it.name })

        search.fetchSearchResults("没有这个")
        waitUntil("no match") { events.events.size == 2 }
        assertEquals(Config.RESP.NO_MORE, events.events[1])
        // A search without matches empties the list, so each search replaces the results rather
        // than adding to them.
        assertTrue(search.categories.isEmpty())

        search.fetchSearchResults("史")
        waitUntil("the matches") { search.categories.isNotEmpty() }
        serverOutOfReach()
        search.fetchSearchResults("体")
        waitUntil("the failure") { events.events.last() == Config.RESP.ERROR }
        // A failed search keeps the 历史 result of the previous search and only posts ERROR.
        assertEquals(listOf("历史"), search.categories.map { it.name })
        search.userPage = 3
        // clear empties the list and sets the page back to 1, here from 3.
        search.clear()
        assertTrue(search.categories.isEmpty() && search.userPage == 1)

        val answers = AnswerListViewModel.ViewModelFactory(app).create(AnswerListViewModel::class.java)
        answers.page = 4
        answers.analyses.add(Analyse())
        answers.clear()
        assertTrue(answers.analyses.isEmpty() && answers.page == 1)
    }
}
