package de.elletec.plus.functionality.audiobooks.entities

/**
 * Credits the account can still redeem for audiobooks.
 */
data class AudiobookAccountBalance(
    val balance: Int,
)
