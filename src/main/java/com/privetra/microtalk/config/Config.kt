package com.privetra.microtalk.config

object Config {
    /**
     * Result codes of a load; the same values as the app's Config.RESP.
     */
    object RESP {
        const val OK = 0
        const val ERROR = 1
        const val NO_MORE = 2
    }
}
