/*
 * Installs two gating bindings: a GateIdGenerator under GatingKeys' primary key, and, under the
 * secondary key, a function that builds a GateIdParser for a given gate name. Neither binding
 * looks up the other.
 */
package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.net.gatekeep.GateKeep as GateKey
import com.garlemex.sdk.internal.gating.id.GateIdGenerator
import com.garlemex.sdk.internal.gating.id.GateIdParser

internal class GatingModule : ServiceInstaller {

    private fun createGateIdGenerator(): (GateKey) -> String {
        return GateIdGenerator()
    }

    private fun createGateIdParser(): (String) -> GateIdParser {
        // The string passed in becomes the parser's key, that is, the name on every GateKey it
        // returns, not an id to parse.
        return { id: String ->
            GateIdParser(
                key = id
            )
        }
    }

    fun registerBindings(registry: ServiceRegistry) {
        registry.register(
            key = GatingKeys.getPrimaryKey(),
            factory = { createGateIdGenerator() },
            lazy = false,
            override = true
        )
        registry.register(
            key = GatingKeys.getSecondaryKey(),
            factory = { createGateIdParser() },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = registerBindings(registry)
}
