/*
 * Formats a gate as gk: plus its name's String hashCode, which may be negative. For example, name
 * a gives gk:97.
 */
package com.garlemex.sdk.internal.gating.id

import com.garlemex.sdk.internal.net.gatekeep.GateKeep as GateKey

internal class GateKeyFormatter : (GateKey) -> String {

    override fun invoke(gateKey: GateKey): String = format(gateKey)

    fun format(gateKey: GateKey): String {
        return "gk:${gateKey.name.hashCode()}"
    }
}
