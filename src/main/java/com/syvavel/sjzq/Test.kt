/*
 * Prints 3, since coerceAtLeast raises -3 to its floor of 3.
 */
package com.syvavel.sjzq

import kotlin.ranges.coerceAtLeast

fun main() {
    val coerceAtLeast = (-3).coerceAtLeast(3)
    print(coerceAtLeast)
}

fun lambdaFunc(func : (a: Int) -> String){

}
