package com.garlemex.sdk.internal.playback.config

/** The signed-in user the media service is asked for. */
internal interface AuthConfig {
    /** The user's token the media service's get_url request carries as its licence token. */
    val userId: String
}
