package de.cyletra.vp2gen.plugin.base

/**
 * Interface to mark a plugin as resettable.
 */
interface ResettablePlugin {

    /**
     * Resets the [ResettablePlugin].
     */
    suspend fun reset()

}
