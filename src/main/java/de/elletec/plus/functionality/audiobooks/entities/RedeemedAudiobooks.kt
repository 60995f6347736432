package de.elletec.plus.functionality.audiobooks.entities

/**
 * The PRH audiobooks the account has redeemed, read as a plain list.
 */
class RedeemedAudiobooks(val audiobooks: List<PrhAudiobook>) : List<PrhAudiobook> by audiobooks
