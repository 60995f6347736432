/*
 * Holds a token string with its expiration date and gives it value semantics: two instances are
 * equal only when both fields match, the hash combines both fields, and toString prints both.
 */
package com.garlemex.sdk.internal.errors

import java.util.Date

internal class AccessToken(val tokenStr: String, val expirationDate: Date) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false
        if (tokenStr != other.tokenStr) return false
        return expirationDate == other.expirationDate
    }
    override fun hashCode(): Int {
        var result = tokenStr.hashCode()
        result = 31 * result + expirationDate.hashCode()
        return result
    }
    override fun toString(): String {
        return "Token(tokenStr=${tokenStr}, expirationDate=${expirationDate})"
    }
}
