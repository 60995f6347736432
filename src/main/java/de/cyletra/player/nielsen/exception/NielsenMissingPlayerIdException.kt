/*
 * Error with a fixed message reporting a null player id.
 */
package de.cyletra.player.nielsen.exception

class NielsenMissingPlayerIdException : NielsenException("NielsenHeartbeat::reset playerId is null.")
