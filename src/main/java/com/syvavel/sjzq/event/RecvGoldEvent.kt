/*
 * Carries one integer gold amount and nothing else.
 */
package com.syvavel.sjzq.event

class RecvGoldEvent(val gold: Int)
