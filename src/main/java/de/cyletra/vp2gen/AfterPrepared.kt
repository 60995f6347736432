package de.cyletra.vp2gen

/**
 * @param playerId The player id
 */
public data class AfterPrepared(val playerId: String) : Event
