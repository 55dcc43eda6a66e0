/*
 * Carries no data; receiving it is the whole signal.
 */
package com.syvavel.sjzq.event

class PullDoneEvent
