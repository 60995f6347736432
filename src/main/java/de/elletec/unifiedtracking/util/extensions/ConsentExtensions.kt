/*
 * Hashes a consent's vendor-purpose mappings and carries that hash along:
 * withVendorPurposeMappingsHash computes it, toReducedConsent keeps it with the consent flags and
 * TC string, and the ReducedConsent copy falls back to an older hash when none is set.
 */
package de.elletec.unifiedtracking.util.extensions

import androidx.annotation.VisibleForTesting
import de.elletec.unifiedtracking.models.Consent
import de.elletec.unifiedtracking.models.ReducedConsent
import de.elletec.unifiedtracking.models.VendorPurposeMapping
import de.elletec.unifiedtracking.util.HashUtils
import de.elletec.unifiedtracking.util.JsonUtils
import kotlinx.serialization.encodeToString

/**
 * A hash already on this consent wins; only a null hash takes the given old one.
 */
internal fun ReducedConsent.copy(oldVendorPurposeMappingsHash: String): ReducedConsent =
    if (this.vendorPurposeMappingsHash != null) {
        copy()
    } else {
        copy(vendorPurposeMappingsHash = oldVendorPurposeMappingsHash)
    }

@VisibleForTesting
internal fun List<VendorPurposeMapping>.toHash(): String {
    // The hash depends on the exact pretty-printed JSON text, so formatting or field order changes
    // alter it.
    return HashUtils.toSHA256Hash(JsonUtils.prettyJson.encodeToString(this))
}

internal fun Consent.toReducedConsent(): ReducedConsent {
    return ReducedConsent(
        consentedAll = consentedAll,
        consentResponseGiven = consentResponseGiven,
        tcString = tcString,
        vendorPurposeMappingsHash = vendorPurposeMappingsHash
    )
}

/**
 * Null mappings yield a null hash.
 */
internal fun Consent.withVendorPurposeMappingsHash(): Consent {
    return copy(
        vendorPurposeMappingsHash = vendorPurposeMappings?.toHash()
    )
}
