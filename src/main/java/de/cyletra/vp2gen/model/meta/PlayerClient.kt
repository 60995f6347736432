/*
 * Carries a player client's identity as an immutable, parcelable value: an identifier string, an
 * app name and an optional scope.
 */
package de.cyletra.vp2gen.model.meta

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code.
 */
@Parcelize
data class PlayerClient(val clientIdentifier: String, val appName: String, val scope: String? = null): Parcelable {

    /**
     * Known identifier values; the constructor never checks against them, so any string is
     * accepted.
     */
    companion object {
        const val CLIENT_IDENTIFIER_QA = "qa"
        const val CLIENT_IDENTIFIER_RTL_DE = "rtl"
        const val CLIENT_IDENTIFIER_RTL_DIGITAL_NEWS = "rtldigitalnews"
        const val CLIENT_IDENTIFIER_RTL_PLUS = "rtlplus"
        const val CLIENT_IDENTIFIER_RTL_PLUS_AUDIOBOOK = "rtlplusmpaaudiobook"
        const val CLIENT_IDENTIFIER_RTL_PLUS_MUSIC_WATCH = "rtlplusmusikwatch"
        const val CLIENT_IDENTIFIER_RTL_PLUS_PODCAST = "rtlplusmpapodcast"
        const val CLIENT_IDENTIFIER_RTL_PLUS_RADIO = "rtlplusmparadio"
        const val CLIENT_IDENTIFIER_RTL_PLUS_WATCH = "rtlplusmpawatch"
    }
}
