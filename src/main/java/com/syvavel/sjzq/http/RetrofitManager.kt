/*
 * Keeps one cached Retrofit and hands it out through instance, whose getter is synchronized so one
 * thread at a time checks or rebuilds. Each rebuild makes a fresh OkHttpClient with 10-second
 * connect and read timeouts, String body conversion and RxJava 2 call adapters.
 */
package com.syvavel.sjzq.http

import com.syvavel.sjzq.config.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit on Config.NETWORK.BASE_URL; built again when BASE_URL changes.
 */
object RetrofitManager {
    private var retrofit: Retrofit? = null

    val instance: Retrofit
        @Synchronized get() {
            val current = retrofit
            if (current != null && current.baseUrl().toString() == Config.NETWORK.BASE_URL) return current
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()
            // baseUrl throws IllegalArgumentException unless the configured URL ends in '/'.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(Config.NETWORK.BASE_URL)
                .addConverterFactory(RetrofitJsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
        }
}
