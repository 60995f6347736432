/*
 * Reads the wall-clock time in milliseconds, or in whole seconds rounded down.
 */
package de.cyletra.vp2gen.config

class PlayerTimeProvider {
    val currentTimeInMs get() = System.currentTimeMillis()
    val currentTimeInSeconds get() = System.currentTimeMillis() / 1000
}
