package com.privetra.microtalk.eventbus

/** Posted once, after the first task list load; [status] is a Config.RESP value. */
class TaskFirstLoaded(val status: Int)
