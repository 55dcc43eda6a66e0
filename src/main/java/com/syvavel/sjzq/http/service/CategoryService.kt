/*
 * Retrofit interface: findByName sends name as a query parameter and emits the raw reply body.
 */
package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {
    @GET("category/findByName")
    fun findByName(@Query("name") name: String): Observable<String>
}
