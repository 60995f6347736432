package com.garlemex.sdk.internal.functions

import com.garlemex.sdk.internal.feature.settings.ContextSource
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.Sdk.Sdk201

/**
 * [ContextMapper] is a [Function] implementation, converting a [ContextSource] as a [SubSdk201].
 */
class ContextMapper : (ContextSource) -> Sdk201 {
    /**
     * Copies name and version positionally into SubSdk201, one per ContextSource.
     */
    override fun invoke(contextSource: ContextSource): Sdk201 =
        Sdk201(
            contextSource.name,
            contextSource.version
        )
}
