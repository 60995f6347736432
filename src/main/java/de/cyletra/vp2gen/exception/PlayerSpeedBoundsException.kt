/*
 * Sealed pair of speed-range errors whose messages name the bounds 0.1 and 3.5.
 */
package de.cyletra.vp2gen.exception

sealed class PlayerSpeedBoundsException(message: String) : PlayerException(message) {
    /**
     * The rejected value is embedded in the message; for example, 0.05 appears as 0.05.
     */
    class PlayerSpeedLowerBoundsException(value: Float) : PlayerSpeedBoundsException(
        "The handed over speed value $value is lower than the minimum lower bound 0.1.",
    )

    class PlayerSpeedUpperBoundsException(value: Float) : PlayerSpeedBoundsException(
        "The handed over speed value $value is higher than the maximum upper bound 3.5.",
    )
}
