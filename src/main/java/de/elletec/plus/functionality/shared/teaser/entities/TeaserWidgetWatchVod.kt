/*
 * Sealed watch teaser branch that requires every concrete subclass to supply an id, a content
 * type, a media type and a media tier; the meta-info wrapper accepts only this branch.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

sealed class TeaserWidgetWatchVod : TeaserWidgetWatch() {
    abstract override val id: String
    abstract val contentType: ContentType
    abstract val mediaType: MediaType
    abstract val mediaTier: MediaTier
}
