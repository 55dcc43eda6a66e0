/*
 * Empty class whose only meaning is its type.
 */
package com.syvavel.sjzq.event

class RefreshTaskEvent
