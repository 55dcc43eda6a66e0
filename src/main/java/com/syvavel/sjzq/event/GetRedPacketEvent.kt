/*
 * Carries one integer reward as its only payload.
 */
package com.syvavel.sjzq.event

class GetRedPacketEvent(val reward: Int)
