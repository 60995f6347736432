package com.garlemex.sdk.internal.functions

import com.garlemex.sdk.internal.events.config.ContextSource
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.Client.Sdk.SubSdk201

/**
 * [ContextMapper] is a [Function] implementation, converting a [ContextSource] as a [SubSdk201].
 */
class ContextMapper : (ContextSource) -> SubSdk201 {
    /**
     * Copies name and version positionally into SubSdk201, one per ContextSource.
     */
    override fun invoke(contextSource: ContextSource): SubSdk201 =
        SubSdk201(
            contextSource.name(),
            contextSource.version()
        )
}
