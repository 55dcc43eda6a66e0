/*
 * Carries a single integer status for its receivers to read.
 */
package com.syvavel.sjzq.event

class DwphEvent(val status: Int)
