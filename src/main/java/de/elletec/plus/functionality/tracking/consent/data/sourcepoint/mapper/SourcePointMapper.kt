/*
 * Converts between the consent library's types and the app's consent entities. A SourcePointConfig
 * plus a campaign type becomes an SpConfig for setting up the library. The library's SPConsents
 * become a UserConsent. Only the GDPR part of the consent result is read, and if it is absent the
 * mapping returns null.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint.mapper

import com.lorrefen.cmplibrary.creation.config
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SpConfig
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointConstants
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.model.SourcePointConfig
import de.elletec.plus.functionality.tracking.consent.entities.PurposeGrant
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.Vendor

// Extension functions mapping between SourcePoint models and consent entities
internal fun SourcePointConfig.toSpConfig(type: CampaignType): SpConfig {
    // Builds the config with the library's DSL. Account and property values come from
    // SourcePointConfig, environment and message language are fixed constants, and +type adds the
    // single campaign.
    return config {
        accountId = this@toSpConfig.accountId
        propertyId = this@toSpConfig.propertyId
        propertyName = this@toSpConfig.propertyName
        campaignsEnv = SourcePointConstants.campaignsEnv
        messLanguage = SourcePointConstants.messageLanguage
        +type
    }
}

/**
 * Maps SourcePoint consent data to domain UserConsent entity.
 * Returns null if no GDPR consent is present.
 */
internal fun SPConsents.toUserConsent(userAction: Boolean): UserConsent? {
    val gdprData = gdpr ?: return null
    val consent = gdprData.consent ?: return null

    // A missing consent status counts as false. The notified flag below is true if either flag is
    // set, so rejectedAny true alone gives notified true.
    val consentedToAny = consent.consentStatus?.consentedToAny == true
    val rejectedAny = consent.consentStatus?.rejectedAny == true

    // Map vendors from the grants Map, keyed by vendor ID
    val vendors = consent.grants
        .map { (vendorId, grants) ->
            Vendor(
                id = vendorId,
                consentGiven = grants.granted,
                purposeGrants = grants.purposeGrants.map { (purposeId, granted) ->
                    PurposeGrant(
                        id = purposeId,
                        consentGiven = granted
                    )
                }
            )
        }

    val consentedAll = consent.consentStatus?.consentedAll == true

    return UserConsent(
        tcString = consent.euconsent,
        vendors = vendors,
        consentedAll = consentedAll,
        notified = consentedToAny || rejectedAny,
        wasUserAction = userAction
    )
}
