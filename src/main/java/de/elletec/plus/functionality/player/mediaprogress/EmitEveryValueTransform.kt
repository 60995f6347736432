package de.elletec.plus.functionality.player.mediaprogress

/**
 * Holds no state, so one instance can serve any number of flows.
 */
class EmitEveryValueTransform {

    // Keeps the source value and ignores the ticker's Unit.
    suspend operator fun invoke(value: Any?, unit: Unit) = value
}
