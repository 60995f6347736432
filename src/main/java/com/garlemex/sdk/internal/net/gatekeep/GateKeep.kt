/*
 * Holds a named on/off flag that starts disabled unless explicitly enabled.
 */
package com.garlemex.sdk.internal.net.gatekeep

data class GateKeep(val name: String, val enabled: Boolean = false) {
    companion object
}
