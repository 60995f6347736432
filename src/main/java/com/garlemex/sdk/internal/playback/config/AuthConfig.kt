package com.garlemex.sdk.internal.playback.config

/** The signed-in user the media service is asked for. */
internal interface AuthConfig {
    val userId: String

    /** The user's media service licence token. */
    fun licenseToken(): String
}
