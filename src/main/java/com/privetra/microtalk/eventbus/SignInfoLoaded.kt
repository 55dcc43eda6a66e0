package com.privetra.microtalk.eventbus

/** Posted when the sign-in records have been loaded. */
class SignInfoLoaded
