/*
 * Holds one integer reward; it has no methods or other state.
 */
package com.syvavel.sjzq.event

class GetRewardEvent(val reward: Int)
