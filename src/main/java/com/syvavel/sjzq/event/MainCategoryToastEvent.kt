/*
 * Carries a non-null message; Kotlin rejects null at construction.
 */
package com.syvavel.sjzq.event

class MainCategoryToastEvent(val msg: String)
