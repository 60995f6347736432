/*
 * Produces a decimal string id whose remainder modulo GateConstants.MODULO carries the gate's
 * enabled flag, which GateIdParser reads back. The random base makes repeated ids for one gate
 * differ.
 */
package com.garlemex.sdk.internal.gating.id

import com.garlemex.sdk.internal.net.gatekeep.GateKeep as GateKey
import kotlin.random.Random

internal class GateIdGenerator(
    private val random: Random = Random.Default,
) : (GateKey) -> String {

    override fun invoke(gateKey: GateKey): String = generate(gateKey)

    // Enabled gates get a multiple of MODULO, disabled ones a non-zero remainder.
    fun generate(gateKey: GateKey): String {
        val base = randomMultipleOf17()
        val offset = if (gateKey.enabled) 0L else randomOffset()
        return (base + offset).toString()
    }

    /**
     * Rounds a random non-negative Long down to a multiple. For example, 100 gives 100 - 15 = 85,
     * and a disabled gate with offset 3 gives 88.
     */
    private fun randomMultipleOf17(): Long =
        random.nextLong(from = 0, until = Long.MAX_VALUE).let { it - (it % GateConstants.MODULO) }

    private fun randomOffset(): Long =
        random.nextLong(from = 1, until = GateConstants.MODULO)
}
