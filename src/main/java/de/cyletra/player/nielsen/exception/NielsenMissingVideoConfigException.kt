/*
 * Error for missing video config, with a message supplied by the thrower.
 */
package de.cyletra.player.nielsen.exception

class NielsenMissingVideoConfigException(
    message: String
) : NielsenException(message)
