package com.syvavel.sjzq.utils

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Short feedback sounds: play(n) sounds tone n (e.g. 9 on a reward, 12 when it is missed).
 */
object SoundPlayUtils {
    private var tones: ToneGenerator? = null

    @JvmStatic
    fun init(context: Context) {
        if (tones == null) tones = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
    }

    fun play(sound: Int) {
        tones?.startTone(ToneGenerator.TONE_DTMF_0 + sound, 150)
    }
}
