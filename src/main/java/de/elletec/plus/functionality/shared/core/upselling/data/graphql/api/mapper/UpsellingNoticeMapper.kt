/*
 * Turns the Apollo response of the upselling notice query into the app's dialog parameters. When
 * the server returns no notice, it gives the fixed Fallback value instead.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLinkType as SchemaUpsellLinkType
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.GetUpsellingNoticeQuery
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellLinkType
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellingLinkButton

internal fun GetUpsellingNoticeQuery.Data.toUpsellDialogParams() : UpsellDialogParams {
    // Only the first notice is used. An empty list yields Fallback, and any further notices are
    // dropped.
    val upsellingNotice = upsellingNoticeV2.firstOrNull() ?: return UpsellDialogParams.Fallback
    return UpsellDialogParams.Data(
        upsellRrn = Rrn(upsellingNotice.rrn),
        headline = upsellingNotice.headline,
        message = upsellingNotice.notice,
        links = upsellingNotice.links.map { link ->
            UpsellingLinkButton(
                text = link.ctaText,
                link = link.link,
                type = link.type?.mapLinkType()
            )
        }
    )
}

/**
 * This is an exhaustive when over the schema enum, so a new schema value fails compilation until
 * it is mapped here.
 */
private fun SchemaUpsellLinkType.mapLinkType(): UpsellLinkType? = when(this) {
    SchemaUpsellLinkType.LOGIN -> UpsellLinkType.LOGIN
    SchemaUpsellLinkType.BOOKING -> UpsellLinkType.BOOKING
    SchemaUpsellLinkType.SWITCH_PROFILE -> UpsellLinkType.SWITCH_PROFILE
    SchemaUpsellLinkType.RESTORE_PURCHASE -> UpsellLinkType.RESTORE_PURCHASE
    // UNKNOWN__ is Apollo's catch-all for values the client schema doesn't know. Such links keep a
    // null type rather than failing.
    SchemaUpsellLinkType.UNKNOWN__ -> null
}
