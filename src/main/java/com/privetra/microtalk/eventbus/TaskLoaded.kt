package com.privetra.microtalk.eventbus

/** Posted each time the task list has been loaded. */
class TaskLoaded
