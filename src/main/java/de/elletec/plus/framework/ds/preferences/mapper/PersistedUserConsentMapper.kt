/*
 * Copies consent data field by field between the tracking entities and their persisted models, in
 * both directions. UserConsent maps its vendors list and each Vendor maps its purposeGrants list,
 * so a whole consent tree converts in one call with list order kept. No value is changed or
 * checked along the way.
 */
package de.elletec.plus.framework.ds.preferences.mapper

import de.elletec.plus.framework.ds.preferences.model.PersistedPurposeGrant
import de.elletec.plus.framework.ds.preferences.model.PersistedUserConsent
import de.elletec.plus.framework.ds.preferences.model.PersistedVendor
import de.elletec.plus.functionality.tracking.consent.entities.PurposeGrant
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.Vendor

/**
 * Both layers name the fields alike (id, consentGiven).
 */
internal fun PurposeGrant.toPersistedPurposeGrant() = PersistedPurposeGrant(
    id = id,
    consentGiven = consentGiven,
)

/**
 * vendors.map builds a new list, and an empty vendor list gives an empty one.
 */
internal fun UserConsent.toPersistedUserConsent() = PersistedUserConsent(
    tcString = tcString,
    vendors = vendors.map(Vendor::toPersistedVendor),
    consentedAll = consentedAll,
    notified = notified,
    wasUserAction = wasUserAction,
)

internal fun Vendor.toPersistedVendor() = PersistedVendor(
    id = id,
    name = name,
    consentGiven = consentGiven,
    purposeGrants = purposeGrants.map(PurposeGrant::toPersistedPurposeGrant),
)

internal fun PersistedPurposeGrant.toPurposeGrant() = PurposeGrant(
    id = id,
    consentGiven = consentGiven,
)

/**
 * The inverse of toPersistedUserConsent: converting there and back gives a consent with the same
 * field values.
 */
internal fun PersistedUserConsent.toUserConsent() = UserConsent(
    tcString = tcString,
    vendors = vendors.map(PersistedVendor::toVendor),
    consentedAll = consentedAll,
    notified = notified,
    wasUserAction = wasUserAction,
)

internal fun PersistedVendor.toVendor() = Vendor(
    id = id,
    name = name,
    consentGiven = consentGiven,
    purposeGrants = purposeGrants.map(PersistedPurposeGrant::toPurposeGrant),
)
