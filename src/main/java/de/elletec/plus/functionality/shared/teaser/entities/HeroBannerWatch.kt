/*
 * Sealed base of watch banners, so a when over it covers every subclass, and each subclass must
 * live in this package.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

sealed class HeroBannerWatch : HeroBanner {
    abstract val tier: MediaTier
    abstract val contentType: ContentType
    abstract val mediaType: MediaType
}
