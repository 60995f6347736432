package com.garlemex.sdk.internal.analytics.client

import java.util.UUID

/**
 * A random UUID created once per process, used as the session UUID.
 */
internal object SessionUuid {

    /**
     * The session UUID.
     */
    val uuid: String = UUID.randomUUID().toString()
}
