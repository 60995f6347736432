package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AudiobookAccountBalanceQuery

/**
 * Converts API specific object of type [AudiobookAccountBalanceQuery.AudiobookAccountBalance] to entity of type [AudiobookAccountBalance].
 */
fun AudiobookAccountBalanceQuery.AudiobookAccountBalance.toAudiobookAccountBalance() =
    AudiobookAccountBalance(balance = value!!)
