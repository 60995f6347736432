/*
 * Turns an id string back into a GateKey named by the constructor's key, enabled when the number
 * divides by MODULO (85 yes, 88 no). A non-numeric id yields null.
 */
package com.garlemex.sdk.internal.gating.id

import com.garlemex.sdk.internal.net.gatekeep.GateKeep as GateKey

internal class GateIdParser(
    private val key: String,
) : (String) -> GateKey? {

    override fun invoke(id: String): GateKey? = parse(id)

    fun parse(id: String): GateKey? {
        return id.toLongOrNull()?.let { id ->
            GateKey(
                name = key,
                enabled = id % GateConstants.MODULO == 0L
            )
        }
    }
}
