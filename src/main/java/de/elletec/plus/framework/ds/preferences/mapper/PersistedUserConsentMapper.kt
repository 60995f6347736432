package de.elletec.plus.framework.ds.preferences.mapper

import de.elletec.plus.framework.ds.preferences.model.PersistedPurposeGrant
import de.elletec.plus.framework.ds.preferences.model.PersistedUserConsent
import de.elletec.plus.framework.ds.preferences.model.PersistedVendor
import de.elletec.plus.functionality.tracking.consent.entities.PurposeGrant
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.Vendor

/**
 * Field names differ between layers: purposeId maps to id, granted to consentGiven.
 */
internal fun PurposeGrant.toPersistedPurposeGrant() = PersistedPurposeGrant(
    id = purposeId,
    consentGiven = granted,
)

/**
 * map keeps the vendor order; toUserConsent maps the same fields back.
 */
internal fun UserConsent.toPersistedUserConsent() = PersistedUserConsent(
    tcString = tcString,
    vendors = vendors.map(Vendor::toPersistedVendor),
    consentedAll = consentedAll,
    notified = notified,
    wasUserAction = wasUserAction,
)

/**
 * Each vendor's purpose grants are converted one by one, keeping their order.
 */
internal fun Vendor.toPersistedVendor() = PersistedVendor(
    id = vendorId,
    name = name,
    consentGiven = granted,
    purposeGrants = purposeGrants.map(PurposeGrant::toPersistedPurposeGrant),
)

internal fun PersistedPurposeGrant.toPurposeGrant() = PurposeGrant(
    purposeId = id,
    granted = consentGiven,
)

internal fun PersistedUserConsent.toUserConsent() = UserConsent(
    tcString = tcString,
    vendors = vendors.map(PersistedVendor::toVendor),
    consentedAll = consentedAll,
    notified = notified,
    wasUserAction = wasUserAction,
)

internal fun PersistedVendor.toVendor() = Vendor(
    vendorId = id,
    name = name,
    granted = consentGiven,
    purposeGrants = purposeGrants.map(PersistedPurposeGrant::toPurposeGrant),
)
