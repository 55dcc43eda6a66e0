package com.syvavel.sjzq.event

/**
 * test is true when the user has no records yet, so the statistics page shows its sample data.
 */
class StaticsFirstLoadEvent(val status: Int, private val test: Boolean) {
    fun isTest() = test
}
