package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckService {
    /** Answers the remote switches as JSON: showad, showProduct. */
    @GET("check")
    fun checkConfig(
        @Query("app_id") appId: String,
        @Query("version_code") versionCode: Int,
        @Query("market") market: String?
    ): Observable<String>
}
