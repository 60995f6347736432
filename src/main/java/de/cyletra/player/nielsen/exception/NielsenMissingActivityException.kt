/*
 * Error for a missing activity, naming the player id in its message.
 */
package de.cyletra.player.nielsen.exception

class NielsenMissingActivityException(private val playerId: String) :
    NielsenException("Activity is null in NielsenHeartbeat. playerId=$playerId")
