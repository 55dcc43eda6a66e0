/*
 * No payload: its arrival alone is what receivers react to.
 */
package com.syvavel.sjzq.event

class RefreshUserEvent
