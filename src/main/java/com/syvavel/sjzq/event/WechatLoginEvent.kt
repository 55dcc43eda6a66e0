/*
 * Carries a nullable code, so receivers must handle null.
 */
package com.syvavel.sjzq.event

class WechatLoginEvent(val code: String?)
