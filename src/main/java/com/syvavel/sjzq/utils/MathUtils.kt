/*
 * Treats a float as zero below one millionth, e.g. 1e-7f gives true.
 */
package com.syvavel.sjzq.utils

import kotlin.math.abs

object MathUtils {
    fun isFloatZero(value: Float) = abs(value) < 0.000001f
}
