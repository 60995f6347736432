/*
 * Immutable bundle of an rrn, content type, media tier and integer age restriction.
 */
package de.elletec.plus.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier

data class ValidateAccessMetaData(
    val rrn: String,
    val contentType: ContentType,
    val mediaTier: MediaTier,
    val contentAgeRestriction: Int,
)
