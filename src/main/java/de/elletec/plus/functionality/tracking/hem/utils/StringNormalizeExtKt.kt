package de.elletec.plus.functionality.tracking.hem.utils

import java.util.Locale

/**
 * Normalizes email addresses according to provider rules.
 *
 * Currently applies **Gmail-specific equivalence rules**:
 * - Removes all dots (`.`) from the local part
 * - Removes any `+suffix` alias
 * - Lowercases the entire string
 *
 * Example:
 * ```
 * "Jo.hn+test@Gmail.com" → "john@gmail.com"
 * ```
 *
 * Other domains are returned unchanged (but still lowercased & trimmed).
 */
internal fun String.normalizeEmail(): String {
    // Lowercasing and trimming run before the split, so the domain check matches regardless of
    // case or surrounding spaces.
    return this
        .lowercase(Locale.ROOT)
        .trim()
        .stripDotsFromLocalPart()
        .stripPlusAlias()
}

/**
 * Checks if this string represents a Gmail domain.
 *
 * Matches:
 * - `gmail.com`
 * - `googlemail.com`
 */
private fun String.isGmailDomain(): Boolean =
    this == "gmail.com" || this == "googlemail.com"

/**
 * Removes all dots from the local part of a Gmail address.
 *
 * - Leaves non-Gmail addresses unchanged
 * - Example: "john.doe@gmail.com" → "johndoe@gmail.com"
 */
private fun String.stripDotsFromLocalPart(): String {
    // Strings without exactly one '@' are returned unchanged.
    val (localPart, domain) = this.splitEmail() ?: return this
    return if(domain.isGmailDomain()) {
        localPart.replace(".", "") + "@" + domain
    } else this
}

/**
 * Removes the `+suffix` alias from the local part of a Gmail address.
 *
 * - Leaves non-Gmail addresses unchanged
 * - Example: "john+promo@gmail.com" → "john@gmail.com"
 */
private fun String.stripPlusAlias(): String {
    val (localPart, domain) = this.splitEmail() ?: return this
    return if(domain.isGmailDomain()){
        val plusIndex = localPart.indexOf('+')
        (if(plusIndex != -1) localPart.substring(0, plusIndex) else localPart) + "@" + domain
    } else this
}

/**
 * Splits an email string into a pair of (localPart, domain).
 * Returns null if the string is not a valid email (missing '@' or multiple '@').
 */
private fun String.splitEmail(): Pair<String, String>? {
    // split keeps empty parts, so "@gmail.com" still counts as an address with an empty local
    // part.
    val parts = this.split("@")
    if (parts.size != 2) return null
    val (localPart, domain) = parts[0] to parts[1]
    return localPart to domain
}
