/*
 * Converts a GetLegalText response into the domain LegalText, keeping only data and version, and
 * returns null when the response has no legalTextV2.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.mapper

import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.GetLegalTextQuery
import de.elletec.plus.functionality.core.legal.text.entities.LegalText

internal fun GetLegalTextQuery.Data.toLegalText(): LegalText? =
    legalTextV2?.let { legalText ->
        LegalText(
            data = legalText.data,
            version = legalText.version
        )
    }
