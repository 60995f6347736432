package de.seltato.everest.activity

import de.cyletra.vp2gen.PluginBroker

/**
 * Exposes a lambda that builds a new PluginBroker on each call, so no broker is shared between
 * calls.
 */
internal val PluginBrokerProvider: () -> PluginBroker
    get() = {
        createPluginBroker()
    }

private fun createPluginBroker(): PluginBroker {
    return PluginBroker()
}
