/*
 * Has no fields, so its type alone is the message.
 */
package com.syvavel.sjzq.event

class LoginEvent
