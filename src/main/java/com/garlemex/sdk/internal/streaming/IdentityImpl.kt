package com.garlemex.sdk.internal.streaming

import com.garlemex.sdk.internal.identity.Identified

/**
 * Identifies the session by the current user id (empty while there is none).
 */
internal class IdentityImpl(private val player: () -> String?) : Identified {

    override fun getKey(): String = player().orEmpty()
}
