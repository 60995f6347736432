package de.cyletra.vp2gen

/**
 * @param playerId The player id
 */
public data class BeforePrepare(val playerId: String) : Event
