package com.garlemex.sdk.internal.ca.listener

/**
 * FadeModeProvider
 *
 * Provides the fade mode used between two consecutive media items.
 */
interface FadeModeProvider {

    /**
     * Current fade mode.
     *
     * @return the fade mode to apply between media items.
     */
    fun getMode(): FadeMode

    /**
     * Available fade modes.
     */
    enum class FadeMode {
        SIMPLE,

        CROSSFADE
    }
}
