package com.garlemex.sdk.internal.playback.config

import java.io.File

/** The media features the resolver is built with. */
internal interface FeatureConfig {
    val isCacheEnabled: Boolean
    val cacheDirProvider: () -> File

    /** Whether media urls are resolved through the media service (otherwise every request fails). */
    fun isEnabled(): Boolean = true

    /**
     * The media service host: a setting ("garlemex.media"); by default the media path of the
     * backend setting "plus.backend", the stand-in backend on 127.0.0.1.
     */
    fun apiHostProvider(): () -> String = {
        System.getProperty("garlemex.media")
            ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/music/media")
    }
}
