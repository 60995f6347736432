package com.garlemex.sdk.internal.analytics.factory

import com.garlemex.sdk.internal.analytics.client.ClientInfoProvider
import com.garlemex.sdk.internal.subschema.Remote

/**
 * Represents an object that creates Remote 100 sub-schemas.
 */
internal class SessionEventBuilder(private val sessionBuilder: ClientInfoProvider) {

    /**
     * Creates and returns a new Remote 100 sub-schema instance.
     *
     * @return a new Remote 100 sub-schema instance
     */
    fun build(): Remote.Remote100 {
        // Each call yields a new id and the current time, but always the same session version.
        return Remote.Remote100(allOfBase = sessionBuilder.build())
    }

}
