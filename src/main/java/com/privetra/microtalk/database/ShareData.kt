/*
 * Reads and writes Int and Long values in a private preferences file, opened anew on every call
 * from the context MicroTalk.init stored.
 */
package com.privetra.microtalk.database

import android.content.Context
import android.content.SharedPreferences
import com.privetra.microtalk.core.MicroTalk

/**
 * Key-value store over the SharedPreferences file "microtalk" of the context given to
 * MicroTalk.init.
 */
object ShareData {
    private const val NAME = "microtalk"

    /**
     * Throws if MicroTalk.init has not yet run, since appContext is lateinit.
     */
    private fun prefs(): SharedPreferences =
        MicroTalk.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, def: Int): Int = prefs().getInt(key, def)

    fun putInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    fun getLong(key: String): Long = prefs().getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }
}
