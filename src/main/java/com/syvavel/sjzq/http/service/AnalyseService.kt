package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyseService {
    @GET("analyse/answerNumRank")
    fun selectAnswerNumRank(): Observable<String>

    @GET("analyse/dwphRank")
    fun selectDwphRank(): Observable<String>

    /** The user's sleep records (Analyse) of the last seven days. */
    @GET("analyse/sleepRecords")
    fun selectSleepRecords(@Query("user_id") userId: String?): Observable<String>
}
