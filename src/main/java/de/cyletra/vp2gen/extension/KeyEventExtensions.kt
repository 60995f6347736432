/*
 * Classifies key events by key code for media and D-pad handling.
 */
package de.cyletra.vp2gen.extension

import android.view.KeyEvent

fun KeyEvent.isPlayOrPause(): Boolean =
    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE

/**
 * Unlike isPlayOrPause, KEYCODE_MEDIA_PAUSE is left out, so only the play and play-pause keys
 * return true.
 */
fun KeyEvent.isRoviNeeded(): Boolean =
    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
            keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE

fun KeyEvent.isDPADLeftOrRight() = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
