/*
 * Carries one integer status and has no behaviour of its own.
 */
package com.syvavel.sjzq.event

class DtphEvent(val status: Int)
