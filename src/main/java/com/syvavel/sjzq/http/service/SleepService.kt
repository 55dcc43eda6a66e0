/*
 * Two GET calls, sleep/start and sleep/end, each sending user_id and emitting the raw reply body
 * as a String.
 */
package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface SleepService {
    @GET("sleep/start")
    fun startSleep(@Query("user_id") userId: String): Observable<String>

    @GET("sleep/end")
    fun endSleep(@Query("user_id") userId: String): Observable<String>
}
