package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class AudiobookAccountBalanceErrorCode(val rawValue: String) {
    INSUFFICIENT_BALANCE("INSUFFICIENT_BALANCE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("AudiobookAccountBalanceErrorCode", listOf("INSUFFICIENT_BALANCE"))
    }
}
