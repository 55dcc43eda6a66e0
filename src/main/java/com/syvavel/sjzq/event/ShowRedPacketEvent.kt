/*
 * Carries a single integer state value for its receivers.
 */
package com.syvavel.sjzq.event

class ShowRedPacketEvent(val state: Int)
