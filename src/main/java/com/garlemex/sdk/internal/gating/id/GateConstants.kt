/*
 * Holds the divisor whose remainder encodes whether a gate is enabled.
 */
package com.garlemex.sdk.internal.gating.id

internal class GateConstants {
    companion object {

        internal const val MODULO = 17L
    }
}
